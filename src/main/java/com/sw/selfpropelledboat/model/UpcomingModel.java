/*
 * Manages the upcoming-deal list: paged loading, deleting one entry by id, and writing a new entry
 * from text. Each is forwarded to the shared API with the Observable returned unchanged.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.Upcoming;
import com.sw.selfpropelledboat.contract.IUpcomingContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class UpcomingModel implements IUpcomingContract.IUpcomingModel {
    @Override
    public Observable<BaseBean<List<Upcoming>>> dealList(int currentPage) {
        // Only the page varies; 10 is always sent as the second argument.
        return RetrofitClient.getInstance().getApi().dealList(currentPage, 10);
    }

    @Override
    public Observable<BaseBean> delDeal(int id) {
        return RetrofitClient.getInstance().getApi().delDeal(id);
    }

    @Override
    public Observable<BaseBean> writeDeal(String content) {
        return RetrofitClient.getInstance().getApi().writeDeal(content);
    }
}
