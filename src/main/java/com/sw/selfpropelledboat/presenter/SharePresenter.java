/*
 * Fetches the details of a service, a creation, a task or a user home page, and records a share
 * action, all in the same way. Each method makes one ShareModel request that runs on an IO thread,
 * with the result on the main thread and bound to the view's lifecycle. Status 200 goes to a
 * success callback specific to that method. Any other status goes to onFaliure with the server
 * message, and a thrown error goes to onServerError. The methods share no state besides the model,
 * so each can be called on its own.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IShareContract;
import com.sw.selfpropelledboat.model.ShareModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class SharePresenter extends BasePresenter<IShareContract.IShareView> implements IShareContract.ISharePresenter {

    private ShareModel mModel = new ShareModel();

    @Override
    public void serviceDetails(String maintainId) {
        // The maintainId is forwarded unchanged. On status 200 the service data goes to
        // onServiceSuccess.
        mModel.serviceDetails(maintainId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        mView.onServiceSuccess(baseBean.getData());
                    } else {
                        mView.onFaliure(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    @Override
    public void creationDetails(String creativeId) {
        // Same flow as serviceDetails, keyed by the creation id and ending in onCreationSuccess.
        mModel.creationDetails(creativeId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        mView.onCreationSuccess(baseBean.getData());
                    } else {
                        mView.onFaliure(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    @Override
    public void taskDetails(String taskId) {
        // Same flow keyed by the task id. Status 200 hands the task data to onTaskSuccess.
        mModel.taskDetails(taskId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        mView.onTaskSuccess(baseBean.getData());
                    } else {
                        mView.onFaliure(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    @Override
    public void requestMyHome(String userId) {
        // Uses the model's mineMessage request for the given user id. Its data feeds
        // onMyHomeSuccess.
        mModel.mineMessage(userId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        mView.onMyHomeSuccess(baseBean.getData());
                    } else {
                        mView.onFaliure(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }


    @Override
    public void onShare(int platformType, int shareId, String shareType) {
        // The platform type, share id and share type are passed to the model as given. On success
        // only the server message reaches the view, not any data.
        mModel.share(platformType, shareId, shareType)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        mView.onShareSuccess(baseBean.getMsg());
                    } else {
                        mView.onFaliure(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }
}
