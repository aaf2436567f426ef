/*
 * Defines the model, view and presenter roles for the push-notification settings screen. The model
 * reads the current switches as a NotificationBean and writes them through noticeSwitch. The view
 * exposes one int getter for each of the seven switches and is given the loaded DataBean.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.NotificationBean;

import io.reactivex.Observable;

/**
 * 推送通知设置
 */

public interface IPushNotificationSettingContract {

    interface IPushNotificationSettingModel {

        /**
         * Takes all seven switch values in one call, plus type and yesOrno, rather than one value
         * per request.
         */
        Observable<BaseBean> noticeSwitch(int Task, int Ticket, int Comment, int Concern, int Love, int At, int Service, int type, int yesOrno);

        Observable<NotificationBean> getNoticeSwitch();
    }

    interface IPushNotificationSettingView extends BaseView {

        int getTask();

        int getTicket();

        int getComment();

        int getConcern();

        int getLove();

        int getAt();

        int getService();

        void onSuccess(String msg);

        void onFailure(String failure);

        void onNoticeSwitch(NotificationBean.DataBean data);
    }

    interface IPushNotificationSettingPresenter {

        void getNoticeSwitch();

        /**
         * Receives only a type int; the seven switch values are not parameters here.
         */
        void switchClick(int type);
    }
}
