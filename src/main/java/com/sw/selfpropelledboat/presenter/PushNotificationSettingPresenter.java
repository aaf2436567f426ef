/*
 * Loads and saves the user's push-notification switches. getNoticeSwitch fetches the current
 * states for the view, and switchClick sends all seven states at once together with an id. In
 * both, status 200 goes to a success callback with the server data or message. Any other status
 * goes to onFailure, and transport errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IPushNotificationSettingContract;
import com.sw.selfpropelledboat.model.PushNotificationSettingModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class PushNotificationSettingPresenter extends BasePresenter<IPushNotificationSettingContract.IPushNotificationSettingView>
        implements IPushNotificationSettingContract.IPushNotificationSettingPresenter {
    private PushNotificationSettingModel mModel;

    public PushNotificationSettingPresenter() {
        mModel = new PushNotificationSettingModel();
    }


    /**
     * The view's states are read in one order but passed to noticeSwitch in another: love, task,
     * service, comment, at, ticket, concern, as ApiService.noticeSwitch names its fields. The
     * constant 1 and id follow as given.
     */
    @Override
    public void switchClick(int id) {
        // Every switch is sent on each call, not only the one that changed, so the view must hold
        // current values for all seven.
        int at = mView.getAt();
        int comment = mView.getComment();
        int concern = mView.getConcern();
        int love = mView.getLove();
        int massage = mView.getService();
        int task = mView.getTask();
        int ticket = mView.getTicket();
        mModel.noticeSwitch(love, task, massage, comment, at, ticket, concern,1, id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(listBaseBean -> {
                    if (listBaseBean.getStatus() == 200) {
                        mView.onSuccess(listBaseBean.getMsg());
                    } else {
                        mView.onFailure(listBaseBean.getMsg());
                    }

                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    @Override
    public void getNoticeSwitch() {
        // The data of a 200 reply is passed unchanged to onNoticeSwitch.
        mModel.getNoticeSwitch()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(listBaseBean -> {
                    if (listBaseBean.getStatus() == 200) {
                        mView.onNoticeSwitch(listBaseBean.getData());
                    } else {
                        mView.onFailure(listBaseBean.getMsg());
                    }

                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }
}
