/*
 * Fetches notification data for a notification screen and pushes the results into the attached
 * view. Each of the three calls follows one pattern. The model's request passes through
 * RxScheduler.obsIoMain() and is bound to the view's lifecycle with bindAutoDispose. A response
 * with status 200 hands its data or message to a success callback, any other status sends the
 * server message to onFailure, and a thrown error goes to onServerError. mView comes from
 * BasePresenter, so a view must be attached before any method is called.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.INotificationContract;
import com.sw.selfpropelledboat.model.NotificationModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class NotificationPresenter extends BasePresenter<INotificationContract.INotificationView> implements INotificationContract.INotificationPresenter {

    /**
     * Created once in the constructor and reused for every request.
     */
    private NotificationModel mModel;

    public NotificationPresenter() {
        mModel = new NotificationModel();
    }

    @Override
    public void noticeNumber() {
        mModel.noticeNumber()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.noticeNumber(bean.getData());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void getNoticeSwitch() {
        mModel.getNoticeSwitch()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onNoticeSwitch(bean.getData());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void allHasRead() {
        mModel.allHasRead()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onAllDuSUccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }
}
