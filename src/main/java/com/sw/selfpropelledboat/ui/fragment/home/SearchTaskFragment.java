/*
 * Shows a paged, sortable and filterable two-column grid of tasks for a search term, and lets
 * items be added to a to-do list. initView creates and attaches the presenter, sends the first
 * page request, builds the adapter once and starts city parsing. The sort tabs, the filter popup
 * and setSearch keep sort, filter values and search in fields and reload page 1. onLoadMore sends
 * the same fields with the next page. Replies come back through onTaskSuccess, onFail and
 * onDealSuccess, which use page, mLoadingMore and mPosition to decide what to update.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.TaskComprehensiveAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.TaskBean;
import com.sw.selfpropelledboat.contract.ITaskSearchContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.TaskSearchPresenter;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.ui.widget.SelectLocationPopupWindow;
import com.sw.selfpropelledboat.ui.widget.SelfBoatTaskFilterPopupWindow;
import com.sw.selfpropelledboat.utils.SpacesItemDecoration;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 任务搜索
 */
public class SearchTaskFragment extends BaseRefreshFragment<TaskSearchPresenter> implements PopupWindow.OnDismissListener, ITaskSearchContract.ITaskSearchView, SelfBoatTaskFilterPopupWindow.SelTaskFiterListener {

    @BindView(R.id.tv_synthesize)
    TextView mTvSynthesize;
    @BindView(R.id.tv_money_reward)
    TextView mTvMoneyReward;
    @BindView(R.id.tv_newest)
    TextView mTvNewest;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.iv_up)
    ImageView mIvUp;
    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;

    private TaskComprehensiveAdapter mAdapter;

    private WindowManager.LayoutParams mParams;
    /**
     * Adapter position of the item whose add request is pending, read back in onDealSuccess; only
     * one pending position is kept.
     */
    private int mPosition;

    /**
     * Which sort tab is highlighted; the synthesis tab starts selected to match the sort 0 first
     * request.
     */
    private boolean isSynthesize = true;
    private boolean isReward;
    private boolean isNewest;
    private boolean isDown;
    /**
     * Sort code sent with every request: 0 for synthesis, 1 or 2 for the reward tab depending on
     * direction, 3 for newest.
     */
    private int sort = 0;
    /**
     * Direction for the next reward tap: true sends sort 1 with an up arrow, false sends sort 2
     * with a down arrow, and each tap flips it.
     */
    private boolean isUp = true;

    private List<TaskBean.DataBean.ListBean> list = new ArrayList<>();
    private SelfBoatTaskFilterPopupWindow mFilterPopupWindow;
    /**
     * One-based page index; every request asks for 10 items per page.
     */
    private int page = 1;
    /**
     * True only while a load-more request is in flight, so onFail knows whether to roll back page.
     */
    private boolean mLoadingMore;
    /**
     * Starts as an empty string rather than null, so the first request sends an empty search.
     */
    private String search = "";

    /**
     * Filter values from the filter popup, sent with every request including load-more and sort
     * changes.
     */
    private String hasContributions;
    private String taskType;
    private String lowerPrice;
    private String higherPrice;
    private String address;
    private List<LocationBean> locationBeanList;
    private SelectLocationPopupWindow mLocationPopupWindow;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_serarch_list_result;
    }

    @Override
    protected void onLoadMore() {
        // page is pre-incremented for the next page; if the request fails, onFail decrements it
        // again.
        mLoadingMore = true;
        mPresenter.requestTask(null, sort, hasContributions, taskType, lowerPrice,
                higherPrice, address, ++page,10, search);
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void onShowLoading() {
        // The loading indicator replaces whichever of the empty view or the grid is currently
        // shown.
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
        // Only the grid is restored; the empty view returns through isSizeZero on a first-page
        // result.
        mTvUpload.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh is off; paging happens only through load-more.
        mRefreshLayout.setEnableRefresh(false);
        mPresenter = new TaskSearchPresenter(getActivity());
        // The first request below uses sort 0, no filters, page 1 and whatever search setSearch
        // stored before the presenter existed.
        mPresenter.attachView(this);
        //请求接口
        mPresenter.requestTask(null, 0, null, null, null,
                null, null, page,10, search);
        mParams = getActivity().getWindow().getAttributes();
        initListener();

        // Guarded so the adapter, grid layout and spacing decoration are set up only once; each
        // addItemDecoration call adds another decoration.
        if (mAdapter == null) {
            mAdapter = new TaskComprehensiveAdapter(mContext, list);
            mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // Horizontal and vertical spacing of 5 dp and 0 dp, converted to pixels for the
            // current screen.
            mRv.addItemDecoration(new SpacesItemDecoration(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 0)));
            mRv.setAdapter(mAdapter);

        }

        // Item taps open task details with an int extra named "id"; the add action remembers the
        // position so onDealSuccess can update that item.
        mAdapter.setTaskListener(new TaskComprehensiveAdapter.ITaskListener() {

            @Override
            public void onItem(int id) {
                //进入任务详情页
                Intent intent = new Intent(mContext, TaskDetailsActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
            }

            @Override
            public void onAddIsDeal(int id, int position) {
                mPosition = position;
                mPresenter.addToDeal(id);
            }
        });


        // Matches isSynthesize starting true and the sort 0 first request.
        mTvSynthesize.setSelected(true);

        mPresenter.parseCityJson();
    }

    private void initListener() {
        // The fragment itself receives load-more events, which end in onLoadMore.
        mRefreshLayout.setOnLoadMoreListener(this);
        mTvSynthesize.setOnClickListener(mOnSafeClickListener);
        mTvMoneyReward.setOnClickListener(mOnSafeClickListener);
        mTvNewest.setOnClickListener(mOnSafeClickListener);
        mTvFilter.setOnClickListener(mOnSafeClickListener);
    }

    private void showTaskFilterPopupWindow() {
        // Created once and reused; its dismiss goes to onDismiss, and its filter and reset
        // callbacks go to onFiltrate and onReset.
        if (null == mFilterPopupWindow) {
            mFilterPopupWindow = new SelfBoatTaskFilterPopupWindow(mContext);
            mFilterPopupWindow.setOnDismissListener(this);
            mFilterPopupWindow.setListener(this);
        }
        mFilterPopupWindow.showAtLocation(mLlRootView, Gravity.END, 0, 0);
        // Dims the activity window with alpha 0.6 and FLAG_DIM_BEHIND; onDismiss sets alpha back
        // to 1.
        mParams.alpha = 0.6f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(mParams);
        mFilterPopupWindow.setTouchable(true);
        mFilterPopupWindow.update();
    }

    private void showSelectOtherLocationPopupWindow() {
        if (mLocationPopupWindow == null) {
            mLocationPopupWindow = new SelectLocationPopupWindow(mContext);
            // City data is handed over only when the popup is first built.
            mLocationPopupWindow.setCityData(locationBeanList);
            mLocationPopupWindow.setOnSelectLocationClickListener(new SelectLocationPopupWindow.ISelectLocationListener() {

                @Override
                public void onSelectLocation(String province, String city, String area) {
                    // The chosen city is passed into the filter popup and takes effect when that
                    // popup reports onFiltrate.
                    mFilterPopupWindow.setCity(city);
                }
            });
        }
        mLocationPopupWindow.showAtLocation(mLlRootView, Gravity.END, 0, 0);
    }

    /**
     * Syncs the three tab highlights with the flags; the reward icon returns to the neutral sort
     * image whenever the reward tab is not active.
     */
    private void statusChange() {
        mTvMoneyReward.setSelected(isReward);
        mTvNewest.setSelected(isNewest);
        mTvSynthesize.setSelected(isSynthesize);
        if (!isReward){
            mIvUp.setImageResource(R.drawable.sort);
        }
    }

    @Override
    public void onDismiss() {
        mParams.alpha = 1f;
        getActivity().getWindow().setAttributes(mParams);
    }




    /**
     * Stores the text, then requests page 1 with the current sort and filters only if the
     * presenter exists; otherwise initView's first request uses it.
     */
    public void setSearch(String search) {
        this.search = search;
        if (mPresenter != null) {
            // Clears a previous no-more-data state so load-more works for the new query.
            mRefreshLayout.setNoMoreData(false);
            page = 1;
            mPresenter.requestTask(null, sort, hasContributions, taskType, lowerPrice,
                    higherPrice, address,1,10, search);
        }
    }


    @Override
    public void onTaskSuccess(List<TaskBean.DataBean.ListBean> bean) {
        mLoadingMore = false;
        isSizeZero(bean);
        if (bean != null) {
            if (page > 1) {
                if (bean.size() == 0) {
                    // An empty later page marks the end of data for the current query.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    list.addAll(bean);
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishLoadMore();
                }
            } else {
                list.clear();
                list.addAll(bean);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // Only a failed load-more rolls back page: a failed request for page 4 leaves page at 3,
        // so the next load-more asks for page 4 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onDealSuccess(String msg) {
        // The item at mPosition is marked 1 only when the message equals this exact text; any
        // other message marks it 0.
        if ("添加到待办成功".equals(msg)) {
            mAdapter.setHasAdd(1, mPosition);
        } else {
            mAdapter.setHasAdd(0, mPosition);
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onParseCitySuccess(List<LocationBean> beans) {
        locationBeanList = beans;
    }

    @Override
    public void onFiltrate(String hasContributions, String taskType, String lowerPrice, String higherPrice, String address) {
        mRefreshLayout.setNoMoreData(false);
        page = 1;
        this.hasContributions = hasContributions;
        this.taskType = taskType;
        this.lowerPrice = lowerPrice;
        this.higherPrice = higherPrice;
        this.address = address;
        mPresenter.requestTask(null, sort, hasContributions, taskType, lowerPrice,
                higherPrice, address, page,10, search);
    }

    @Override
    public void onReset() {
        // Clears all filters and reloads page 1, keeping sort and search.
        mRefreshLayout.setNoMoreData(false);
        hasContributions = null;
        taskType = null;
        lowerPrice = null;
        higherPrice = null;
        address = null;
        page = 1;
        mPresenter.requestTask(null, sort, hasContributions, taskType, lowerPrice,
                higherPrice, address, page,10, search);
    }

    @Override
    public void selectCity() {
        showSelectOtherLocationPopupWindow();
    }

    /**
     * Acts only on page 1: a null or empty result shows the empty view, anything else shows the
     * grid.
     */
    private void isSizeZero(List list) {
        if (page == 1) {
            if (list == null || list.size() == 0) {
                onDataEmpty();
            } else {
                onDataShow();
            }
        }
    }


    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                //筛选
                case R.id.tv_filter:
                    showTaskFilterPopupWindow();
                    break;
                //综合
                case R.id.tv_synthesize:
                    // Tapping the tab that is already active does nothing.
                    if (isSynthesize) {
                        return;
                    }
                    // Reaching this line means isSynthesize was false, so the flip makes it true
                    // and the reload below always runs.
                    isSynthesize = !isSynthesize;
                    if (isSynthesize) {
                        isNewest = false;
                        isReward = false;
                        sort = 0;
                        page = 1;
                        mRefreshLayout.setNoMoreData(false);
                        // This request sends the stored filter fields, which later load-more
                        // calls also use.
                        mPresenter.requestTask(null, 0, hasContributions, taskType, lowerPrice,
                                higherPrice, address, 1,10, search);
                    }
                    statusChange();
                    break;
                //金额最高
                case R.id.tv_money_reward:
                    // Unlike the other tabs, every reward tap reloads, even when the tab is
                    // already active, because each tap flips the direction.
                    page = 1;
                    mRefreshLayout.setNoMoreData(false);
                    // Example: the first tap sends sort 1 with an up arrow and sets isUp false;
                    // the next tap sends sort 2 with a down arrow and sets isUp true.
                    if (isUp) {
                        sort = 1;
                        isUp = false;
                        mIvUp.setImageResource(R.drawable.arrow_up);
                        mPresenter.requestTask(null, 1, hasContributions, taskType, lowerPrice,
                                higherPrice, address, 1,10, search);
                    } else {
                        sort = 2;
                        isUp = true;
                        mIvUp.setImageResource(R.drawable.arrow_down);
                        mPresenter.requestTask(null, 2, hasContributions, taskType, lowerPrice,
                                higherPrice, address,1, 10, search);
                    }
                    // If the tab was already active, the flags need no change, so the method
                    // returns after the request and the new arrow stays as set.
                    if (isReward) {
                        return;
                    }
                    isReward = !isReward;
                    if (isReward) {
                        isNewest = false;
                        isSynthesize = false;
                    }
                    statusChange();
                    break;
                //最新
                case R.id.tv_newest:
                    // Already on newest: nothing is reloaded.
                    if (isNewest) {
                        return;
                    }
                    isNewest = !isNewest;
                    if (isNewest) {
                        isReward = false;
                        isSynthesize = false;
                        page = 1;
                        mRefreshLayout.setNoMoreData(false);
                        mPresenter.requestTask(null, 3, hasContributions, taskType, lowerPrice,
                                higherPrice, address, 1,10, search);
                        // sort is set after the request, which already passed 3 directly; later
                        // load-more calls read it from here.
                        sort = 3;
                    }
                    statusChange();
                    break;
                default:
                    break;
            }
        }
    };

}
