/*
 * Backs a notification overview with an unread count, the switch settings and marking everything
 * read. Two of its calls pass fixed arguments instead of caller values.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.InformBean;
import com.sw.selfpropelledboat.bean.NotificationBean;
import com.sw.selfpropelledboat.contract.INotificationContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class NotificationModel implements INotificationContract.INotificationModel {
    @Override
    public Observable<InformBean> noticeNumber() {
        return RetrofitClient.getInstance().getApi().noticeNumber();
    }

    /**
     * Passes 0 where PushNotificationSettingModel passes 1.
     */
    @Override
    public Observable<NotificationBean> getNoticeSwitch() {
        return RetrofitClient.getInstance().getApi().getNoticeSwitch(0);
    }

    /**
     * Passes -1, while NotificationListModel.allHasRead forwards the caller's type.
     */
    @Override
    public Observable<BaseBean> allHasRead() {
        return RetrofitClient.getInstance().getApi().allHasRead(-1);
    }
}
