/*
 * Fetches a status through examineStatus() for the first step of publishing a service, returning
 * the API's Observable.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IPublishServiceFirstStepContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class PublishServiceFirstStepModel implements IPublishServiceFirstStepContract.IPublishServiceFirstStepModel {
    @Override
    public Observable<BaseBean> examineStatus() {
        return RetrofitClient.getInstance().getApi().examineStatus();
    }
}
