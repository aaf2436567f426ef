/*
 * Declares the MVP contract for a paged notification list, marking notices read by type, following
 * a user and fetching a crew list by user id. Each presenter method matches a model method with
 * the same name and arguments. Lists come back as lists of data beans and actions as message
 * strings.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.CrewListBean;
import com.sw.selfpropelledboat.bean.NotificationListBean;

import io.reactivex.Observable;

import java.util.List;

public interface INotificationListContract {
    interface INotificationListView extends BaseView{
        void onFailure(String msg);

        void onAllDuSUccess(String msg);

        void onAttSuccess(String msg);

        void onNoticeList(List<NotificationListBean.DataBean>  datas);
        void onCrewSuccess(List<CrewListBean.DataBean>  datas);

    }
    interface INotificationListPresenter{
        void noticeList(int page,int pageSize);

        void allHasRead(int type);

        /**
         * concernOthers takes a String user id while getTheirId takes an int, so a caller holding
         * only one form must convert it.
         */
        void concernOthers(String userId);
        void getTheirId(int userId);

    }
    interface INotificationListModel{
        Observable<NotificationListBean> noticeList(int page,int pageSize);

        Observable<BaseBean> allHasRead(int type);

        Observable<BaseBean> concernOthers(String userId);
        Observable<CrewListBean> getTheirId(int userId);

    }
}
