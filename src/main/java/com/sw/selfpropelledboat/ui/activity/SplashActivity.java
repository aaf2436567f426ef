package com.sw.selfpropelledboat.ui.activity;

import android.content.Intent;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.ISplashContract;
import com.sw.selfpropelledboat.presenter.SplashPresenter;

/**
 * 闪屏: shows the logo for about two seconds, then opens the main tabs when a login token is
 * stored, or the login screen otherwise.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashContract.ISplashView {

    @Override
    protected int getResLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new SplashPresenter(this);
        mPresenter.attachView(this);
        // The answer arrives in onCheckResult once the presenter's two-second timer ends.
        mPresenter.checkInfo();
    }

    @Override
    public void onCheckResult(boolean result) {
        Intent intent = new Intent(this, result ? MainActivity.class : LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the timer ends must not open the next screen.
        if (mPresenter != null) {
            mPresenter.disposeCodeTime();
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
