/*
 * Loads the crew task status for the home screen and marks a task as done by id, both through
 * HomeModel. A status of 200 sends the task data or the server message to the view's success
 * callback. Any other status sends the message to onFail, and stream errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IHomeContract;
import com.sw.selfpropelledboat.model.HomeModel;
import com.sw.selfpropelledboat.net.RxScheduler;

/**
 * 描述:全民电商-主页
 */
public class HomePresenter extends BasePresenter<IHomeContract.IHomeView> implements IHomeContract.IHomePresenter {
    //数据担当
    private HomeModel mModel;

    public HomePresenter() {
        mModel = new HomeModel();
    }

    @Override
    public void boatPartnerTask() {
        mModel.boatPartnerTask()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(crewTaskStatusBean -> {
                    if (crewTaskStatusBean.getStatus() == 200) {
                        mView.onHomeSuccess(crewTaskStatusBean.getData());
                    } else {
                        mView.onFail(crewTaskStatusBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    @Override
    public void accomplishTask(int taskId) {
        // Success here passes only the server message to onRenWuSuccess and returns no task data,
        // so fresh task status needs another boatPartnerTask call.
        mModel.accomplishTask(taskId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(jsonBean -> {
                    if (jsonBean.getStatus() == 200) {
                        mView.onRenWuSuccess(jsonBean.getMsg());
                    } else {
                        mView.onFail(jsonBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }
}
