/*
 * Issues the settings screen's hasPassword request through the shared API client and returns its
 * Observable without scheduling or error handling.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.ISettingContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class SettingModel implements ISettingContract.ISettingModel {
    @Override
    public Observable<BaseBean> requestHasPassword() {
        return RetrofitClient.getInstance().getApi().hasPassword();
    }
}
