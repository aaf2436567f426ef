/*
 * Fetches the crew task list and marks a task as accomplished, both through CrewTaskModel. Each
 * request applies RxScheduler.obsIoMain and is bound to the view's lifetime. A status of 200 goes
 * to a success callback (the data for the list, only the message for completion), other statuses
 * go to onFail and errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ICrewTaskContract;
import com.sw.selfpropelledboat.model.CrewTaskModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class CrewTaskPresenter extends BasePresenter<ICrewTaskContract.ICrewTaskView> implements ICrewTaskContract.ICrewTaskPresenter {
    private CrewTaskModel mModel;

    public CrewTaskPresenter() {
        mModel = new CrewTaskModel();
    }


    @Override
    public void boatPartnerTask() {
        mModel.boatPartnerTask()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onCrewTaskSuccess(result.getData());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void accomplishTask(int taskId) {
        // taskId is forwarded as given; the list is not reloaded here afterwards, so the view
        // decides whether to call boatPartnerTask again.
        mModel.accomplishTask(taskId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onRenWuSuccess(result.getMsg());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }
}
