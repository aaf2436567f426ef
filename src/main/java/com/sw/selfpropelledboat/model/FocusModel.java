/*
 * Backs the followed-content feed. It pages the followed list, likes, rewards, collects and adds
 * orders to a deal, and checks whether a payment password exists and whether it is correct. Each
 * method wraps one call on the shared Retrofit API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.FocusBean;
import com.sw.selfpropelledboat.contract.IFocusContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class FocusModel implements IFocusContract.IFocusModel {


    @Override
    public Observable<BaseBean> like(int type, int collectId, int beCollectId) {
        return RetrofitClient.getInstance().getApi().like(type, collectId, beCollectId);
    }

    @Override
    public Observable<BaseBean> reward(int collectId, int beCollectId, String password) {
        return RetrofitClient.getInstance().getApi().reward(collectId, beCollectId, password);
    }

    @Override
    public Observable<FocusBean> concernList(int userId, int index, int pageSize) {
        return RetrofitClient.getInstance().getApi().concernList(userId, index, pageSize);
    }

    @Override
    public Observable<BaseBean> verificationPassword(String password) {
        return RetrofitClient.getInstance().getApi().verificationPassword(password);
    }

    @Override
    public Observable<BaseBean> requestHasPassword() {
        return RetrofitClient.getInstance().getApi().hasPassword();
    }

    @Override
    public Observable<BaseBean> collect(String id, String userId) {
        return RetrofitClient.getInstance().getApi().collectThis(id, userId);
    }

    @Override
    public Observable<BaseBean> addToDeal(int orderId) {
        return RetrofitClient.getInstance().getApi().addToDeal(orderId);
    }
}
