/*
 * Reads and writes push notification switches. It sends the nine flags through the same
 * noticeSwitch call as NotificationSettingModel but reads them with a different argument.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.NotificationBean;
import com.sw.selfpropelledboat.contract.IPushNotificationSettingContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class PushNotificationSettingModel implements IPushNotificationSettingContract.IPushNotificationSettingModel {
    @Override
    public Observable<BaseBean> noticeSwitch(int scanError, int momentAb, int orderAb, int taskAb, int crowdfundingAb, int personalAb, int systemAb, int societyAb, int adviceAb) {
        return RetrofitClient.getInstance().getApi().noticeSwitch(scanError, momentAb, orderAb, taskAb, crowdfundingAb, personalAb, systemAb, societyAb, adviceAb);
    }

    /**
     * Passes 1, whereas NotificationSettingModel and NotificationModel pass 0, so this reads a
     * separate set of switches from the same API method.
     */
    @Override
    public Observable<NotificationBean> getNoticeSwitch() {
        return RetrofitClient.getInstance().getApi().getNoticeSwitch(1);
    }


}
