/*
 * Shows the user's collected items of every kind in a two-column staggered grid, paged 10 at a
 * time through MineCollectPresenter with the first argument fixed at 0. Each server row is wrapped
 * in an AllCollectItem keyed by its sort value. Tapping a row opens the detail screen that matches
 * that sort. The child buttons add an item to the to-do list or toggle its like. The tapped
 * position is saved, and the success callbacks update that row in place and redraw only it.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.AllCollectAdapter;
import com.sw.selfpropelledboat.adapter.allconllectitem.AllCollectItem;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.MineCollectBean;
import com.sw.selfpropelledboat.contract.IMineCollectContract;
import com.sw.selfpropelledboat.presenter.MineCollectPresenter;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.ManuscriptDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AllCollectFragment extends BaseRefreshFragment<MineCollectPresenter> implements IMineCollectContract.IMineCollectView {

    private AllCollectAdapter mAllCollectAdapter;
    /**
     * Position of the last row whose add or like button was tapped, read back by onLikeSuccess and
     * onAddDealSuccess to know which row to update.
     */
    private int mPostion;
    private int page = 1;
    private boolean mLoadingMore;
    /**
     * Adapter rows, each wrapping one server bean together with its sort value.
     */
    private ArrayList<AllCollectItem> list = new ArrayList<>();

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.myCollection(0, page, 10);
    }

    @Override
    protected void onLoadMore() {
        mLoadingMore = true;
        page++;
        mPresenter.myCollection(0, page, 10);

    }

    @Override
    public void onShowLoading() {
        // Whichever of the empty view or the refresh layout is showing gets hidden, and mTvUpload
        // takes its place until onHideLoading brings the refresh layout back.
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
        // Requests page 1 directly; page already holds 1 at this point.
        mPresenter.myCollection(0, 1, 10);
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        mAllCollectAdapter = new AllCollectAdapter(list);
        mRv.setAdapter(mAllCollectAdapter);
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 0)));

        mAllCollectAdapter.setOnItemClickListener((adapter, view, i) -> {
            MineCollectBean.DataBean.ListBean t = list.get(i).getListBean();
            // Sort values 1 to 4 each open a different detail activity, and any other value does
            // nothing. Task ids are passed as they are, while the other three kinds are sent as
            // strings.
            switch (t.getSort()) {
                case 1://灵感
                    //跳转创意详情页
                    Intent intent = new Intent(getActivity(), CreativeDetailsActivity.class);
                    intent.putExtra("id", t.getItemId() + "");
                    getActivity().startActivity(intent);

                    break;
                case 2://任务
                    //跳转任务详情页
                    Intent intent1 = new Intent(getActivity(), TaskDetailsActivity.class);
                    intent1.putExtra("id", t.getItemId());
                    getActivity().startActivity(intent1);
                    break;
                case 3://稿件
                    //跳转稿件详情页
                    Intent intent2 = new Intent(getActivity(), ManuscriptDetailsActivity.class);
                    intent2.putExtra("id", t.getItemId() + "");
                    getActivity().startActivity(intent2);
                    break;
                case 4://服务
                    //跳转服务详情页
                    Intent intent3 = new Intent(getActivity(), ServiceDetailsActivity.class);
                    intent3.putExtra("id", t.getItemId() + "");
                    getActivity().startActivity(intent3);
                    break;
            }
        });
        mAllCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_add://加入待办
                    // The bean's id is sent here, not the itemId that the detail screens use.
                    MineCollectBean.DataBean.ListBean t = list.get(position).getListBean();
                    mPostion = position;
                    mPresenter.addToDeal(t.getId());
                    break;
                default://点赞/取消点赞
                    MineCollectBean.DataBean.ListBean t2 = list.get(position).getListBean();
                    // Any child view other than iv_add lands here. The requested state is the
                    // inverse of hasLike, for example 0 becomes 1, and the middle argument is
                    // fixed at 1.
                    int like = t2.getHasLike();
                    mPostion = position;
                    if (like == 0) {
                        like = 1;
                    } else {
                        like = 0;
                    }
                    mPresenter.requestLike(t2.getId(), 1, like);
                    break;
            }
        });

    }

    @Override
    public void onMineListSuccess(MineCollectBean.DataBean listBeans) {
        // An empty first page clears the rows already loaded and shows the empty view.
        mLoadingMore = false;
        if (page == 1) {
            if (listBeans == null || listBeans.getList().size() == 0) {
                list.clear();
                mAllCollectAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
                onDataEmpty();
                return;
            }
            onDataShow();
            list.clear();
            // Old rows are dropped only once a non-empty first page has arrived; the loop below
            // refills the list from the new page.
            mRefreshLayout.finishRefresh(300);
        } else {
            // An empty later page ends load-more and leaves the rows and the advanced page counter
            // as they are.
            if (listBeans.getList().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                mRefreshLayout.finishLoadMore(300);
            }
        }
        // Both the first-page path and the later-page path reach this loop, which wraps each bean
        // in order.
        for (int i = 0; i < listBeans.getList().size(); i++) {
            MineCollectBean.DataBean.ListBean bean = listBeans.getList().get(i);
            AllCollectItem allCollectItem = new AllCollectItem(bean.getSort(), bean);
            list.add(allCollectItem);
        }
        mAllCollectAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // A failed load-more steps the page back, for example from 3 to 2; finishRefresh is called
        // in both cases.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLikeSuccess(String msg) {
        MineCollectBean.DataBean.ListBean t = list.get(mPostion).getListBean();
        int likes = t.getLikeNumber();

        // The count changes only for these two exact server messages; any other message leaves the
        // bean untouched but still redraws the row. For example, a like count of 7 becomes 8 after
        // a like.
        if ("点赞成功".equals(msg)) {
            //点赞数加1
            t.setLikeNumber(likes + 1);
            t.setHasLike(1);
        } else if ("取消赞成功".equals(msg)) {
            //点赞数减1
            likes--;
            t.setHasLike(0);
            t.setLikeNumber(likes);
        }
        // The bean is updated in place, then wrapped in a new AllCollectItem that replaces the
        // entry at the saved position.
        AllCollectItem item  = new AllCollectItem(t.getSort(),t);
        list.set(mPostion, item);
        mAllCollectAdapter.notifyItemChanged(mPostion);

    }

    @Override
    public void onAddDealSuccess(String bean) {
        MineCollectBean.DataBean.ListBean t = list.get(mPostion).getListBean();
        // The add flag is toggled locally, 0 to 1 or any other value to 0, without reading the
        // reply text.
        int add = t.getHasAdd();
        if(add == 0){
            add = 1;
        }else{
            add = 0;
        }
        t.setHasAdd(add);
        AllCollectItem item  = new AllCollectItem(t.getSort(),t);
        list.set(mPostion, item);
        mAllCollectAdapter.notifyItemChanged(mPostion);

    }
}
