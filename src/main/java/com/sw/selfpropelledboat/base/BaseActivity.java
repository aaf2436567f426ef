package com.sw.selfpropelledboat.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.sw.selfpropelledboat.net.RetrofitClient;
import com.sw.selfpropelledboat.ui.widget.TokenFailureDialog;
import com.sw.selfpropelledboat.utils.ActivityUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Activity 基类：加载 getResLayout() 布局，ButterKnife 绑定，再依次调用 initView()、initData()。
 * 子类在 initView 中创建 mPresenter 并 attachView。
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    private static final String TAG = "BaseActivity";

    protected Context mContext;
    protected P mPresenter;
    private TokenFailureDialog mTokenFailureDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initContentView();
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 设置布局，默认加载 getResLayout()
     */
    protected void initContentView() {
        setContentView(getResLayout());
    }

    /**
     * 布局 id
     */
    protected abstract int getResLayout();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void showToast(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    /**
     * 白色状态栏、深色图标
     */
    protected void setLightMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }

    /**
     * token 失效时提示重新登录，其它错误提示网络异常
     */
    @Override
    public void onServerError(Throwable throwable) {
        Log.e(TAG, "onServerError", throwable);
        if (throwable instanceof RetrofitClient.TokenFailException) {
            showTokenFailure();
        } else {
            ToastUtils.getInstance(mContext).showToast("网络异常，请稍后重试");
        }
    }

    private void showTokenFailure() {
        if (isFinishing()) {
            return;
        }
        if (mTokenFailureDialog == null) {
            mTokenFailureDialog = new TokenFailureDialog(this);
            mTokenFailureDialog.setOnTokenFailureClickListener(() -> {
                mTokenFailureDialog.dismiss();
                ActivityUtils.getInstance().restartLogin(this);
            });
        }
        if (!mTokenFailureDialog.isShowing()) {
            mTokenFailureDialog.show();
        }
    }

    /**
     * 请求随 Activity 销毁而取消
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
