/*
 * Backs the notification list through NotificationListModel: it loads pages of notices, marks
 * notices read, follows another user and fetches data for the crew screen. Every request reports
 * status 200 to its own view callback, other statuses to onFailure with the server message, and
 * stream errors to onServerError. Two helpers start the user home page or the crew list from a
 * given activity.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.INotificationListContract;
import com.sw.selfpropelledboat.model.NotificationListModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.CrewActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;

public class NotificationListPresenter extends BasePresenter<INotificationListContract.INotificationListView> implements INotificationListContract.INotificationListPresenter {

    private NotificationListModel mModel = new NotificationListModel();

    @Override
    public void noticeList(int page, int rows) {
        // The page and rows values go unchanged to the model, and the whole data object, not a
        // nested list, reaches onNoticeList.
        mModel.noticeList(page, rows)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onNoticeList(bean.getData());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void allHasRead(int type) {
        // The type argument passes through to the model as it is, and on success the server
        // message goes to onAllDuSUccess.
        mModel.allHasRead(type)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onAllDuSUccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void concernOthers(String phone) {
        // The user is identified by a phone string, and on success the server message comes back
        // through onAttSuccess.
        mModel.concernOthers(phone)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onAttSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void getTheirId(int id) {
        mModel.getTheirId(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {

                    if (bean.getStatus() == 200) {
                        // Unlike the other calls here, success passes the reply's data to
                        // onCrewSuccess rather than a message.
                        mView.onCrewSuccess(bean.getData());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    public void startHomePage(Activity activity, String phone) {
        Intent home = new Intent(activity, MineHomePageActivity.class);
        // Appending "" makes this a String extra, so a null phone becomes the text "null".
        home.putExtra("phone", phone + "");
        activity.startActivity(home);
    }

    public void startCrewList(Activity activity, int id) {
        Intent crew = new Intent(activity, CrewActivity.class);
        // The crew list is keyed by an int id extra, while the home page is keyed by phone.
        crew.putExtra("id", id);
        activity.startActivity(crew);
    }
}
