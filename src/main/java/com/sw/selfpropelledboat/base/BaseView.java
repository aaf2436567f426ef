package com.sw.selfpropelledboat.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * 所有 View 的基类接口
 */
public interface BaseView {

    /**
     * 显示加载中
     */
    void onShowLoading();

    /**
     * 隐藏加载
     */
    void onHideLoading();

    /**
     * 请求出错（网络或服务器），throwable 可能为 null
     */
    void onServerError(Throwable throwable);

    /**
     * 绑定 Android 生命周期，防止 RxJava 内存泄漏
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
