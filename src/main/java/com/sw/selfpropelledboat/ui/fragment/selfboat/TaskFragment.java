/*
 * Shows a paged two-column task list that the user can reorder (comprehensive, amount in two
 * directions, newest), narrow by category and by a filter popup, pull to refresh and extend by
 * loading more. Every query goes through the presenter's requestTask with the current sort code,
 * filter fields, category fields, page and a page size of 10, and results come back through
 * onTaskSuccess or onFail. The page counter and mLoadingMore are shared between the listeners and
 * these callbacks: a new query resets page to 1, load-more increments it before requesting, and a
 * failed load-more steps it back. Popups dim the activity window through one shared LayoutParams
 * object that onDismiss restores.
 */
package com.sw.selfpropelledboat.ui.fragment.selfboat;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.TaskComprehensiveAdapter;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseFragment;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.TaskBean;
import com.sw.selfpropelledboat.contract.ITaskContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.TaskPresenter;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.ui.widget.ClassificationPopupWindow;
import com.sw.selfpropelledboat.ui.widget.SelectLocationPopupWindow;
import com.sw.selfpropelledboat.ui.widget.SelfBoatTaskFilterPopupWindow;
import com.sw.selfpropelledboat.utils.SpaceItemDecoration;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能概要：任务 fragment
 */

