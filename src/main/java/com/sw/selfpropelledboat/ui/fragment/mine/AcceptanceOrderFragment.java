/*
 * Lists orders in pages of 10 through AllOrderPresenter, with the category taken from the
 * "itemize" argument and the second request argument fixed at 3. Refresh reloads page 1 and
 * load-more advances the page and appends; a failed load-more steps the page back. Tapping a row
 * opens order details with the row bean. The two command buttons pass their current label and the
 * row to the presenter, and a buyer or seller success reloads page 1.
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

public class AcceptanceOrderFragment  extends BaseOrderFragment implements IAllOrderContract.IAllOrderView {

    MineOrderAdapter orderAdapter;
    List<AllOrderBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Read from the fragment arguments in initView, defaulting to 0, and sent unchanged with every
     * request.
     */
    int itemize;
    private int page=1;
    /**
     * True only while a load-more request is pending, which lets onFail decide whether to roll the
     * page back.
     */
    private boolean mLoadingMore;
    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.requestAllOrder(itemize,3, page,10);
    }

    @Override
    protected void onLoadMore() {
        page++;
        mLoadingMore = true;
        mPresenter.requestAllOrder( itemize,3,page,10);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new AllOrderPresenter(getActivity());
        mPresenter.attachView(this);
        // The fragment must be created with an arguments bundle; a null getArguments would throw
        // here.
        itemize = getArguments().getInt("itemize",0);
        mPresenter.requestAllOrder(itemize, 3, page, 10);

        orderAdapter= new MineOrderAdapter(R.layout.item_mine_order,list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent= new Intent(getActivity(), OrderDetailsActivity.class);
            intent.putExtra("listbean",list.get(position));
            getActivity().startActivity(intent);
        });

        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()){
                case R.id.tv_command_no:
                    // The text currently shown on the tapped button is passed along with the row
                    // bean and the list view.
                    String no = ((TextView) view.findViewById(R.id.tv_command_no)).getText().toString();
                    mPresenter.onNoSubmit(no, list.get(position), mRv);
                    break;
                case R.id.tv_command_yes:
                    String yes = ((TextView) view.findViewById(R.id.tv_command_yes)).getText().toString();
                    mPresenter.onYesSubmit(yes, list.get(position),mRv);
                    break;
            }

        });


    }

    @Override
    public void onOrderSuccess(AllOrderBean.DataBean dataBean) {
        mLoadingMore = false;
        onDataShow();
        // Later pages are appended. A page with fewer than 10 rows, for example 4, is treated as
        // the last one, so no-more-data is set right after the append.
        if (page>1){

            if (dataBean.getList().size()==0){
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                list.addAll(dataBean.getList());
                mRefreshLayout.finishLoadMore(300);
                orderAdapter.notifyDataSetChanged();
                if (dataBean.getList().size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }else {
            // On page 1 the rows are replaced. A null or empty result shows the empty view,
            // overriding the onDataShow above, and still clears the old rows.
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
        // A failed load-more steps the page back, for example from 3 to 2, so the next pull
        // retries the same page.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore(300);
        } else {
            mRefreshLayout.finishRefresh(300);
        }
    }

    @Override
    public void buyerSuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // After a command succeeds, the list reloads from page 1 so each row's state matches the
        // server.
        onRefresh();
    }

    @Override
    public void sellerSuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        onRefresh();
    }
}
