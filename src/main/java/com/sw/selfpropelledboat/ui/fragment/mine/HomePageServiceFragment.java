/*
 * Lists the service items from a user's home page (type "3", keyed by the "phone" argument) in a
 * vertical list backed by ServiceAdapter. Each page reply is appended to the list the adapter was
 * given. A service tap opens its detail screen with the id as a string. No load-more flag is kept,
 * so page alone decides how a failure is handled.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sw.selfpropelledboat.adapter.ServiceAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.HomePageBean;
import com.sw.selfpropelledboat.contract.IHomePageContract;
import com.sw.selfpropelledboat.presenter.HomePagePresenter;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页服务列表界面
 */
public class HomePageServiceFragment extends BaseRefreshFragment<HomePagePresenter> implements IHomePageContract.IHomePageView {
    private ServiceAdapter adapter;
    /**
     * Rows handed to ServiceAdapter. onHomePageSuccess adds to this same list with addAll before
     * notifying the adapter.
     */
    private List<HomePageBean.DataBean> data = new ArrayList<>();

    private String phone;
    private int page = 1;

    @Override
    protected void onRefresh() {

    }


    @Override
    protected void onLoadMore() {
        // Raised before the request. onFild lowers it again on failure.
        page++;
        mPresenter.requestHomePage(phone, "3", page);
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
        mPresenter.requestHomePage(phone, "3", page);

        adapter = new ServiceAdapter(mContext, data);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
        // The listener supplies only the service id, which is sent on as a string extra.
        adapter.setServicelintener(id -> {
            Intent intent = new Intent(getActivity(), ServiceDetailsActivity.class);
            intent.putExtra("id", id + "");
            getActivity().startActivity(intent);
        });
    }

    @Override
    public void onHomePageSuccess(List<HomePageBean.DataBean> data) {
        if (page == 1) {
            if (data.size() == 0) {
                onDataEmpty();
            } else {
                onDataShow();
            }
        }
        // An empty reply on any page stops further load-more; on page 1 the empty view has already
        // been shown above.
        if (data.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (page > 1) {
            mRefreshLayout.finishLoadMore(1000);
        }
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeSuccess(String suc) {

    }

    @Override
    public void onAddDeal(String msg) {

    }

    @Override
    public void onFild(String msg) {
        // Failure handling is judged by page rather than a flag. Any failure while page > 1 steps
        // back one page (page 4 becomes 3) and finishes load-more. A failure on page 1 changes
        // nothing.
        if (page > 1) {
            page--;
            mRefreshLayout.finishLoadMore();
        }
    }
}