public class TaskFragment extends BaseFragment<TaskPresenter> implements
        PopupWindow.OnDismissListener,
        ITaskContract.ITaskView,
        SelfBoatTaskFilterPopupWindow.SelTaskFiterListener,
        OnLoadMoreListener, ClassificationPopupWindow.mClassLintener, OnRefreshListener {
    /**
     * The view fields below are filled in by TaskFragment_ViewBinding from the layout ids and set
     * back to null when it unbinds.
     */
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    protected RecyclerView mRv;
    /**
     * Empty-state view, swapped in place of the refresh layout by isSizeZero when the first page
     * comes back empty.
     */
    @BindView(R.id.nsr_view)   //空数据
     NestedScrollView mLlEmpty;
    @BindView(R.id.tv_classification)
    TextView mTvClassification;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    /**
     * Arrow images beside the amount tab; the amount click swaps them, and statusChange resets
     * both whenever the amount tab is not selected.
     */
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.iv_up)
    ImageView mIvUp;
    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @BindView(R.id.tv_synthesize)
    TextView mTvSynthesize;
    @BindView(R.id.tv_money_reward)
    TextView mTvMoneyReward;
    @BindView(R.id.tv_newest)
    TextView mTvNewest;

    private TaskComprehensiveAdapter mAdapter;
    private SelfBoatTaskFilterPopupWindow mFilterPopupWindow;
    private ClassificationPopupWindow mClassificationPopupWindow;
    private SelectLocationPopupWindow mLocationPopupWindow;
    /**
     * Host activity window attributes, taken once so the popups can set alpha 0.6 and onDismiss
     * can set 1.0 on the same object.
     */
    private WindowManager.LayoutParams mParams;

    /**
     * Which sort tab is selected; each sort click clears the other two when it sets its own, and
     * statusChange mirrors them onto the tabs. Comprehensive starts selected.
     */
    private boolean isSynthesize = true;
    private boolean isReward;
    private boolean isNewest;
    /**
     * When true, the next amount tap sends sort 1 and flips this to false; when false, the tap
     * sends sort 2 and flips it back to true.
     */
    private boolean isUp = true;
    private boolean isDown;

    /**
     * Filter values from the filter popup; null means no filter, and onReset sets all five back to
     * null.
     */
    private String lowerPrice;//金额最小值
    private String higherPrice;//金额最大值
    private String hasContributions;//是否有贡献值
    private String address;//地址
    private String taskType;//任务类型

    /**
     * Sent with every later request (refresh, load more, filter, classification), so those keep
     * the chosen order.
     */
    private int sort=0;//排序 0 综合，1、2 金额，3 最新
    private List<LocationBean> locationBeanList;
    /**
     * Rows shown by the adapter; onTaskSuccess replaces or extends it and then notifies the
     * adapter.
     */
    private List<TaskBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Set in onAddIsDeal and read in onDealSuccess, so the server's answer is applied to the row
     * that was tapped.
     */
    private int mPosition;//添加到待办的位置
    /**
     * Classification choice set by onClassify; item stays null and sortId and category stay 0
     * until a category is picked.
     */
    private String item= null;
    private int sortId=0;
    private int category=0;
    @Override
    protected Object getRootView() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached here, before the first request, which asks for the
        // current page with sort 0 and no filters.
        mPresenter = new TaskPresenter(getActivity());
        mPresenter.attachView(this);
        mPresenter.requestTask(item, 0, null, null, null, null, null, page, 10, sortId, category);
        mTvSynthesize.setSelected(isSynthesize);//synthesize
        mParams = getActivity().getWindow().getAttributes();
        // The parsed city list arrives later in onParseCitySuccess and is handed to the location
        // popup.
        mPresenter.parseCityJson();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new TaskComprehensiveAdapter(mContext, list);
        mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRv.addItemDecoration(new SpaceItemDecoration(15));//间距
        mRv.setAdapter(mAdapter);
        // A card tap opens the details screen with the task id under "id"; an add tap remembers
        // the row position before asking the presenter.
        mAdapter.setTaskListener(new TaskComprehensiveAdapter.ITaskListener() {
            @Override
            public void onItem(int id) {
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
    }

    private void initListener() {
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mTvSynthesize.setOnClickListener(mOnSafeClickListener);
        mTvMoneyReward.setOnClickListener(mOnSafeClickListener);
        mTvNewest.setOnClickListener(mOnSafeClickListener);
        mTvClassification.setOnClickListener(mOnSafeClickListener);
        mTvFilter.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * Handles the header tabs. Each sort tab resets page to 1, re-enables load more and requests
     * page 1 with its sort code before updating the tab state.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                //综合
                case R.id.tv_synthesize:
                    // Tapping the comprehensive tab while it is selected does nothing, so the
                    // toggle below can only turn it on.
                    if (isSynthesize) {
                        return;
                    }
                    isSynthesize = !isSynthesize;
                    if (isSynthesize) {
                        isNewest = false;
                        isReward = false;
                        sort=0;
                        page = 1;
                        mRefreshLayout.setNoMoreData(false);
                        mPresenter.requestTask(item, 0, hasContributions, taskType, lowerPrice, higherPrice, address, 1, 10, sortId, category);
                    }
                    statusChange();
                    break;
                //金额奖赏
                case R.id.tv_money_reward:
                    // Unlike the other tabs, this one requests on every tap, even when already
                    // selected, so repeated taps alternate the direction: the first sends 1, the
                    // second 2, the third 1 again.
                    page = 1;
                    mRefreshLayout.setNoMoreData(false);
                    if(isUp){
                        sort=1;
                        isUp=false;
                        mIvUp.setImageResource(R.drawable.arrow_up);
                        mIvDown.setImageResource(R.drawable.arrow_down_black);
                        mPresenter.requestTask(item, 1, hasContributions, taskType, lowerPrice, higherPrice, address, 1, 10, sortId, category);
                    }else {
                        sort=2;
                        isUp=true;
                        mIvDown.setImageResource(R.drawable.arrow_down);
                        mIvUp.setImageResource(R.drawable.arrow_up_black);
                        mPresenter.requestTask(item, 2, hasContributions, taskType, lowerPrice, higherPrice, address, 1, 10, sortId, category);
                    }
                  // If amount was already selected, the return skips statusChange, which keeps the
                  // arrow images just set.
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
                    // Same early return as the comprehensive tab; the request already passes 3
                    // directly, and sort is stored afterwards for later requests.
                    if (isNewest) {
                        return;
                    }
                    isNewest = !isNewest;
                    if (isNewest) {
                        isReward = false;
                        isSynthesize = false;
                        page = 1;
                        mRefreshLayout.setNoMoreData(false);
                        mPresenter.requestTask(item, 3, hasContributions, taskType, lowerPrice, higherPrice, address, 1, 10, sortId, category);
                        sort=3;

                    }
                    statusChange();
                    break;

                case R.id.tv_classification:
                    // The label request goes out before the popup is created in the next call;
                    // onSuccessSkiil writes into this popup field.
                    mPresenter.selectSkiil();
                    showClassificationPopupWindow();
                    break;

                case R.id.tv_filter:
                    showTaskFilterPopupWindow();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 筛选
     */
    private void showTaskFilterPopupWindow() {
        // Built once and reused; this fragment is both its dismiss listener and its result
        // listener, receiving onFiltrate, onReset and selectCity.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new SelfBoatTaskFilterPopupWindow(mContext);
            mFilterPopupWindow.setOnDismissListener(this);
            mFilterPopupWindow.setListener(this);
        }
        mFilterPopupWindow.showAtLocation(mLlRootView, Gravity.END, 0, 0);

        // Dims the activity behind the popup; onDismiss restores the alpha.
        mParams.alpha = 0.6f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(mParams);
        mFilterPopupWindow.setTouchable(true);
        mFilterPopupWindow.update();
    }

    /**
     * 分类
     */
    private void showClassificationPopupWindow() {
        if (mClassificationPopupWindow == null) {
            mClassificationPopupWindow = new ClassificationPopupWindow(mContext);
            mClassificationPopupWindow.setOnDismissListener(this);
            mClassificationPopupWindow.setLintener(this);
        }
        mClassificationPopupWindow.setOnType(2);
        mClassificationPopupWindow.showAtLocation(mLlRootView, Gravity.NO_GRAVITY, 0, 0);

        mParams.alpha = 0.6f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(mParams);
        mClassificationPopupWindow.setTouchable(true);
        mClassificationPopupWindow.update();
    }

    /**
     * 所在地
     */
    private void showSelectOtherLocationPopupWindow() {
        // Built once; the city list is passed only at creation. It opens from the filter popup's
        // selectCity, so mFilterPopupWindow exists when a city is chosen, and only the city
        // reaches it.
        if (mLocationPopupWindow == null) {
            mLocationPopupWindow = new SelectLocationPopupWindow(mContext);
            mLocationPopupWindow.setCityData(locationBeanList);
            mLocationPopupWindow.setOnSelectLocationClickListener(new SelectLocationPopupWindow.ISelectLocationListener() {
                @Override
                public void onSelectLocation(String province, String city, String town) {
                    mFilterPopupWindow.setCity(city);
                }
            });
        }
        mLocationPopupWindow.showAtLocation(mLlRootView, Gravity.END, 0, 0);
    }

    @Override
    public void onDismiss() {
        mParams.alpha = 1.0f;
        getActivity().getWindow().setAttributes(mParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses and drops the popups so a recreated view builds fresh ones bound to live
        // windows.
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
            mFilterPopupWindow = null;
        }
        if (mClassificationPopupWindow != null) {
            mClassificationPopupWindow.dismiss();
            mClassificationPopupWindow = null;
        }

        mAdapter = null;
    }

    /**
     * Syncs the three tabs' selected state with the flags, and puts both arrows back to their
     * unselected images when amount is not the active sort.
     */
    private void statusChange() {
        mTvMoneyReward.setSelected(isReward);
        mTvNewest.setSelected(isNewest);
        mTvSynthesize.setSelected(isSynthesize);
        if (!isReward) {
            mIvUp.setImageResource(R.drawable.arrow_up_black);
            mIvDown.setImageResource(R.drawable.arrow_down_black);
        }

    }

    /**
     * page is the last page requested; mLoadingMore is true only between onLoadMore and its
     * response.
     */
    private int page = 1;
    private boolean mLoadingMore;

    @Override
    public void onTaskSuccess(List<TaskBean.DataBean.ListBean> taskBean) {
        mLoadingMore = false;
        // isSizeZero runs before the branch below and only acts when page is 1.
        isSizeZero(taskBean);
        if (taskBean != null) {
            // On a later page, an empty result marks the end of the data and leaves the list
            // untouched; otherwise rows are appended. On page 1, the list is replaced.
            if (page > 1) {
                if(taskBean.size()==0){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                list.addAll(taskBean);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMore();
            } else {
                list.clear();
                list.addAll(taskBean);

                // Closes the refresh header after a 200 ms delay.
                mRefreshLayout.finishRefresh(200);

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDealSuccess(String message) {
        // An exact match on this message marks the row as added (1); any other text marks it as
        // not added (0). The toast shows the message in both cases.
        if("添加到待办成功".equals(message)){
            mAdapter.setHasAdd(1, mPosition);
        }else {

            mAdapter.setHasAdd(0, mPosition);
        }

        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onSuccessSkiil(BaseBean<List<LabelBean>> baseBean) {
        // Fills the classification popup that was created in the same click that sent the request.
        mClassificationPopupWindow.setDatas(baseBean);
    }

    @Override
    public void onParseCitySuccess(List<LocationBean> citys) {
        locationBeanList = citys;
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
        mPresenter.requestTask(item, sort, hasContributions, taskType, lowerPrice, higherPrice, address, 1, 10, sortId, category);
    }

    @Override
    public void onReset() {
        // Clears every filter but keeps the sort and classification, then reloads page 1.
        mRefreshLayout.setNoMoreData(false);
        hasContributions = null;
        taskType = null;
        lowerPrice = null;
        higherPrice = null;
        address = null;
        page = 1;
        mPresenter.requestTask(item, sort, hasContributions, taskType, lowerPrice, higherPrice, address, 1, 10, sortId, category);
    }

    @Override
    public void selectCity() {
        showSelectOtherLocationPopupWindow();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // The pre-increment means that on page 1 this requests page 2; onFail undoes the increment
        // if the request fails.
        mLoadingMore = true;
        mPresenter.requestTask(item, sort, hasContributions, taskType, lowerPrice, higherPrice, address, ++page, 10, sortId, category);
    }

    private void isSizeZero(List list) {
        // Only the first page decides between the empty view and the list; when the first page has
        // rows, the list is shown again after having been hidden.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                if (mRefreshLayout.getVisibility() == View.GONE) {
                    mLlEmpty.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFail(String message) {
        // A failed load-more steps page back, so the next attempt asks for the same page again;
        // for example, page 3 becomes 4 in onLoadMore and returns to 3 here. Any other failure
        // just closes the refresh header.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }
    @Override
    public void onClassify(int type, int item, int classify, String content) {
        mRefreshLayout.setNoMoreData(false);

        page = 1;
        this.category = type;
        this.sortId = item;
        this.item=classify+"";
        mTvClassification.setText(content);
        mPresenter.requestTask(this.item, sort, hasContributions, taskType, lowerPrice, higherPrice, address, page, 10, sortId, category);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Keeps the sort, filters and classification, re-enables load more and reloads page 1.
        mRefreshLayout.setNoMoreData(false);
        page = 1;
        mPresenter.requestTask(item, sort, hasContributions, taskType, lowerPrice, higherPrice, address, page, 10, sortId, category);
    }
}
