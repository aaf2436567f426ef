package com.sw.selfpropelledboat.base;

/**
 * Presenter 基类，持有 View
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    /**
     * 绑定 view，一般在 initView 中调用
     */
    public void attachView(V view) {
        mView = view;
    }

    /**
     * View 是否已绑定
     */
    public boolean isAttachView() {
        return mView != null;
    }
}
