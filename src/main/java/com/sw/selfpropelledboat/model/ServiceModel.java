/*
 * Loads the service home listings, a hot list and a paged recommendation list, by calling the
 * shared API and returning its Observables untouched.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.bean.RecommendServiceBean;
import com.sw.selfpropelledboat.bean.ServiceBean;
import com.sw.selfpropelledboat.contract.IServiceContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class ServiceModel implements IServiceContract.IServiceModle {
    @Override
    public Observable<ServiceBean> hotService() {
        return RetrofitClient.getInstance().getApi().hotService();
    }

    @Override
    public Observable<RecommendServiceBean> recommendForYou(int currentPage) {
        // Only the page number varies; the second argument is fixed at 8.
        return RetrofitClient.getInstance().getApi().recommendForYou(currentPage, 8);
    }
}
