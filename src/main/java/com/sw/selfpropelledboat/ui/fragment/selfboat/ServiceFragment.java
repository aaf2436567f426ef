/*
 * Shows a list of hot service categories above a two-column, paged grid of recommended services,
 * with pull-to-refresh and load-more from the inherited refresh layout. The ServicePresenter
 * fetches both lists and calls back onServiceSuccess and onRecommendService, or onFail. The page
 * field is shared by those callbacks and the refresh/load-more handlers. Category taps open
 * ClassIfyActivity or SearchActivity, and grid taps open ServiceDetailsActivity with the item id.
 */
package com.sw.selfpropelledboat.ui.fragment.selfboat;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.SelfBoatRecommendChildItemAdapter;
import com.sw.selfpropelledboat.adapter.SelfBoatServiceAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.RecommendServiceBean;
import com.sw.selfpropelledboat.bean.ServiceBean;
import com.sw.selfpropelledboat.contract.IServiceContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.ServicePresenter;
import com.sw.selfpropelledboat.ui.activity.home.SearchActivity;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.ClassIfyActivity;
import com.sw.selfpropelledboat.utils.SpaceItemDecoration;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ServiceFragment extends BaseRefreshFragment<ServicePresenter> implements IServiceContract.IServiceView {

    @BindView(R.id.tv_all_classification)
    TextView mTvAllClassification;
    @BindView(R.id.tv_all_ification)
    TextView mTvAllIfication;
    @BindView(R.id.ry_service)
    RecyclerView mRyService;
    /**
     * list backs the hot-category adapter and data backs the recommendation grid. Both are mutated
     * in place so the adapters keep the same list instances.
     */
    private SelfBoatServiceAdapter adapter;
    private List<ServiceBean.DataBean> list = new ArrayList<>();
    private List<RecommendServiceBean.DataBean> data = new ArrayList<>();
    private SelfBoatRecommendChildItemAdapter mRecommendAdapter;
    /**
     * 1-based page of recommendations last requested; onRecommendService uses it to decide between
     * replacing and appending.
     */
    private int page = 1;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_service;
    }

    /**
     * A refresh reloads both the categories and the first recommendation page.
     */
    @Override
    protected void onRefresh() {
        page = 1;
        mPresenter.hotService();
        mPresenter.recommendForYou(page);
    }

    /**
     * page is advanced before the request so the callback sees the page it is answering; onFail
     * steps it back.
     */
    @Override
    protected void onLoadMore() {
        page++;
        mPresenter.recommendForYou(page);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached here, so the requests below and every later
        // refresh depend on initView having run.
        mPresenter = new ServicePresenter();
        mPresenter.attachView(this);
        mPresenter.hotService();
        mPresenter.recommendForYou(page);

        mTvAllClassification.setOnClickListener(mOnSafeClickListener);
        mTvAllIfication.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter wraps the same list instance that onServiceSuccess refills.
        adapter = new SelfBoatServiceAdapter(mContext, list);
        mRyService.setLayoutManager(new LinearLayoutManager(mContext));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(15);
        spaceItemDecoration.isSpaceItemTopAndRight(true);
        mRyService.addItemDecoration(spaceItemDecoration);
        mRyService.setAdapter(adapter);
        // onItemClick passes the tapped name to SearchActivity as the "search" extra; a null name
        // becomes the text "null" through the string concatenation.
        adapter.setLintener(new SelfBoatServiceAdapter.BoatServiceLintener() {
            @Override
            public void onAllClick() {
                startActivity(new Intent(getActivity(), ClassIfyActivity.class));
            }

            @Override
            public void onItemClick(String name) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("search", "" + name);
                startActivity(intent);
            }
        });


        //商品推荐
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        mRv.addItemDecoration(new SpaceItemDecoration(5));
        mRecommendAdapter = new SelfBoatRecommendChildItemAdapter(R.layout.item_self_boat_service_recommend_child, data);
        mRv.setAdapter(mRecommendAdapter);
        // The click position indexes data directly, so data must stay in step with what the
        // adapter shows.
        mRecommendAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), ServiceDetailsActivity.class);
            intent.putExtra("id", "" + data.get(position).getId());
            startActivity(intent);
        });
        mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 0)));
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh only when the list is scrolled to the top
                int topRowVerticalPosition;
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    topRowVerticalPosition = 0;
                } else {
                    // getTop of the first attached child is negative once that row is partly
                    // scrolled off, e.g. -20, which disables refresh; an empty list counts as top
                    // 0 and keeps it enabled.
                    topRowVerticalPosition = recyclerView.getChildAt(0).getTop();
                }
                mRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the click-listener field once the fragment is destroyed.
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    /**
     * Both labels open the same ClassIfyActivity. OnSafeClickListener sits between the view and
     * these handlers.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_all_classification:
                    startActivity(new Intent(getActivity(), ClassIfyActivity.class));
                    break;
                case R.id.tv_all_ification:
                    startActivity(new Intent(getActivity(), ClassIfyActivity.class));
                    break;
            }

        }
    };

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * The hot list is replaced wholesale, and this callback is where the refresh indicator is
     * ended. A null result leaves both the list and the indicator as they were.
     */
    @Override
    public void onServiceSuccess(List<ServiceBean.DataBean> classItem) {
        if (classItem != null) {
            mRefreshLayout.finishRefresh();
            list.clear();
            list.addAll(classItem);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed load-more is undone so the next attempt asks for the same page again. Example: page
     * 3 fails, page becomes 2, and the next onLoadMore requests 3 again. A failed first page stays
     * at 1.
     */
    @Override
    public void onFail(String str) {
        ToastUtils.getInstance(mContext).showToast(str);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    /**
     * Page 1 replaces the grid, or switches to the empty view when nothing came back. Later pages
     * append, and an empty later page marks the end of data.
     */
    @Override
    public void onRecommendService(List<RecommendServiceBean.DataBean> dataBeans) {
        if (page == 1) {
            if (dataBeans == null || dataBeans.size() == 0) {
                onDataEmpty();
            } else {
                onDataShow();
                this.data.clear();
                this.data.addAll(dataBeans);
                mRecommendAdapter.notifyDataSetChanged();
            }
        } else {
            if (dataBeans == null || dataBeans.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Only the new rows are announced. Example: 10 items plus 8 new ones gives start
                // 10 and inserts positions 10 to 17.
                int start = this.data.size();
                this.data.addAll(dataBeans);
                mRecommendAdapter.notifyItemRangeInserted(start, dataBeans.size());
                mRefreshLayout.finishLoadMore(300);
            }
        }

    }
}
