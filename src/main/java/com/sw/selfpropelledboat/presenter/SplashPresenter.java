/*
 * Waits two seconds on the splash screen and then tells the view whether a login token is stored.
 * checkInfo starts a CountDownTimer only while a view is attached. When the timer finishes, it
 * reads the token and phone from shared preferences, stores the phone in CrewManager, and reports
 * true when the token is non-empty. disposeCodeTime cancels the timer, so onFinish does not run
 * after that.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ISplashContract;
import com.sw.selfpropelledboat.manager.CrewManager;

/**
 * 闪屏 presenter
 */
public class SplashPresenter extends BasePresenter<ISplashContract.ISplashView> implements ISplashContract.ISplashPresenter {

    private Context mContext;
    private CodeTimer mCodeTimer;

    public SplashPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void checkInfo() {
        if (isAttachView()) {
            // 2000 ms in total with 1000 ms ticks. Each call creates a new timer and replaces the
            // field, so disposeCodeTime cancels only the latest one.
            mCodeTimer = new CodeTimer(2000, 1000);
            mCodeTimer.start();
        }
    }

    @Override
    public void disposeCodeTime() {
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
    }

    class CodeTimer extends CountDownTimer {
        /**
         * Becomes true at the first tick and false again in onFinish.
         */
        private boolean mIsCountDowning = false;

        CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mIsCountDowning = true;
        }

        @Override
        public void onFinish() {
            mIsCountDowning = false;
            String token = (String) SPUtils.get(mContext, "KEY_USER_TOKEN", "");
            String phone = (String) SPUtils.get(mContext, "KEY_USER_PHONE", "");
            CrewManager.getInstance().setPhone(phone);
            // An empty stored token, which is the default when none is saved, reports false.
            mView.onCheckResult(!TextUtils.isEmpty(token));
        }

        public boolean isCountDowning() {
            return mIsCountDowning;
        }
    }
}
