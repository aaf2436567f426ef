/*
 * Shows a paged two-column staggered grid of collected entries, fetched through
 * MineCollectPresenter with category argument 4 and a page size of 10, and opens
 * ServiceDetailsActivity for a tapped entry. initView attaches the presenter and asks for page 1.
 * onRefresh and onLoadMore set or advance the shared page counter before each request. The
 * onMineListSuccess and onFailure callbacks read that counter to decide whether to replace or
 * append rows and which refresh indicator to finish.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sw.selfpropelledboat.adapter.AllCollectAdapter;
import com.sw.selfpropelledboat.adapter.allconllectitem.AllCollectItem;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.MineCollectBean;
import com.sw.selfpropelledboat.contract.IMineCollectContract;
import com.sw.selfpropelledboat.presenter.MineCollectPresenter;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ServiceCollectFragment extends BaseRefreshFragment<MineCollectPresenter> implements IMineCollectContract.IMineCollectView {
    /**
     * Last page requested, starting at 1; both result callbacks branch on it, so it must be
     * updated before each request.
     */
    private int page = 1;
    /**
     * The adapter's backing list: it is cleared and refilled in place, and adapter positions index
     * straight into it.
     */
    private ArrayList<AllCollectItem> list = new ArrayList<>();
    private AllCollectAdapter mAllCollectAdapter;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.myCollection(4, page, 10);
    }

    @Override
    protected void onLoadMore() {
        // Advanced before the request; onFailure steps it back, so a failed load-more asks for the
        // same page next time.
        page++;
        mPresenter.myCollection(4, page, 10);
    }

    @Override
    public void onShowLoading() {
        // Hides whichever of the empty view or the refresh layout is showing and shows mTvUpload
        // in its place; onHideLoading restores the refresh layout.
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

        mPresenter.myCollection(4, 1, 10);
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAllCollectAdapter = new AllCollectAdapter(list);
        mRv.setAdapter(mAllCollectAdapter);
        // Item spacing of 5 dp and 0 dp, converted to pixels for the current screen.
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(),5), AutoSizeUtils.dp2px(getContext(),0)));
        mAllCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineCollectBean.DataBean.ListBean listBean = list.get(position).getListBean();
            Intent intent = new Intent(getActivity(), ServiceDetailsActivity.class);
            // The item id is turned into a String before it goes into the extra.
            intent.putExtra("id",""+listBean.getItemId());
            getActivity().startActivity(intent);
        });

    }

    @Override
    public void onMineListSuccess(MineCollectBean.DataBean data) {
        if (page == 1) {
            // An empty first page switches to the empty state and returns early, so earlier rows
            // are not cleared.
            if (data == null || data.getList().size() == 0) {
                onDataEmpty();
                return;
            } else onDataShow();
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            // An empty later page tells the layout there is no more data; page keeps its advanced
            // value.
            if (data.getList().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            mRefreshLayout.finishLoadMore();
        }

        // Each entry is wrapped with its sort id and appended, so a second page of 10 after a
        // first page of 10 gives 20 rows.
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
        // A refresh failure only ends the refresh. A load-more failure rolls page back, for
        // example from 3 to 2, so the next load-more asks for page 3 again. Either way the message
        // is shown as a toast.
        if (page == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            page--;
            mRefreshLayout.finishLoadMore();
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLikeSuccess(String msg) {

    }
}
