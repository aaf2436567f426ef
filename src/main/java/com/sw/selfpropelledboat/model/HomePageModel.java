/*
 * Loads a user's home page and sends likes and add-to-deal requests for items on it, through the
 * shared Retrofit API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.HomePageBean;
import com.sw.selfpropelledboat.contract.IHomePageContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class HomePageModel implements IHomePageContract.IHomePageModel {

    @Override
    public Observable<HomePageBean> requestHomePage(String url, String token, int userId) {
        return RetrofitClient.getInstance().getApi().myHomePage(url, token, userId);
    }

    @Override
    public Observable<BaseBean> requestLike(int type, int targetId, int userId) {
        return RetrofitClient.getInstance().getApi().like(type, targetId, userId);
    }

    @Override
    public Observable<BaseBean> addToDeal(int orderId) {
        return RetrofitClient.getInstance().getApi().addToDeal(orderId);
    }

}
