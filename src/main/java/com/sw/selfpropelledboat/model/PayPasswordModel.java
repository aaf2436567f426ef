/*
 * Backs pay password setup. One call verifies an existing password through verificationPassword,
 * and the other sets a new one.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IPayPasswordSettingContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class PayPasswordModel implements IPayPasswordSettingContract.IPayPasswordSettingModel {


    @Override
    public Observable<BaseBean> requetsVerifyPassword(String payPassword) {
        return RetrofitClient.getInstance().getApi().verificationPassword(payPassword);
    }

    /**
     * Forwards to the API method named setttingPassword, spelled as it stands, with the password
     * unchanged.
     */
    @Override
    public Observable<BaseBean> settingPassword(String payPassword) {
        return RetrofitClient.getInstance().getApi().setttingPassword(payPassword);
    }
}
