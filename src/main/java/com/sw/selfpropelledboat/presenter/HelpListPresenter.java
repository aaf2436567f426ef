/*
 * Fetches a help list for a given type through HelpListModel and passes either the list data or
 * the server message to the view, with stream errors going to onServerError. It also opens
 * HelpDetailsActivity for a chosen entry, carrying the entry id as the int extra "id". The static
 * and instance launch methods build the same Intent, so a caller holding no presenter can use the
 * static one.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IHelpListContract;
import com.sw.selfpropelledboat.model.HelpListModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.HelpDetailsActivity;

/**
 * 描述:帮助列表
 */
public class HelpListPresenter extends BasePresenter<IHelpListContract.IHelpListView> implements IHelpListContract.IHelpListPresenter {
    private HelpListModel model;

    public HelpListPresenter() {
        model = new HelpListModel();
    }

    @Override
    public void selectItem(int type) {
        model.selectItem(type)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(helpDetailsBean -> {
                    // Only status 200 counts as success; any other status shows the server message
                    // instead of the list.
                    if (helpDetailsBean.getStatus() == 200) {
                        mView.onGetHelpListSuccess(helpDetailsBean.getData());
                    } else {
                        mView.onGetHelpListFailure(helpDetailsBean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    /**
     * 启动帮助详情页面
     */
    public static void startHelpDetails(Activity activity, int id) {
        Intent intent = new Intent(activity, HelpDetailsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public void onStartHelpDetails(Activity activity, int id) {
        Intent intent = new Intent(activity, HelpDetailsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

}
