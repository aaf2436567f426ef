/*
 * Collects the network calls of the task-details screen: loading the task, liking, collecting,
 * rewarding with a password, and the addToDeal, cancel, delete and check actions. Each method
 * fetches the API from the RetrofitClient singleton and returns its Observable unchanged, leaving
 * threading, subscription and errors to the caller. No state is shared between calls.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.contract.ITaskDetailsContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class TaskDetailsModel implements ITaskDetailsContract.ITaskDetailsModel {
    @Override
    public Observable<TaskDetailsBean> requestTaskDetails(String taskId) {
        return RetrofitClient.getInstance().getApi().TaskDetails(taskId);
    }

    @Override
    public Observable<BaseBean> like(int targetType, int isLike, int Id) {
        return RetrofitClient.getInstance().getApi().like(targetType, isLike, Id);
    }

    @Override
    public Observable<BaseBean> requestTaskCollect(String collectId, String userId) {
        return RetrofitClient.getInstance().getApi().collectThis(collectId, userId);
    }

    @Override
    public Observable<BaseBean> reward(int type, int amount, String password) {
        // reward and verificationPassword are independent requests. Nothing here makes one wait
        // for the other, so any required order must come from the caller.
        return RetrofitClient.getInstance().getApi().reward(type,amount,password);
    }

    @Override
    public Observable<BaseBean> addToDeal(int targetId) {
        // This is the same addToDeal call used by SearchAllModel, TaskModel and TaskSearchModel.
        return RetrofitClient.getInstance().getApi().addToDeal(targetId);
    }

    @Override
    public Observable<BaseBean> cancelTask(int modelDetailsId) {
        return RetrofitClient.getInstance().getApi().cancelTask(modelDetailsId);
    }

    @Override
    public Observable<BaseBean> delTask(int modelDetailsId) {
        return RetrofitClient.getInstance().getApi().delTask(modelDetailsId);
    }

    @Override
    public Observable<BaseBean> verificationPassword(String password) {
        return RetrofitClient.getInstance().getApi().verificationPassword(password);
    }

    @Override
    public Observable<BaseBean> checkTask(int modelDetailsId) {
        return RetrofitClient.getInstance().getApi().checkTask(modelDetailsId);
    }
}
