/*
 * Defines the model, view and presenter roles for the settings page. It covers cache size and
 * clearing, customer service contact, a password-exists check, logout and a version check. Only
 * the password check goes through the model.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

/**
 * 设置页面
 */

public interface ISettingContract {

    interface ISettingModel {

        Observable<BaseBean> requestHasPassword();
    }

    interface ISettingView extends BaseView {

        void setTotalCacheSize(String size);

        String getCustomerServicePhone();

        void onFailure(String msg);

        /**
         * Receives the password check as a boolean, while the model's call returns a plain
         * BaseBean.
         */
        void onHasPassword(boolean hasPassword);

        void onBoatCleanUp();
    }

    interface ISettingPresenter {

        void getTotalCache();

        void clearCache();

        void contactCustomerService();

        void requestHasPassword();

        void quit();

        void checkVersion();
    }
}
