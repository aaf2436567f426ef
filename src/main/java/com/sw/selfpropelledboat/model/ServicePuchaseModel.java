/*
 * Submits a service purchase. The caller builds the whole request body, and this class forwards it
 * to the shared API and returns the response Observable unchanged.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IServicePuchaseContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ServicePuchaseModel implements IServicePuchaseContract.ServicePuchaseModel {
    @Override
    public Observable<BaseBean> buyService(RequestBody body) {
        return RetrofitClient.getInstance().getApi().buyService(body);
    }
}
