/*
 * Serves the final task-update step by reloading the task through the TaskDetails call and sending
 * an address for a user id. Both are delegated to the shared API without scheduling or error
 * handling.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.contract.IUpdateTaskFinalContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class UpdateTaskFinalModel implements IUpdateTaskFinalContract.IUpdateTaskFinalModel {
    @Override
    public Observable<BaseBean> address(String userId, String address) {
        return RetrofitClient.getInstance().getApi().address(userId,address);
    }

    @Override
    public Observable<TaskDetailsBean> taskDetails(String detailsId) {
        return RetrofitClient.getInstance().getApi().TaskDetails(detailsId);
    }
}
