/*
 * Gives a message screen two network calls, mineMessage for a user's MineHomeBean and
 * concernOthers for a user id, each returning the API's Observable unchanged.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.contract.IMessageContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class MessageModel implements IMessageContract.IMessageModel {
    @Override
    public Observable<MineHomeBean> mineMessage(String userId) {
        return RetrofitClient.getInstance().getApi().mineMessage(userId);
    }

    @Override
    public Observable<BaseBean> concernOthers(String userId) {
        return RetrofitClient.getInstance().getApi().concernOthers(userId);
    }
}
