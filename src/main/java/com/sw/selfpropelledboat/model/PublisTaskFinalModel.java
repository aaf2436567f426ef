/*
 * Sends a province and an address string to the address() API and returns its Observable.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IPublishTaskFinalContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class PublisTaskFinalModel implements IPublishTaskFinalContract.IPublishTaskFinalModel {
    @Override
    public Observable<BaseBean> address(String province, String address) {
        return RetrofitClient.getInstance().getApi().address(province, address);
    }
}
