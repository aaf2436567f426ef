/*
 * Fetches the crew task status and marks one company task done through the shared Retrofit API.
 * HomeModel makes the same two calls.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CrewTaskStatusBean;
import com.sw.selfpropelledboat.contract.ICrewTaskContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class CrewTaskModel implements ICrewTaskContract.ICrewTaskModle {

    @Override
    public Observable<CrewTaskStatusBean> boatPartnerTask() {
        return RetrofitClient.getInstance().getApi().boatPartnerTask();
    }

    @Override
    public Observable<BaseBean> accomplishTask(int companyTaskId) {
        return RetrofitClient.getInstance().getApi().accomplishTask(companyTaskId);
    }
}
