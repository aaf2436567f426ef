/*
 * Placeholder refreshable fragment bound to MineServicePresenter. Its refresh, load-more and
 * loading hooks are left empty, so only BaseRefreshFragment behaviour applies.
 */
package com.sw.selfpropelledboat.ui.fragment.mine.base;

import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.presenter.MineServicePresenter;

public class BaseServiceFragment extends BaseRefreshFragment<MineServicePresenter> {

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
