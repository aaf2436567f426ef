/*
 * Requests a payment verification code for password reset through the shared Retrofit API. The
 * call takes no arguments.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IForgetPassWordContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class ForgetPassWordModel implements IForgetPassWordContract.IForgetPassWordModle {

    @Override
    public Observable<BaseBean> getPayCode() {
        return RetrofitClient.getInstance().getApi().getPayCode();
    }
}
