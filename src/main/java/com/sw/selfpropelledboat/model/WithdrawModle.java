/*
 * Sends a withdrawal request through the shared API. All four values are boxed types passed as is,
 * so nulls are not caught here.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IWithdrawContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class WithdrawModle implements IWithdrawContract.IWithdrawModle {
    @Override
    public Observable<BaseBean> withDraw(Integer userId, Double amount, String account, String phoneCheckCode) {
        return RetrofitClient.getInstance().getApi().withDraw(userId,amount,account,phoneCheckCode);
    }
}
