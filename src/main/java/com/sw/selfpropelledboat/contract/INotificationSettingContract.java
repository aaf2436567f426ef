/*
 * Declares the MVP contract for toggling notification switches. The view exposes the current value
 * of each switch as an int through its own getter. The model's noticeSwitch takes every flag plus
 * a type in one call, so a toggle request carries the whole set of switches and not just the one
 * that changed.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.NotificationBean;

import io.reactivex.Observable;

/**
 * 功能：通知开关界面
 */
public interface INotificationSettingContract {
    interface INotificationSettingView extends BaseView{
        void onFailure(String msg);

        void onSuccess(String msg);

        void onNoticeSwitch(NotificationBean.DataBean data);

        int getTicket();
        int getTask();
        int getComment();
        int getLove();
        int getService();
        int getAt();
        int getConcern();

    }
    interface INotificationSettingPresenter{
        void switchClick(int type);

        void getNoticeSwitch();
    }
    interface INotificationSettingModel{
        /**
         * All nine arguments are positional ints, so swapping two of them still compiles but sends
         * the wrong switch values.
         */
        Observable<BaseBean> noticeSwitch(int isAt, int isComment, int isConcern, int isLike, int isNews, int isService, int isTask, int isTicket, int type);

        Observable<NotificationBean> getNoticeSwitch();

    }
}
