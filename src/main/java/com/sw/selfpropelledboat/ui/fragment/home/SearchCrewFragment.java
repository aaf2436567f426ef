/*
 * Lists crew members found by a search, paged through a SearchCrewPresenter that is created and
 * attached in initView. Each fetch passes the stored query and a page number. onCrewSuccess
 * replaces the list on page 1 and appends on later pages, and onFailure undoes a failed page step.
 * The adapter reports follow and profile taps by position: profile opens the member's home page
 * keyed by phone, and follow sends a concern request whose result is applied to the row at the
 * stored position. setSearch restarts from page 1.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CrewAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.SeamanBean;
import com.sw.selfpropelledboat.contract.ISearchCrewContract;
import com.sw.selfpropelledboat.presenter.SearchCrewPresenter;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCrewFragment extends BaseRefreshFragment<SearchCrewPresenter> implements ISearchCrewContract.ISearchCrewView {

    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    private List<SeamanBean.DataBean> data = new ArrayList<>();
    private CrewAdapter adapter;
    private int page  = 1;
    private boolean mLoadingMore;
    private String search;
    /**
     * Row of the last follow request; onConcrenSuccess updates this row, so it always reflects the
     * most recent tap.
     */
    private int mPosition;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_serarch_service;
    }

    @Override
    protected void onLoadMore() {
        mLoadingMore = true;
        // Requests the next page, e.g. 2 after the first, and leaves page at that value so
        // onCrewSuccess takes the append branch.
        mPresenter.getBoatPartner(search,++page);
    }

    @Override
    public void onShowLoading() {
        // Swaps whichever of the empty layout or the list is visible for the upload view;
        // onHideLoading shows the list again.
        if(mLlEmpty.getVisibility() ==View.VISIBLE){
            mTvUpload.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }else {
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
        mPresenter = new SearchCrewPresenter();
        mPresenter.attachView(this);
        // The first fetch uses the query stored by an earlier setSearch, which only fetches once
        // the presenter exists.
        mPresenter.getBoatPartner(search,page);
        mRefreshLayout.setEnableRefresh(false);
        // The layout's title row is hidden on this screen.
        mLlTitle.setVisibility(View.GONE);

        adapter = new CrewAdapter(mContext, data);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
        adapter .setLintenter(new CrewAdapter.CrewLintenter() {
            @Override
            public void onAttention(int position) {
                mPosition = position;
                mPresenter.concernOthers(data.get(position).getPhone());
            }

            @Override
            public void onProfile(int position) {
                Intent intent = new Intent(getActivity(), MineHomePageActivity.class);
                intent.putExtra("phone", data.get(position).getPhone());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void onCrewSuccess(List<SeamanBean.DataBean> list) {
        mLoadingMore = false;
        if(page==1){
            // An empty first page shows the empty state and leaves the old rows in place; a
            // non-empty one replaces them.
            if (list == null || list.size() == 0) {
                onDataEmpty();
                return;
            }
            // 有数据
            onDataShow();
            data.clear();
            data.addAll(list);
            adapter.notifyDataSetChanged();
        }else {
            // An empty later page switches the footer to no-more-data without touching the rows.
            if (list == null || list.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            mRefreshLayout.finishLoadMore(300);
            data.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String s) {
        ToastUtils.getInstance(mContext).showToast(s);
        // Only a load-more failure rolls back: e.g. a failed page 3 sets page to 2, so the next
        // load-more retries 3.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onConcrenSuccess(String message) {
        SeamanBean.DataBean dataBean = data.get(mPosition);
        // The follow and unfollow confirmation messages set the flag to 1 or 0; any other message
        // leaves it unchanged but still redraws the row.
        if("添加关注成功".equals(message)){
            dataBean.setHasConcern(1);
        }else if("取消关注成功".equals(message)){
            dataBean.setHasConcern(0);
        }
        data.set(mPosition, dataBean);
        adapter.notifyItemChanged(mPosition);
    }


    public void setSearch(String search) {
        this.search = search;
        // The page resets at once, but the fetch only happens after initView has created the
        // presenter.
        page=1;
        if(mPresenter!=null){
            mRefreshLayout.setNoMoreData(false);
            mPresenter.getBoatPartner(search,page);
        }
    }
}
