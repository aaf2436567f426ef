/*
 * Reads and writes the notification switches, sending nine flags in one noticeSwitch call and
 * reading them back through getNoticeSwitch.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.NotificationBean;
import com.sw.selfpropelledboat.contract.INotificationSettingContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class NotificationSettingModel implements INotificationSettingContract.INotificationSettingModel {
    /**
     * The nine ints are positional and go out in exactly this order.
     */
    @Override
    public Observable<BaseBean> noticeSwitch(int scanError, int momentAb, int orderAb, int taskAb, int crowdfundingAb, int personalAb, int systemAb, int societyAb, int adviceAb) {
        return RetrofitClient.getInstance().getApi().noticeSwitch(scanError, momentAb, orderAb, taskAb, crowdfundingAb, personalAb, systemAb, societyAb, adviceAb);
    }

    /**
     * Uses 0, the same argument as NotificationModel; PushNotificationSettingModel uses 1.
     */
    @Override
    public Observable<NotificationBean> getNoticeSwitch() {
        return RetrofitClient.getInstance().getApi().getNoticeSwitch(0);
    }
}
