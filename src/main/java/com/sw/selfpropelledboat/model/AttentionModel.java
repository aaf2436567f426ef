/*
 * Fetches a user's followed list and fan list, and follows another user, through the shared
 * Retrofit API. Each user is identified by a string id.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.AttentionBean;
import com.sw.selfpropelledboat.contract.IAttentionContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class AttentionModel implements IAttentionContract.IAttentionModel {

    @Override
    public Observable<AttentionBean> indexConcernList(String userId) {
        return RetrofitClient.getInstance().getApi().indexConcernList(userId);
    }

    /**
     * Uses the same AttentionBean response type as indexConcernList, so one parser covers both
     * lists.
     */
    @Override
    public Observable<AttentionBean> indexFansList(String userId) {
        return RetrofitClient.getInstance().getApi().indexFansList(userId);
    }

    @Override
    public Observable<BaseBean> concernOthers(String userId) {
        return RetrofitClient.getInstance().getApi().concernOthers(userId);
    }
}
