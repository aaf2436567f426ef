/*
 * Sends a price increase for an order, with the caller's password, to the shared Retrofit API. It
 * returns the Observable unsubscribed, so no request goes out until something subscribes.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IAddDelayContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class AddDelayModel implements IAddDelayContract.IAddDelayModel {

    @Override
    public Observable<BaseBean> increasePrice(int orderId, int price, String pwd) {
        return RetrofitClient.getInstance().getApi().increasePrice(orderId, price, pwd);
    }
}
