/*
 * Placeholder refreshable fragment bound to AllOrderPresenter. Its refresh, load-more and loading
 * hooks do nothing, and initData only defers to BaseRefreshFragment.
 */
package com.sw.selfpropelledboat.ui.fragment.mine.base;

import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.presenter.AllOrderPresenter;

public class BaseOrderFragment extends BaseRefreshFragment<AllOrderPresenter> {

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
