/*
 * Shows the recommendation feed in a two-column staggered grid, paged through
 * RecommendPresenter.indexRecommend. onSuccess replaces the list on page 1 and appends on later
 * pages, and onFail rolls the page back after a failed load-more. Adapter callbacks record
 * mPosition before a like or add-to-to-do request, and the result handlers update the item at that
 * index. A prompt bar appears when the stored ONG_LOGIN value is "1"; dismissing it stores "0",
 * and its text opens CrewTasksActivity.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.RecommendAdapter;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.Recommend;
import com.sw.selfpropelledboat.contract.RecommendContract;
import com.sw.selfpropelledboat.presenter.RecommendPresenter;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.mine.CrewTasksActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RecommendFragment extends BaseRefreshFragment<RecommendPresenter> implements RecommendContract.IRecommendView {

    @BindView(R.id.tv_go_crewtask)
    TextView mTvGoCrewtask;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.ll_prompt)
    LinearLayout mLlPrompt;

    private RecommendAdapter adapter;
    private List<Recommend> recommendList = new ArrayList<>();
    /**
     * Page most recently requested; 1 means replace, higher means append.
     */
    private int page = 1;
    /**
     * Adapter position of the item whose like or add-to-to-do request is pending.
     */
    private int mPosition;
    /**
     * Set during load-more so onFail rolls back page instead of finishing a refresh.
     */
    private boolean mLoadingMore;

    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.indexRecommend(page);
    }

    @Override
    protected void onLoadMore() {
        // Incremented before the request; onFail decrements it again if the request fails.
        page++;
        mLoadingMore = true;
        mPresenter.indexRecommend(page);
    }

    @Override
    protected Object getRootView() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onShowLoading() {
        // mTvUpload is shown in place of whichever area is visible, the empty view or the list;
        // onHideLoading hides it and shows the list again.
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
        mPresenter = new RecommendPresenter();
        mPresenter.attachView(this);

        // Reads the stored flag as a String, with "" as the default when nothing is stored.
        String key = (String) SPUtils.get(mContext, "ONG_LOGIN", "");
        if ("1".equals(key)) {
            mLlPrompt.setVisibility(View.VISIBLE);
        }
        adapter = new RecommendAdapter(mContext, recommendList);
        // Two vertical columns, with item spacing of 7 dp and 10 dp.
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(), 7), AutoSizeUtils.dp2px(getContext(), 10)));
        mRv.setAdapter(adapter);
        mPresenter.indexRecommend(page);
        adapter.setListener(new RecommendAdapter.IRecommendListener() {
            @Override
            public void onItemClick(int topicType, int id) {
                Intent intent = null;
                // topicType chooses the details screen: 1 creative, 2 task, 3 service; the task
                // screen gets id as an int, the other two get it as a String.
                switch (topicType) {
                    case 1:
                        intent = new Intent(getActivity(), CreativeDetailsActivity.class);
                        intent.putExtra("id", "" + id);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), TaskDetailsActivity.class);
                        intent.putExtra("id", id);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), ServiceDetailsActivity.class);
                        intent.putExtra("id", id + "");
                        break;

                }
                startActivity(intent);
            }

            @Override
            public void onLike(int id, int position, int likeNumber) {
                // Records the position so onLikeSuccess updates the matching item.
                mPosition = position;
                mPresenter.requestLike(id, 1, likeNumber);
            }

            @Override
            public void onAddDlen(int id, int position) {
                mPosition = position;
                mPresenter.addToDeal(id);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mIvCancel.setOnClickListener(v -> {
            mLlPrompt.setVisibility(View.GONE);
            SPUtils.put(mContext, "ONG_LOGIN", "0");
        });
        mTvGoCrewtask.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CrewTasksActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onSuccess(List<Recommend> recommends) {
        mLoadingMore = false;

        // Page 1 ends the refresh after 500 ms; an empty result shows the empty state and returns
        // before recommendList is touched.
        if (page == 1) {
            mRefreshLayout.finishRefresh(500);
            if (recommends == null || recommends.size() == 0) {
                onDataEmpty();
                return;
            } else {
                onDataShow();
            }
            recommendList.clear();
            recommendList.addAll(recommends);
            adapter.notifyDataSetChanged();
        } else {
            if (recommends.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Only the new range is announced; for example, 20 existing and 10 new items give
            // notifyItemRangeInserted(20, 10).
            int positionStart = recommendList.size();
            recommendList.addAll(recommends);
            adapter.notifyItemRangeInserted(positionStart, recommends.size());
            mRefreshLayout.finishLoadMore(300);
        }
    }

    @Override
    public void onLikeSuccess(BaseBean bean) {
        if (bean != null) {
            Recommend model = recommendList.get(mPosition);
            // likeNumber is stored as a String, so it is parsed, adjusted and written back; "5"
            // becomes "6" after a like message.
            Integer likeNumber = Integer.valueOf(model.getLikeNumber());
            if ("点赞成功".equals(bean.getMsg())) {
                model.setHasLike("1");
                likeNumber += 1;
            } else if ("取消赞成功".equals(bean.getMsg())) {
                model.setHasLike("0");
                likeNumber -= 1;
            }
            model.setLikeNumber(likeNumber + "");
            recommendList.set(mPosition, model);
            adapter.notifyItemChanged(mPosition);
        }
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // A failed load-more gives back the page it added; any other failure ends the refresh.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore(300);
        } else {
            mRefreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void addToDeal(String msg) {
        Recommend model = recommendList.get(mPosition);
        // Only the exact success text sets hasAdd to "1"; every other message sets "0", and the
        // message is shown either way.
        if ("添加到待办成功".equals(msg)) {
            model.setHasAdd("1");
        } else {
            model.setHasAdd("0");
        }
        recommendList.set(mPosition, model);
        adapter.notifyItemChanged(mPosition);
        ToastUtils.getInstance(mContext).showToast(msg);
    }
}
