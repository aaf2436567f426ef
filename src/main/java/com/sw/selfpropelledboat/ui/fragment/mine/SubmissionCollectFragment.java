/*
 * Lists collected entries for category argument 3 in a two-column staggered grid, ten per page,
 * and opens ManuscriptDetailsActivity with the tapped entry's item id. The page counter links the
 * request side (initView, onRefresh, onLoadMore) to the presenter's result callbacks. Those
 * callbacks use it to choose between a fresh load that clears rows and an appended page. All rows
 * live in one list that the adapter renders directly.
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
import com.sw.selfpropelledboat.ui.activity.selfboat.ManuscriptDetailsActivity;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SubmissionCollectFragment extends BaseRefreshFragment<MineCollectPresenter> implements IMineCollectContract.IMineCollectView {
    /**
     * Page of the latest request; 1 marks a fresh load in both onMineListSuccess and onFailure.
     */
    private int page = 1;
    /**
     * Shared with the adapter, so it is changed in place and followed by a notify call.
     */
    private ArrayList<AllCollectItem> list = new ArrayList<>();
    private AllCollectAdapter mAllCollectAdapter;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.myCollection(3, page, 10);
    }

    @Override
    protected void onLoadMore() {
        // Incremented before the call and undone by onFailure if the request fails.
        page++;
        mPresenter.myCollection(3, page, 10);
    }

    @Override
    public void onShowLoading() {
        // Puts mTvUpload in place of either the empty view or the refresh layout, depending on
        // which one was visible.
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

        // Same arguments that onRefresh uses, which loads the first page when the view is built.
        mPresenter.myCollection(3, 1, 10);
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAllCollectAdapter = new AllCollectAdapter(list);
        mRv.setAdapter(mAllCollectAdapter);
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(),5), AutoSizeUtils.dp2px(getContext(),0)));
        mAllCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Looks up the row by adapter position in list, which the adapter displays as-is.
            MineCollectBean.DataBean.ListBean listBean = list.get(position).getListBean();
            Intent intent = new Intent(getActivity(), ManuscriptDetailsActivity.class);
            intent.putExtra("id",""+listBean.getItemId());
            getActivity().startActivity(intent);
        });

    }

    @Override
    public void onMineListSuccess(MineCollectBean.DataBean data) {
        if (page == 1) {
            // When the first page is empty, the empty state is shown and the method returns before
            // clearing list.
            if (data == null || data.getList().size() == 0) {
                onDataEmpty();
                return;
            } else onDataShow();
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            // An empty later page finishes load-more with the no-more-data state and appends
            // nothing.
            if (data.getList().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }

        // Wraps each entry with its sort id and appends it; for a first load, list was just
        // cleared.
        for (int i = 0; i < data.getList().size(); i++) {
            MineCollectBean.DataBean.ListBean bean = data.getList().get(i);
            AllCollectItem item = new AllCollectItem(bean.getSortId(), bean);
            list.add(item);
        }
        mAllCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddDealSuccess(String msg) {

    }

    @Override
    public void onFailure(String msg) {
        // Because the counter is checked here instead of a flag, a load-more that fails on page 2
        // returns page to 1 and ends load-more. Any failure at page 1 ends the refresh.
        if (page > 1) {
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
