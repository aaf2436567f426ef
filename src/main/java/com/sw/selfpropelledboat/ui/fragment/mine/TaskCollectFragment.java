/*
 * Shows collected entries for category argument 2 as a paged staggered grid. A tap on a row opens
 * TaskDetailsActivity, and a tap on its iv_add child asks the presenter to add that entry to
 * deals. Paging uses a page counter plus an mLoadingMore flag, which tells onFailure whether to
 * roll back the counter. mPostion carries the tapped row from the child-click handler to
 * onAddDealSuccess, which flips that row's hasAdd value and redraws only that row.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.AllCollectAdapter;
import com.sw.selfpropelledboat.adapter.allconllectitem.AllCollectItem;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.MineCollectBean;
import com.sw.selfpropelledboat.contract.IMineCollectContract;
import com.sw.selfpropelledboat.presenter.MineCollectPresenter;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TaskCollectFragment extends BaseRefreshFragment<MineCollectPresenter> implements IMineCollectContract.IMineCollectView {
    private int page = 1;
    /**
     * True only between onLoadMore and the next success or failure callback; onFailure uses it to
     * tell a failed load-more from a failed refresh.
     */
    private boolean mLoadingMore;
    private ArrayList<AllCollectItem> list = new ArrayList<>();
    private AllCollectAdapter mAllCollectAdapter;
    /**
     * Row whose add button was tapped most recently. A second tap before the reply arrives
     * overwrites it, so onAddDealSuccess updates the later row.
     */
    private int mPostion;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.myCollection(2, page, 10);
    }

    @Override
    protected void onLoadMore() {
        page++;
        // Set together with the page increment so onFailure knows to undo that increment.
        mLoadingMore = true;
        mPresenter.myCollection(2, page, 10);
    }

    @Override
    public void onShowLoading() {
        // Replaces the visible empty view or refresh layout with mTvUpload until onHideLoading
        // runs.
        if (mLlEmpty.getVisibility() == View.VISIBLE) {
            mTvUpload.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        } else {
            mTvUpload.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHideLoading() {
        mTvUpload.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new MineCollectPresenter();
        mPresenter.attachView(this);

        mPresenter.myCollection(2, 1, 10);
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAllCollectAdapter = new AllCollectAdapter(list);
        mRv.setAdapter(mAllCollectAdapter);
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(),5), AutoSizeUtils.dp2px(getContext(),0)));
        mAllCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineCollectBean.DataBean.ListBean listBean = list.get(position).getListBean();
            Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
            // Passes getItemId's value unchanged, unlike the String conversion used by the other
            // collection fragments.
            intent.putExtra("id",listBean.getItemId());
            getActivity().startActivity(intent);
        });
        mAllCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the iv_add child reacts; the row index is saved before the request so the reply
            // can find that row.
            if (view.getId() == R.id.iv_add) {
                MineCollectBean.DataBean.ListBean listBean = list.get(position).getListBean();
                mPostion = position;
                mPresenter.addToDeal(listBean.getId());
            }
        });

    }

    @Override
    public void onMineListSuccess(MineCollectBean.DataBean data) {
        // Cleared before any branch so that a later onFailure is not taken for a failed load-more.
        mLoadingMore = false;
        if (page == 1) {
            // An empty first page shows the empty state and keeps the old rows, because the method
            // returns before clear.
            if (data == null || data.getList().size() == 0) {
                onDataEmpty();
                return;
            } else onDataShow();
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            // An empty later page marks no more data; page stays incremented.
            if (data.getList().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }

        // Appends one AllCollectItem per entry, keyed by sort id; ten entries after ten gives
        // twenty rows.
        for (int i = 0; i < data.getList().size(); i++) {
            MineCollectBean.DataBean.ListBean bean = data.getList().get(i);
            AllCollectItem item = new AllCollectItem(bean.getSortId(), bean);
            list.add(item);
        }
        mAllCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddDealSuccess(String msg) {
        MineCollectBean.DataBean.ListBean listBean2 = list.get(mPostion).getListBean();
        // Toggles between 0 and 1, so a value of 0 becomes 1 and any other value becomes 0.
        listBean2.setHasAdd(listBean2.getHasAdd() == 0 ? 1 : 0);
        // The row is rebuilt with getSort and swapped into the same slot, and only that position
        // is redrawn.
        AllCollectItem item = new AllCollectItem(listBean2.getSort(), listBean2);
        list.set(mPostion, item);
        mAllCollectAdapter.notifyItemChanged(mPostion);
    }

    @Override
    public void onFailure(String msg) {
        // After a failed load-more, the flag is reset and page steps back, for example from 4 to
        // 3, so the next load-more retries page 4.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLikeSuccess(String msg) {

    }
}
