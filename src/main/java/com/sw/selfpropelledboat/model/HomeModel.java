/*
 * Fetches the crew task status and completes a company task for the home screen. These are the
 * same two API calls that CrewTaskModel makes.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CrewTaskStatusBean;
import com.sw.selfpropelledboat.contract.IHomeContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class HomeModel implements IHomeContract.IHomeModle {
    @Override
    public Observable<CrewTaskStatusBean> boatPartnerTask() {
        return RetrofitClient.getInstance().getApi().boatPartnerTask();
    }

    @Override
    public Observable<BaseBean> accomplishTask(int companyTaskId) {
        return RetrofitClient.getInstance().getApi().accomplishTask(companyTaskId);
    }
}
