/*
 * Backs a user home page with five network calls: profile message data, home data wrapped in
 * BaseBean<MyHome>, a quota update, attention and the faith money setup. Each call returns the
 * API's Observable untouched.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.FaithMoneyBean;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.contract.IMineHomeContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class MineHomeModel implements IMineHomeContract.IMineHomeModel {
    /**
     * Same mineMessage call as MessageModel.mineMessage, so both screens receive the same
     * MineHomeBean shape for a user id.
     */
    @Override
    public Observable<MineHomeBean> requestMessage(String userId) {
        return RetrofitClient.getInstance().getApi().mineMessage(userId);
    }

    @Override
    public Observable<BaseBean<MyHome>> requestMyHome(String userId) {
        return RetrofitClient.getInstance().getApi().myHome(userId);
    }

    /**
     * defineQuota is passed before id, matching quota()'s parameter order.
     */
    @Override
    public Observable<BaseBean> quota(int defineQuota , String id) {
        return RetrofitClient.getInstance().getApi().quota(defineQuota, id);
    }

    @Override
    public Observable<BaseBean> requestAttention(String userId) {
        return RetrofitClient.getInstance().getApi().concernOthers(userId);
    }

    @Override
    public Observable<FaithMoneyBean> initFaithMoney() {
        return RetrofitClient.getInstance().getApi().initFaithMoney();
    }
}
