/*
 * Backs a notification list with paged notices, marking a type as read, attention and a getTheirId
 * lookup. Each call returns the API's Observable unchanged.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CrewListBean;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.contract.INotificationListContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class NotificationListModel implements INotificationListContract.INotificationListModel {
    /**
     * The API's third argument is fixed at 10 whatever the caller passes. For example,
     * noticeList(2, 3) sends (2, 3, 10).
     */
    @Override
    public Observable<NotificationListBean> noticeList(int num, int type) {
        return RetrofitClient.getInstance().getApi().noticeList(num, type, 10);
    }

    @Override
    public Observable<BaseBean> allHasRead(int type) {
        return RetrofitClient.getInstance().getApi().allHasRead(type);
    }

    @Override
    public Observable<BaseBean> concernOthers(String userId) {
        return RetrofitClient.getInstance().getApi().concernOthers(userId);
    }

    @Override
    public Observable<CrewListBean> getTheirId(int userId) {
        return RetrofitClient.getInstance().getApi().getTheirId(userId);
    }
}
