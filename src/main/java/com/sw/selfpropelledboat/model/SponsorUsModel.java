/*
 * Handles sponsorship by forwarding two calls to the shared API. support sends the referee value,
 * and pay returns a PayOrderBean rather than a BaseBean.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.PayOrderBean;
import com.sw.selfpropelledboat.contract.ISponsorUsContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class SponsorUsModel implements ISponsorUsContract.ISponsorUsModel {
    @Override
    public Observable<BaseBean> support(String referees) {
        return RetrofitClient.getInstance().getApi().support(referees);
    }

    @Override
    public Observable<PayOrderBean> pay(Integer targetId, int type, double amount, int paymentMethod) {
        // targetId is a boxed Integer and is passed through as is, so a null value reaches the API
        // call unchanged.
        return RetrofitClient.getInstance().getApi().pay(targetId, type, amount, paymentMethod);
    }
}
