/*
 * Shows the user's collected creations in a two-column staggered grid, fetched ten rows per page
 * through MineCollectPresenter. initView, onRefresh and onLoadMore each request a page, and
 * onMineListSuccess either replaces the rows (page 1) or appends them (later pages) before telling
 * the adapter. Tapping a card opens its creative detail screen. Tapping a child view toggles the
 * like, and onLikeSuccess updates only the remembered row. The flags mLikePending and mLoadingMore
 * carry state from a request to its reply, or to onFailure or onServerError.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sw.selfpropelledboat.adapter.AllCollectAdapter;
import com.sw.selfpropelledboat.adapter.allconllectitem.AllCollectItem;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.MineCollectBean;
import com.sw.selfpropelledboat.contract.IMineCollectContract;
import com.sw.selfpropelledboat.presenter.MineCollectPresenter;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 创意收藏界面
 */
public class CreationCollectFragment extends BaseRefreshFragment<MineCollectPresenter> implements IMineCollectContract.IMineCollectView {


    /**
     * Page last requested. It starts at 1 and onRefresh resets it to 1. onMineListSuccess reads it
     * to choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Index of the row whose like was last tapped. onLikeSuccess updates that row. Taps made while
     * a like reply is pending are ignored, so the target stays on the tapped row.
     */
    private int mPostion;
    /**
     * Set when a like request is sent and cleared by onLikeSuccess, onFailure or onServerError, so
     * at most one like request is outstanding.
     */
    private boolean mLikePending;
    /**
     * True only from onLoadMore until a list reply or a failure, so onFailure can tell a failed
     * page step from a failed refresh.
     */
    private boolean mLoadingMore;
    private AllCollectAdapter mAllCollectAdapter;
    /**
     * Rows given to the adapter at construction. Every later update mutates this same list and
     * then notifies the adapter.
     */
    private ArrayList<AllCollectItem> list = new ArrayList<>();

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.myCollection(1, page, 10);
    }

    @Override
    protected void onLoadMore() {
        // The page is raised before the request so the reply is handled as an append. If the
        // request fails, onFailure lowers it again: a failed page 3 returns page to 2, so the next
        // pull asks for page 3 again.
        page++;
        mLoadingMore = true;
        mPresenter.myCollection(1, page, 10);
    }

    @Override
    public void onShowLoading() {
        // Hides whichever of the empty view or the list is showing while mTvUpload is visible.
        // onHideLoading restores the list, not the empty view.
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

        mPresenter.myCollection(1, page, 10);
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAllCollectAdapter = new AllCollectAdapter(list);
        mRv.setAdapter(mAllCollectAdapter);
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 0)));

        mAllCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineCollectBean.DataBean.ListBean listBean = list.get(position).getListBean();
            Intent intent = new Intent(getActivity(), CreativeDetailsActivity.class);
            // The detail screen receives the item's itemId as a string, not the row id that like
            // requests use.
            intent.putExtra("id", listBean.getItemId() + "");
            getActivity().startActivity(intent);
        });
        mAllCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child taps that arrive before the previous like reply are dropped.
            if (mLikePending) {
                return;
            }
            MineCollectBean.DataBean.ListBean listBean = list.get(position).getListBean();
            // Sends the opposite of the current state: hasLike 0 sends 1, and any other value
            // sends 0.
            int hasLike = listBean.getHasLike() == 0 ? 1 : 0;
            mPostion = position;
            mLikePending = true;
            mPresenter.requestLike(listBean.getId(), 1, hasLike);
        });
    }

    @Override
    public void onMineListSuccess(MineCollectBean.DataBean bean) {
        // Any list reply ends a load-more in progress.
        mLoadingMore = false;
        if (page == 1) {
            // An empty or null first page shows the empty view and returns before list.clear(), so
            // the old rows stay in the list.
            if (bean == null || bean.getList().size() == 0) {
                onDataEmpty();
                return;
            } else {
                onDataShow();
            }
            // Rows are cleared only once a non-empty first page has arrived, so old cards remain
            // until the new ones replace them.
            list.clear();
            mRefreshLayout.finishRefresh(1000);
        } else if (page > 1) {
            // A later page with no rows stops further load-more and appends nothing.
            if (bean.getList().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            mRefreshLayout.finishLoadMore(1000);
        }
        for (int i = 0; i < bean.getList().size(); i++) {
            MineCollectBean.DataBean.ListBean bean1 = bean.getList().get(i);

            // Each row's view type comes from the bean's sortId.
            AllCollectItem item = new AllCollectItem(bean1.getSortId(), bean1);
            list.add(item);
        }
        mAllCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeSuccess(String suc) {
        mLikePending = false;
        MineCollectBean.DataBean.ListBean listBean = list.get(mPostion).getListBean();
        int likeNumber = listBean.getLikeNumber();

        // The count is adjusted locally by matching the exact reply text. Text that matches
        // neither branch leaves the bean unchanged, but the row is still rebuilt and redrawn.
        if ("点赞成功".equals(suc)) {
            listBean.setLikeNumber(likeNumber + 1);
            listBean.setHasLike(1);
        } else if ("取消赞成功".equals(suc)) {
            likeNumber--;
            listBean.setHasLike(0);
            listBean.setLikeNumber(likeNumber);
        }
        // A new item wrapping the updated bean replaces the old one, so notifyItemChanged rebinds
        // only that cell.
        AllCollectItem item = new AllCollectItem(listBean.getSort(), listBean);
        list.set(mPostion, item);
        mAllCollectAdapter.notifyItemChanged(mPostion);
    }

    @Override
    public void onAddDealSuccess(String suc) {

    }


    @Override
    public void onFailure(String msg) {
        mLikePending = false;
        // A failure during load-more undoes the page increment and finishes the load-more
        // animation. Any other failure is treated as a failed refresh.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onServerError(Throwable throwable) {
        // Reopens the like gate before delegating, so a network error does not block later like
        // taps.
        mLikePending = false;
        super.onServerError(throwable);
    }

}
