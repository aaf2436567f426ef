package com.sw.selfpropelledboat.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.sw.selfpropelledboat.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Fragment 基类：getRootView() 返回布局 id 或 View，ButterKnife 绑定，
 * onActivityCreated 时依次调用 initView()、initData()。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected Context mContext;
    protected P mPresenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object root = getRootView();
        View view;
        if (root instanceof View) {
            view = (View) root;
        } else {
            view = inflater.inflate((Integer) root, container, false);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    /**
     * 布局 id（Integer）或 View
     */
    protected abstract Object getRootView();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void startActivity(Class clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }

    /**
     * 交给所在的 Activity 处理
     */
    @Override
    public void onServerError(Throwable throwable) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).onServerError(throwable);
        } else if (mContext != null) {
            ToastUtils.getInstance(mContext).showToast("网络异常，请稍后重试");
        }
    }

    /**
     * 请求随 Fragment 销毁而取消
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
