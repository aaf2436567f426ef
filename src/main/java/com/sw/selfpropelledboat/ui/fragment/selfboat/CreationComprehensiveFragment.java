/*
 * Shows a paged list of creation items in a two-column staggered grid, with pull-to-refresh,
 * load-more, item taps that open CreativeDetailsActivity, and like toggling. initView attaches a
 * CreationPresenter and asks for page 1. onRefresh, onLoadMore and setClassIfy also call
 * requestCreation, and the presenter answers through onCreationSuccess, onLikeSuccess or onFail.
 * The page field is shared by all of these: it decides whether a reply replaces or extends the
 * list, and it is rolled back when a load-more fails.
 */
package com.sw.selfpropelledboat.ui.fragment.selfboat;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sw.selfpropelledboat.adapter.CreationComprehensiveAdapter;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.CreationBean;
import com.sw.selfpropelledboat.contract.ICreationContract;
import com.sw.selfpropelledboat.presenter.CreationPresenter;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.utils.SpaceItemDecoration;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CreationComprehensiveFragment extends BaseRefreshFragment<CreationPresenter>implements ICreationContract.ICreationView{


    private CreationComprehensiveAdapter mAdapter;
    /**
     * Replaced with 1 in initView before the first request is sent, so this starting value never
     * reaches the presenter.
     */
    private int page = 0x99999;
    /**
     * Set only while a load-more request is outstanding, so that onFail knows to undo the page
     * increment.
     */
    private boolean mLoadingMore;
    /**
     * Backing list handed to the adapter. Replies are copied into it with clear and addAll, so the
     * adapter keeps seeing the same list object.
     */
    private List<CreationBean.DataBean> list = new ArrayList<>();
    private int category = 0;//类别id
    private int sortId = 0;//类别id
    private int item = 0;
    /**
     * Adapter position of the most recent like tap. Only one is kept, so onLikeSuccess updates
     * whichever item was tapped last.
     */
    private int mPosition;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.requestCreation(2,category, sortId, item,page,10);
    }

    @Override
    protected void onLoadMore() {
        mLoadingMore = true;
        // The pre-increment sends the next page number: for example, page 2 becomes a request for
        // 3. If that request fails, onFail takes page back to 2.
        mPresenter.requestCreation(2,category, sortId, item,++page,10);
    }

    @Override
    public void onShowLoading() {
        if (mLlEmpty.getVisibility() == View.VISIBLE ){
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
        page = 1;
        // The presenter is attached before any request is sent because its replies come back to
        // this view. The leading 2 in every requestCreation call is this tab's fixed value, where
        // the newest and popular tabs send 3 and 1, and every call ends with 10.
        mPresenter = new CreationPresenter();
        mPresenter.attachView(this);
        mPresenter.requestCreation(2,category, sortId, item,page,10);
        mAdapter = new CreationComprehensiveAdapter(mContext,list);
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRv.addItemDecoration(new SpaceItemDecoration(15));
        mRv.setAdapter(mAdapter);
        mAdapter.setComprehensiveListener(new CreationComprehensiveAdapter.IComprehensiveListener() {
            @Override
            public void onItem(String id) {
                Intent intent = new Intent(mContext, CreativeDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void onLike(int id, int position, int status) {
                mPresenter.requestLike(id,1,status);
                mPosition = position;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /******************************************ICreationView*****************************************/

    @Override
    public void onCreationSuccess(List<CreationBean.DataBean> list) {
        // The branch follows the current page field. Page 1 (initial load, refresh or a new
        // filter) replaces the list, and a higher page appends to it. An empty later page ends
        // load-more with no more data. A null list changes nothing beyond isSizeZero, which on
        // page 1 shows the empty view.
        mLoadingMore = false;
        isSizeZero(list);

        if (list != null) {
            if (page > 1){
                if (list.size() == 0){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    this.list.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishLoadMore();
                }
            }else {
                this.list.clear();
                this.list.addAll(list);
                mRefreshLayout.finishRefresh(500);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLikeSuccess(BaseBean bean) {
        // Only the two exact server messages for a like and an unlike update the item at
        // mPosition, to 1 or 0, and show a toast. Any other message is ignored without a toast.
        if (bean != null){
            if ("点赞成功".equals(bean.getMsg())) {
                mAdapter.setHasLike(1,mPosition);
                ToastUtils.getInstance(mContext).showToast(bean.getMsg());
            }else if ("取消赞成功".equals(bean.getMsg())) {
                mAdapter.setHasLike(0,mPosition);
                ToastUtils.getInstance(mContext).showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onFail(String message) {
        // Undoing the load-more increment lets the next load-more ask for the same page again.
        // Both finish calls run, so whichever indicator is active stops.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.getInstance(mContext).showToast(message);
    }

    /**
     * 初次进入判断集合是否为空
     * @param list
     */
    private void isSizeZero(List list){
        // Pages after the first never toggle the empty view, so an empty load-more keeps the
        // existing list on screen.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                onDataEmpty();
            }else{
                onDataShow();
            }
        }
    }

    /**
     * 分类点击调用
     * @param category
     * @param sortId
     * @param item
     */
    public void setClassIfy(int category, int sortId, int item) {
        // Stores the filter so that later refreshes and load-mores reuse it. Restarting from page
        // 1 makes the reply replace the current list.
        page=1;
        this.category = category;
        this.sortId = sortId;
        this.item = item;
        mPresenter.requestCreation(2,category, sortId, item,page,10);
    }
}
