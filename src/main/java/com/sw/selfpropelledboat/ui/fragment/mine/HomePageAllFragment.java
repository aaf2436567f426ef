/*
 * Lists every kind of item on a user's home page in a two-column staggered grid, keyed by the
 * "phone" fragment argument and sending type "0". initView requests page 1 and onLoadMore each
 * next page. onHomePageSuccess appends rows and, on page 1, switches between the empty view and
 * the list. Card taps route by item type to the creative, task or service detail screen. Child
 * taps send an add-to-to-do or a like request, and onAddDeal or onLikeSuccess then patches the row
 * index saved in mPostion. onFild undoes a failed page step and toasts the message.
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
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 全部首页界面
 */
public class HomePageAllFragment extends BaseRefreshFragment<HomePagePresenter> implements IHomePageContract.IHomePageView {


    /**
     * Read once from the "phone" argument in initView and sent with every page request.
     * getArguments() must be non-null by then.
     */
    private String phone;
    List<MyHomeAllCollectItem> list = new ArrayList<>();
    private int page = 1;
    /**
     * Marks an outstanding load-more so onFild knows to roll page back.
     */
    private boolean mLoadingMore;
    /**
     * Index of the row last tapped for like or add. onLikeSuccess and onAddDeal update whichever
     * row it holds when their reply arrives.
     */
    private int mPostion;
    private MyHomeAllCollectAdapter mAllCollectAdapter;

    @Override
    protected void onRefresh() {

    }


    @Override
    protected void onLoadMore() {
        // Raised before the request. onFild lowers it again on failure, so a failed page 2 leaves
        // page at 1.
        page++;
        mLoadingMore = true;
        // This fragment sends type "0"; the creation, task and service fragments send "1", "2" and
        // "3".
        mPresenter.requestHomePage(phone, "0", page);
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
        mPresenter.requestHomePage(phone, "0", page);

        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 0)));
        mAllCollectAdapter = new MyHomeAllCollectAdapter(list);
        mRv.setAdapter(mAllCollectAdapter);

        mAllCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyHomeAllCollectItem item = list.get(position);
            HomePageBean.DataBean dataBean = item.getDataBean();
            Intent intent;
            // 1 创意，2 任务，3 服务
            switch (item.getItemType()) {
                // A type other than 1, 2 or 3 matches no case, so the tap opens nothing.
                case 1:
                    intent = new Intent(getActivity(), CreativeDetailsActivity.class);
                    intent.putExtra("id", dataBean.getId() + "");
                    getActivity().startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(getActivity(), TaskDetailsActivity.class);
                    // The task screen gets the id in the type getId() returns, while the creative
                    // and service screens get it as a string.
                    intent.putExtra("id", dataBean.getId());
                    getActivity().startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(getActivity(), ServiceDetailsActivity.class);
                    intent.putExtra("id", dataBean.getId() + "");
                    getActivity().startActivity(intent);
                    break;
            }
        });

        mAllCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomePageBean.DataBean dataBean = list.get(position).getDataBean();
            mPostion = position;
            // The add button sends an add-to-to-do request; every other child view is handled as a
            // like toggle.
            if (view.getId() == R.id.iv_add) {
                mPresenter.addToDeal(dataBean.getId());
            } else {
                // 默认是点赞
                int like = dataBean.getHasLike() == 1 ? 0 : 1;
                // like is 0 when the row is already liked (hasLike 1) and 1 otherwise.
                mPresenter.requestLike(dataBean.getId(), 1, like);
            }
        });

    }

    @Override
    public void onHomePageSuccess(List<HomePageBean.DataBean> data) {
        mLoadingMore = false;
        // On page 1 only the choice between the empty view and the list is made here; the rows are
        // then appended like any other page.
        if (page == 1) {
            if (data.size() == 0) {
                onDataEmpty();
            } else {
                onDataShow();
            }
        }
        // An empty reply on any page, page 1 included, ends load-more and adds nothing.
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
        // The exact reply text picks the branch: a like adds one and an unlike subtracts one.
        // Other text changes nothing, but the row is still redrawn.
        MyHomeAllCollectItem item = list.get(mPostion);
        HomePageBean.DataBean dataBean = item.getDataBean();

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
        // 添加到待办返回
        MyHomeAllCollectItem item = list.get(mPostion);
        HomePageBean.DataBean dataBean = item.getDataBean();

        // Only the exact success text sets hasAdd to 1; any other reply sets it to 0. The server
        // message is toasted either way.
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
        // Only a failed load-more rolls page back. Failures of like, add or the first page just
        // show the message.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }
}
