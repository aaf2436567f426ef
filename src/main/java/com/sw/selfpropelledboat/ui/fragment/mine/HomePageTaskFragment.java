/*
 * Lists the task items from a user's home page (type "2", keyed by the "phone" argument) in a
 * two-column staggered grid. initView asks for page 1 and onLoadMore for each next page.
 * onHomePageSuccess appends the rows and, on page 1, switches between the empty view and the list.
 * A card tap opens the task detail screen. Child taps send an add-to-to-do or a like request for
 * the row kept in mPostion, and only the add reply is written back into that row.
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
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 主页任务列表界面
 */
public class HomePageTaskFragment extends BaseRefreshFragment<HomePagePresenter> implements IHomePageContract.IHomePageView {

    /**
     * Index of the last row whose add or like button was tapped. onAddDeal writes its result into
     * this row.
     */
    private int mPostion;
    private MyHomeAllCollectAdapter mAllCollectAdapter;
    List<MyHomeAllCollectItem> list = new ArrayList<>();
    private String phone;
    private int page = 1;
    /**
     * True from onLoadMore until a list reply or onFild.
     */
    private boolean mLoadingMore;

    @Override
    protected void onRefresh() {

    }


    @Override
    protected void onLoadMore() {
        page++;
        mLoadingMore = true;
        mPresenter.requestHomePage(phone, "2", page);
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
        phone = getArguments().getString("phone");
        mPresenter.requestHomePage(phone, "2", page);

        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAllCollectAdapter = new MyHomeAllCollectAdapter(list);
        mRv.setAdapter(mAllCollectAdapter);
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 0)));

        mAllCollectAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
            // The id extra keeps the type getId() returns rather than a string, matching the task
            // branch of HomePageAllFragment.
            intent.putExtra("id", list.get(position).getDataBean().getId());
            getActivity().startActivity(intent);

        });

        mAllCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomePageBean.DataBean bean = list.get(position).getDataBean();
            mPostion = position;
            // The add button goes to addToDeal; any other child view sends a like request.
            if (view.getId() == R.id.iv_add) {
                mPresenter.addToDeal(bean.getId());
            } else {
                mPresenter.requestLike(bean.getId(), 1, bean.getHasLike());
            }
        });
    }

    @Override
    public void onHomePageSuccess(List<HomePageBean.DataBean> data) {
        mLoadingMore = false;
        if (page == 1) {
            if (data.size() == 0) {
                onDataEmpty();
            } else {
                onDataShow();
            }
        }
        // An empty reply on any page, page 1 included, stops load-more and adds nothing.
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
    }

    @Override
    public void onAddDeal(String msg) {
        // 添加到待办返回
        MyHomeAllCollectItem item = list.get(mPostion);
        HomePageBean.DataBean dataBean = item.getDataBean();

        // Only the exact success text sets hasAdd to 1; anything else sets it to 0. The row is
        // then redrawn and the message toasted.
        if ("添加到待办成功".equals(msg)) {
            dataBean.setHasAdd(1);
        } else {
            dataBean.setHasAdd(0);
        }
        item.setDataBean(dataBean);
        list.set(mPostion, item);
        mAllCollectAdapter.notifyItemChanged(mPostion);
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onFild(String msg) {
        // Only a failed load-more undoes the page step: page 2 goes back to 1, so the next pull
        // asks for page 2 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        }
    }
}
