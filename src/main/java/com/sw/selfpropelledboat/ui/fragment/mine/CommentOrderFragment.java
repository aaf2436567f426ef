/*
 * Lists orders through requestAllOrder, ten per page, with the itemize value from the fragment
 * arguments and a fixed 4 as the second argument. Tapping a row opens the order details. The yes
 * and no buttons send their label text and row bean to the presenter, and a successful buyer or
 * seller action reloads from page 1. mLoadingMore marks a load-more in flight so that onFail can
 * undo the page step.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.MineOrderAdapter;
import com.sw.selfpropelledboat.bean.AllOrderBean;
import com.sw.selfpropelledboat.contract.IAllOrderContract;
import com.sw.selfpropelledboat.presenter.AllOrderPresenter;
import com.sw.selfpropelledboat.ui.activity.mine.OrderDetailsActivity;
import com.sw.selfpropelledboat.ui.fragment.mine.base.BaseOrderFragment;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentOrderFragment extends BaseOrderFragment implements IAllOrderContract.IAllOrderView {
    List<AllOrderBean.DataBean.ListBean> list = new ArrayList<>();
    MineOrderAdapter orderAdapter;
    /**
     * Read once from the arguments in initView and sent with every request.
     */
    int itemize;
    private int page = 1;
    /**
     * Set only by onLoadMore; onFail reads it to choose between undoing the page step and ending a
     * refresh.
     */
    private boolean mLoadingMore;

    @Override
    protected void onRefresh() {
        page = 1;
        // Page 1 makes onOrderSuccess replace the list instead of appending to it.
        mPresenter.requestAllOrder(itemize,4,page,10);
    }

    @Override
    protected void onLoadMore() {
        page++;
        mLoadingMore = true;
        mPresenter.requestAllOrder(itemize,4,page,10);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new AllOrderPresenter(getActivity());
        mPresenter.attachView(this);
        // The fragment must be created with an arguments bundle; if the key is missing, 0 is used.
        itemize = getArguments().getInt("itemize",0);
        mPresenter.requestAllOrder(itemize,4,page,10);
        orderAdapter = new MineOrderAdapter(R.layout.item_mine_order, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            intent.putExtra("listbean",list.get(position));
            getActivity().startActivity(intent);
        });
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch(view.getId()) {
                case R.id.tv_command_yes:
                    TextView textView =  view.findViewById(R.id.tv_command_yes);
                    // Sends the button's label as the command and passes the RecyclerView, not the
                    // clicked button.
                    mPresenter.onYesSubmit(textView.getText().toString(), list.get(position), mRv);
                    break;
                case R.id.tv_command_no:
                    TextView textView1 =  view.findViewById(R.id.tv_command_no);
                    mPresenter.onNoSubmit(textView1.getText().toString(),list.get(position),mRv);
                    break;
            }
        });

    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onOrderSuccess(AllOrderBean.DataBean dataBean) {
        mLoadingMore = false;
        // The content is shown first, so the empty state set below for an empty first page
        // replaces it.
        onDataShow();
        if (page > 1) {
            if (dataBean.getList().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }

            list.addAll(dataBean.getList());
            mRefreshLayout.finishLoadMore(300);
            orderAdapter.notifyDataSetChanged();
            // A short later page also ends paging. For example, if page 2 returns 7 items, the 7
            // are appended, load-more finishes, and the list is marked as having no more data.
            if (dataBean.getList().size() < 10) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty first page shows the empty state, but the method still clears the list,
            // finishes the refresh and redraws.
            if (dataBean == null || dataBean.getList().size() == 0) {
                onDataEmpty();
            }
            list.clear();
            if (dataBean != null) {
                list.addAll(dataBean.getList());
            }
            mRefreshLayout.finishRefresh(300);
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        if (mLoadingMore) {
            mLoadingMore = false;
            // Undoes the page step from onLoadMore so that the same page is requested again.
            page--;
            mRefreshLayout.finishLoadMore(300);
        } else {
            mRefreshLayout.finishRefresh(300);
        }
    }

    @Override
    public void buyerSuccess(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
        // Reloads page 1 so that the list shows the order after the action.
        onRefresh();
    }

    @Override
    public void sellerSuccess(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
        onRefresh();
    }
}
