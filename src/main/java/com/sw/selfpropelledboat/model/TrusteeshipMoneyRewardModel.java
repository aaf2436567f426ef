/*
 * Backs the trusteeship reward screen with three calls: a trusteeship request for a task id, a
 * taskPrice call with a price, and pay, which yields a PayOrderBean. Each forwards to the shared
 * API and leaves ordering, threading and errors to the caller.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.PayOrderBean;
import com.sw.selfpropelledboat.contract.ITrusteeshipMoneyRewardContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class TrusteeshipMoneyRewardModel implements ITrusteeshipMoneyRewardContract.ITrusteeshipMoneyRewardModel {

    @Override
    public Observable<BaseBean> taskRewardTrusteeship(int modelDetailsId) {
        return RetrofitClient.getInstance().getApi().taskRewardTrusteeship(modelDetailsId);
    }

    @Override
    public Observable<BaseBean> taskPrice(int TaskPrice) {
        return RetrofitClient.getInstance().getApi().taskPrice(TaskPrice);
    }

    @Override
    public Observable<PayOrderBean> pay(Integer referees, int type, double amount, int paymentMethod) {
        // This is the same pay call as in SponsorUsModel; here its first argument is named
        // referees.
        return RetrofitClient.getInstance().getApi().pay(referees, type, amount, paymentMethod);
    }

}
