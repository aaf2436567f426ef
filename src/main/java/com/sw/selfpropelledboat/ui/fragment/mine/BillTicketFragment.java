/*
 * Shows bills in a list loaded ten per page through requestBill, always with 1 as its first
 * argument. Refresh and load-more reuse the filter held in bugget and tag, while setfilter
 * replaces it and reloads page 1. A failure undoes a load-more page step or ends the refresh, then
 * shows the error as a short Toast.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.adapter.BillAllAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.BillBean;
import com.sw.selfpropelledboat.contract.IBillContract;
import com.sw.selfpropelledboat.presenter.BillPresenter;

import java.util.ArrayList;
import java.util.List;

public class BillTicketFragment extends BaseRefreshFragment<BillPresenter> implements IBillContract.IBillView {
    private int page = 1;
    /**
     * The filter defaults are 2 and 10; refresh keeps whatever setfilter stored last.
     */
    private int bugget = 2;
    private int tag = 10;
    private List<BillBean.DataBean.ListBean> list = new ArrayList<>();
    private BillAllAdapter adapter;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.requestBill(1, bugget, tag, page, 10);
    }

    @Override
    protected void onLoadMore() {
        // Raised before the request; onFail lowers it again if the request fails.
        page++;
        mPresenter.requestBill(1, bugget, tag, page, 10);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new BillPresenter();
        mPresenter.attachView(this);
        mPresenter.requestBill(1, bugget, tag, page, 10);
        adapter = new BillAllAdapter(mContext ,list);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onBillSuccess(List<BillBean.DataBean.ListBean> listBeans) {
        // The content is shown before the reply is checked; an empty first page then switches to
        // the empty state without clearing the list or finishing the refresh.
        onDataShow();
        if (page > 1) {
            // An empty later page marks that there is no more data, and page keeps its raised
            // value.
            if (listBeans.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            list.addAll(listBeans);
            mRefreshLayout.finishLoadMore();
            adapter.notifyDataSetChanged();
        }else{
            if (listBeans == null || listBeans.size() == 0) {
                onDataEmpty();
                return;
            }
            // A first page replaces the rows instead of being appended to them.
            list.clear();
            list.addAll(listBeans);
            mRefreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
        }
        
    }

    @Override
    public void onFail(String msg) {
        // Without a loading flag, page alone decides the case. For example, a failed page 3 goes
        // back to 2 and ends load-more.
        if (page > 1) {
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void setfilter(int budget, int tag) {
        this.bugget = budget;
        this.tag = tag;
        // Page is reset so that the reply replaces the list instead of being appended to it.
        page = 1;
        mPresenter.requestBill(1, budget, tag, 1, 10);
    }
}
