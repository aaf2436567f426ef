/*
 * Shows a paged two-column staggered list of interactive items, loaded through
 * InteractivePresenter. page, mLoadingMore and data work together: refresh resets page to 1 and
 * replaces data, load-more raises page and appends, and a failed load-more undoes the increment.
 * Likes go through the presenter, and the item's index is kept in mPosition until the reply
 * updates that item.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.sw.selfpropelledboat.adapter.InteractiveAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.InteractiveBean;
import com.sw.selfpropelledboat.contract.IInteractiveContract;
import com.sw.selfpropelledboat.presenter.InteractivePresenter;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InteractiveFragment extends BaseRefreshFragment<InteractivePresenter> implements IInteractiveContract.IInteractiveView {

    /**
     * 1-based page number of the last page asked for; onFailure rolls it back only for load-more
     * requests.
     */
    private int page =1;
    /**
     * Index of the item whose like request is outstanding; one shared slot, so only the latest
     * request's position is kept.
     */
    private int mPosition;
    private boolean mLoadingMore;
    private InteractiveAdapter mAdapter;

    private List<InteractiveBean.DataBean> data = new ArrayList<>();

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.interactiveList(page);
    }

    @Override
    protected void onLoadMore() {
        page++;
        mLoadingMore = true;
        mPresenter.interactiveList(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current page whenever the list is still empty, for example after an earlier
        // failed first load.
        if (data == null || data.size() == 0) {
            mPresenter.interactiveList(page);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new InteractivePresenter();
        mPresenter.attachView(this);
        mPresenter.interactiveList(page);
        mAdapter = new InteractiveAdapter(mContext, data);

        // Two columns with 10 dp spacing, matching the span count of the layout manager below.
        mRv.addItemDecoration(new GridSpacingItemDecoration(2,DensityUtils.dp2px(mContext,10),true));
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRv.setAdapter(mAdapter);

        mAdapter.setInteractiveListener(new InteractiveAdapter.IInteractiveListener() {
            @Override
            public void onItem(String id) {
                Intent intent = new Intent(mContext, CreativeDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void onLike(int creativeId, int position, int status) {
                mPosition = position;
                mPresenter.requestLike(creativeId, 1, status);
            }
        });

    }

    @Override
    public void onFailure(String error) {
        ToastUtils.getInstance(mContext).showToast(error);
        if (mLoadingMore) {
            mLoadingMore = false;
            // Undoes the increment from onLoadMore so a retry asks for the same page: failing on
            // page 3 sets page back to 2, and the next load-more asks for 3 again.
            page--;
            mRefreshLayout.finishLoadMore();
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLikeSuccess(String msg) {
        InteractiveBean.DataBean dataBean = data.get(mPosition);
        // Only the two fixed success messages change the item: the first sets hasLike to 1 and
        // raises the count, for example 5 to 6; the second sets hasLike to 0 and lowers it, 6 to
        // 5; any other text leaves it as is.
        if ("点赞成功".equals(msg)) {
            dataBean.setHasLike(1);
            dataBean.setLikeNumber(dataBean.getLikeNumber() + 1);
        } else if ("取消赞成功".equals(msg)) {
            dataBean.setHasLike(0);
            dataBean.setLikeNumber(dataBean.getLikeNumber() - 1);
        }
        data.set(mPosition, dataBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInteractiveList(List<InteractiveBean.DataBean> list) {
        isSizeZero(list);
        mLoadingMore = false;
        // Later pages append: with 20 items shown and 10 received, rows 20 to 29 are inserted; an
        // empty later page marks the end of the list instead.
        if (page > 1) {
            if (list.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                int start = data.size();
                data.addAll(list);
                mAdapter.notifyItemRangeInserted(start, list.size());
                mRefreshLayout.finishLoadMore();
            }
        } else {
            // Page 1 replaces everything, so a refresh never keeps stale rows.
            data.clear();
            data.addAll(list);
            mRefreshLayout.finishRefresh(500);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * Switches between the empty view and the list only for first-page results; an empty later
     * page is handled by the no-more-data footer instead.
     */
    private void isSizeZero(List list) {
        if (page == 1) {
            if (list == null || list.size() == 0) {
                onDataEmpty();
            } else {
                onDataShow();
            }
        }

    }

}
