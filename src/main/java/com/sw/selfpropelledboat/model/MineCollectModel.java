/*
 * Backs a collection list with three network calls: the paged myCollection list, like, and
 * addToDeal. Each call returns the API's Observable without subscribing.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.MineCollectBean;
import com.sw.selfpropelledboat.contract.IMineCollectContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class MineCollectModel implements IMineCollectContract.IMineCollectModel {
    @Override
    public Observable<BaseBean> requestLike(int status, int id, int type) {
        return RetrofitClient.getInstance().getApi().like(status, id, type);
    }

    @Override
    public Observable<MineCollectBean> myCollection(int pageNum, int pageSize, int myCollectionStatus) {
        return RetrofitClient.getInstance().getApi().myCollection(pageNum, pageSize, myCollectionStatus);
    }

    /**
     * Here addToDeal receives an order id, while RecommendModel passes a contribution id to the
     * same API method; the value is forwarded unchanged.
     */
    @Override
    public Observable<BaseBean> addToDeal(int orderId) {
        return RetrofitClient.getInstance().getApi().addToDeal(orderId);
    }
}
