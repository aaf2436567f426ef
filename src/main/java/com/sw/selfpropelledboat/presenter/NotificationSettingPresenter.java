/*
 * Reads and saves the user's per-category notification switches for a settings screen. switchClick
 * collects the seven switch states from the view and sends them in one request, while
 * getNoticeSwitch loads the stored states. Both use the same chain: status 200 is success, other
 * statuses go to onFailure with the server message, and thrown errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.INotificationSettingContract;
import com.sw.selfpropelledboat.model.NotificationSettingModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class NotificationSettingPresenter extends BasePresenter<INotificationSettingContract.INotificationSettingView> implements INotificationSettingContract.INotificationSettingPresenter {

    private NotificationSettingModel mModel;

    public NotificationSettingPresenter() {
        mModel = new NotificationSettingModel();
    }

    @Override
    public void switchClick(int type) {
        // All seven values are read from the view at click time, so every request carries the
        // complete current state of the switches, not just the one that was toggled.
        int at = mView.getAt();
        int comment = mView.getComment();
        int concern = mView.getConcern();
        int love = mView.getLove();
        int service = mView.getService();
        int task = mView.getTask();
        int ticket = mView.getTicket();

        // The argument order is love, task, service, comment, at, ticket, concern, as
        // ApiService.noticeSwitch names its fields. The eighth argument is always 0 here, and type
        // is passed through unchanged.
        mModel.noticeSwitch(love, task, service, comment, at, ticket, concern, 0, type)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onSuccess(bean.getMsg());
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
                        // The returned data is handed to the view as it is, for the view to set
                        // its switches from it.
                        mView.onNoticeSwitch(bean.getData());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }
}
