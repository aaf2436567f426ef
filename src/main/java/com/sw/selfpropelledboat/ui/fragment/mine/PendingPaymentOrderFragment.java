/*
 * Shows one paged list of orders requested from AllOrderPresenter, with the itemize argument, a
 * fixed filter value of 1 and 10 rows per page. initView reads itemize, loads page 1 and connects
 * the row and button taps. onRefresh and onLoadMore move the page counter, and the presenter
 * answers through onOrderSuccess or onFail. After a buyer or seller action succeeds, the list
 * reloads from page 1.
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

public class PendingPaymentOrderFragment extends BaseOrderFragment implements IAllOrderContract.IAllOrderView {

    MineOrderAdapter orderAdapter;
    List<AllOrderBean.DataBean.ListBean> list = new ArrayList<>();
    private int page = 1;
    private boolean mLoadingMore;
    /**
     * Read from the fragment arguments: OrderAllFragment passes 0 and PurchaseFragment passes 1.
     */
    int itemize;

    @Override
    protected void onRefresh() {
        page = 1;
        // Only this second argument, 1 here and 2 in ProcessingOrderFragment, separates the two
        // fragments' requests.
        mPresenter.requestAllOrder(itemize, 1, page, 10);
    }

    @Override
    protected void onLoadMore() {
        page++;
        mLoadingMore = true;
        mPresenter.requestAllOrder(itemize, 1, page, 10);

    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new AllOrderPresenter(getActivity());
        mPresenter.attachView(this);
        // The host must have called setArguments, as both tab hosts do. A missing key reads as 0.
        itemize = getArguments().getInt("itemize",0);
        // The literal 1 matches the starting value of page, so the first onLoadMore asks for page
        // 2.
        mPresenter.requestAllOrder(itemize, 1, 1, 10);
        orderAdapter = new MineOrderAdapter(R.layout.item_mine_order, list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            // The whole row object goes into the Intent, so ListBean has to be a type putExtra
            // accepts.
            intent.putExtra("listbean", list.get(position));
            getActivity().startActivity(intent);
        });
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_command_no:
                    TextView tv_command_no = (TextView) view.findViewById(R.id.tv_command_no);
                    // Sends the button's visible label and the row's bean, plus the list view.
                    mPresenter.onNoSubmit(tv_command_no.getText().toString(), list.get(position), mRv);
                    break;
                case R.id.tv_command_yes:
                    TextView tv_command_yes = (TextView) view.findViewById(R.id.tv_command_yes);
                    mPresenter.onYesSubmit(tv_command_yes.getText().toString(), list.get(position), mRv);
                    break;
            }
        });

    }

    @Override
    public void onShowLoading() {

    }


    @Override
    public void onOrderSuccess(AllOrderBean.DataBean dataBean) {
        mLoadingMore = false;
        onDataShow();
        // Later pages are appended, and a page with fewer than 10 rows is the last one. Example:
        // page 2 with 7 rows appends them after the first 10 and turns further loading off.
        if (page > 1) {
            if (dataBean.getList().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            list.addAll(dataBean.getList());
            mRefreshLayout.finishLoadMore(300);
            orderAdapter.notifyDataSetChanged();
            if (dataBean.getList().size() < 10) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }

        // An empty or null first page shows the empty state, but the list is still cleared and the
        // refresh closed, so old rows do not remain.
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


    @Override
    public void onFail(String error) {
        ToastUtils.getInstance(mContext).showToast(error);
        if (mLoadingMore) {
            mLoadingMore = false;
            // Example: page 3 fails, page drops back to 2, and the next load-more asks for page 3
            // again.
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void buyerSuccess(String msg) {

        ToastUtils.getInstance(mContext).showToast(msg);
        // onRefresh resets page to 1, so the changed order is shown by reloading from the first
        // page.
        onRefresh();

    }

    @Override
    public void sellerSuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        onRefresh();

    }
}
