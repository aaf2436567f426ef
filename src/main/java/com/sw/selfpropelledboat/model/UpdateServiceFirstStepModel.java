/*
 * Loads an existing service's details for the first update step. It uses the same serviceDetails
 * API call as ServiceDetailsModel and ShareModel and returns the Observable unchanged.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.contract.IUpdateServiceFirstStepContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class UpdateServiceFirstStepModel implements IUpdateServiceFirstStepContract.IPublishServiceFirstStepModel {
    @Override
    public Observable<ServiceDetailsBean> serviceDetails(String serviceId) {
        return RetrofitClient.getInstance().getApi().serviceDetails(serviceId);
    }
}
