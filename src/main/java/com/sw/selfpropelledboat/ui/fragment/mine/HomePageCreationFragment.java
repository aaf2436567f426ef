/*
 * Lists the creative items from a user's home page (type "1", keyed by the "phone" argument) in a
 * two-column staggered grid and pages forward through onLoadMore. onHomePageSuccess clears and
 * refills the rows on page 1 and appends them on later pages. A card tap opens the creative detail
 * screen. Child taps send an add-to-to-do or a like request for the row index kept in mPostion.
 * Only the like reply is written back into a row.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.MyHomeAllCollectAdapter;
import com.sw.selfpropelledboat.adapter.allconllectitem.MyHomeAllCollectItem;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.HomePageBean;
import com.sw.selfpropelledboat.contract.IHomePageContract;
import com.sw.selfpropelledboat.presenter.HomePagePresenter;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 主页创意列表界面
 */
public class HomePageCreationFragment extends BaseRefreshFragment<HomePagePresenter> implements IHomePageContract.IHomePageView {

    /**
     * Row index of the last child-view tap, read by onLikeSuccess when the like reply arrives.
     */
    private int mPostion;
    private String phone;
    List<MyHomeAllCollectItem> list = new ArrayList<>();
    private int page = 1;
    /**
     * Set by onLoadMore and cleared by any list reply or by onFild.
     */
    private boolean mLoadingMore;
    private MyHomeAllCollectAdapter mAllCollectAdapter;

    @Override
    protected void onRefresh() {

    }


    @Override
    protected void onLoadMore() {
        // Raised before the request so the reply is treated as a later page. onFild steps it back
        // if the request fails.
        page++;
        mLoadingMore = true;
        mPresenter.requestHomePage(phone, "1", page);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new HomePagePresenter();
        mPresenter.attachView(this);
        // The "phone" argument is required here and stays fixed for the fragment's lifetime.
        phone = getArguments().getString("phone");
        mPresenter.requestHomePage(phone, "1", page);
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAllCollectAdapter = new MyHomeAllCollectAdapter(list);
        mRv.setAdapter(mAllCollectAdapter);
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 0)));

        mAllCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), CreativeDetailsActivity.class);
            intent.putExtra("id", list.get(position).getDataBean().getId() + "");
            getActivity().startActivity(intent);
        });

        mAllCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomePageBean.DataBean dataBean = list.get(position).getDataBean();
            mPostion = position;
            if (view.getId() == R.id.iv_add) {
                mPresenter.addToDeal(dataBean.getId());
            } else {
                // 默认是点赞
                int like = dataBean.getHasLike() == 1 ? 0 : 1;
                mPresenter.requestLike(dataBean.getId(), 1, like);
            }
        });
    }

    @Override
    public void onHomePageSuccess(List<HomePageBean.DataBean> data) {
        mLoadingMore = false;
        if (page == 1) {
            // Page 1 empties the rows first, so an empty first reply both clears the old cards and
            // shows the empty view.
            list.clear();
            if (data.size() == 0) {
                onDataEmpty();
                return;
            } else {
                onDataShow();
            }
            // Only page 1 ends the refresh animation, after 300 ms. Later pages end load-more
            // after 1000 ms.
            mRefreshLayout.finishRefresh(300);
        }
        // With page 1 returning early when empty, this branch only stops load-more when a later
        // page has no rows.
        if (data.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (page > 1) {
            mRefreshLayout.finishLoadMore(1000);
        }

        for (int i = 0; i < data.size(); i++) {
            MyHomeAllCollectItem item = new MyHomeAllCollectItem(data.get(i));
            list.add(item);
        }
        mAllCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeSuccess(String suc) {
        MyHomeAllCollectItem item = list.get(mPostion);
        HomePageBean.DataBean dataBean = item.getDataBean();

        // A like reply adds one and an unlike reply subtracts one. Other text changes nothing, but
        // the row is still redrawn.
        if ("点赞成功".equals(suc)) {
            dataBean.setHasLike(1);
            dataBean.setLikeNumber(dataBean.getLikeNumber() + 1);
        } else if ("取消赞成功".equals(suc)) {
            dataBean.setHasLike(0);
            dataBean.setLikeNumber(dataBean.getLikeNumber() - 1);
        }
        item.setDataBean(dataBean);
        list.set(mPostion, item);
        mAllCollectAdapter.notifyItemChanged(mPostion);
    }

    @Override
    public void onAddDeal(String msg) {
    }

    @Override
    public void onFild(String msg) {
        // Only a failed load-more rolls page back. Other failures leave the screen unchanged.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        }
    }
}
