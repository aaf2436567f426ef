/*
 * Defines the splash screen's view and presenter roles, with no model: the presenter checks info
 * and disposes a timer, and the view receives a boolean result.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;

/**
 * 欢迎页面
 */

public interface ISplashContract {

    interface ISplashView extends BaseView {

        void onCheckResult(boolean result);
    }

    interface ISplashPresenter {

        void checkInfo();

        void disposeCodeTime();
    }
}
