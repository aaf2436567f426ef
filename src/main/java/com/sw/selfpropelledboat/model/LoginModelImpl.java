/*
 * Covers the login screen's network calls: fetching an image code, requesting a verification code,
 * and logging in, each through the shared Retrofit API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.bean.GetVerifyBean;
import com.sw.selfpropelledboat.bean.ImageCodeBean;
import com.sw.selfpropelledboat.bean.LoginBean;
import com.sw.selfpropelledboat.contract.ILoginContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class LoginModelImpl implements ILoginContract.ILoginModel {
    @Override
    public Observable<GetVerifyBean> getVerify(String phone, String code, String token) {
        return RetrofitClient.getInstance().getApi().getVerify(phone, code, token);
    }

    @Override
    public Observable<ImageCodeBean> getImage() {
        return RetrofitClient.getInstance().getApi().getImg();
    }

    @Override
    public Observable<LoginBean> login(String phone, String code, String token) {
        return RetrofitClient.getInstance().getApi().login(phone, code, token);
    }

}
