/*
 * Supplies crew search and follow requests by delegating to the shared API. Results come back as
 * raw Observables for the caller to subscribe to.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.SeamanBean;
import com.sw.selfpropelledboat.contract.ISearchCrewContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class SearchCrewModel implements ISearchCrewContract.ISearchCrewModel {
    @Override
    public Observable<BaseBean> concernOthers(String followId) {
        return RetrofitClient.getInstance().getApi().concernOthers(followId);
    }

    @Override
    public Observable<SeamanBean> getBoatPartner(String queryName, int currentPage) {
        // Only the query and page come from the caller; the third argument is always 10.
        return RetrofitClient.getInstance().getApi().getBoatPartner(queryName, currentPage, 10);
    }
}
