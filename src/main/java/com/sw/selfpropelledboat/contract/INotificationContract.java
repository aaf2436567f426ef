/*
 * Declares the MVP contract for the notification screen: reading the switch settings, marking
 * everything read and fetching notice-number data. Each presenter method matches a model method of
 * the same name that returns an Observable. The view receives the switch data, the number data or
 * a message.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.InformBean;
import com.sw.selfpropelledboat.bean.NotificationBean;

import io.reactivex.Observable;

public interface INotificationContract {

    interface INotificationView extends BaseView{
        void onFailure(String msg);

        void onNoticeSwitch(NotificationBean.DataBean data);

        void onAllDuSUccess(String msg);

        void noticeNumber(InformBean.DataBean data);

    }
    interface INotificationPresenter{

        void getNoticeSwitch();

        void allHasRead();
        void noticeNumber();
    }
    interface INotificationModel{
        Observable<NotificationBean> getNoticeSwitch();

        Observable<BaseBean> allHasRead();
        Observable<InformBean> noticeNumber();
    }
}
