/*
 * Shows a paged, sortable and filterable list of services for a search term inside a refresh
 * layout supplied by the base fragment. initView creates and attaches the presenter, starts city
 * parsing and the first page request, and wires the adapter and the four header buttons. Each
 * query change (search text, class id, sort tab, filter or reset) stores its value in fields, sets
 * page back to 1 and asks the presenter again. Load-more reuses the same fields with the next
 * page. Results and failures come back through onServiceSuccess and onFail, which use page to
 * decide whether to replace or append to the shared list.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.ServiceSearchAdapter;
import com.sw.selfpropelledboat.base.BaseRefreshFragment;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.SearchBean;
import com.sw.selfpropelledboat.contract.IServiceSearchContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.ServiceSearchPresenter;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.widget.SelectLocationPopupWindow;
import com.sw.selfpropelledboat.ui.widget.ServiceFilterPopupWindow;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务搜索
 */
public class SearchServiceFragment extends BaseRefreshFragment<ServiceSearchPresenter> implements IServiceSearchContract.IServiceSearchView,
        PopupWindow.OnDismissListener, ServiceFilterPopupWindow.SelTaskFiterListener {
    @BindView(R.id.tv_synthesis)
    TextView mTvSynthesis;

    @BindView(R.id.tv_hottest)
    TextView mTvHottest;
    @BindView(R.id.tv_newest)
    TextView mTvNewest;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;


    /**
     * Created lazily on first use and reused afterwards; it also receives the city chosen in the
     * location popup.
     */
    private ServiceFilterPopupWindow mFilterPopupWindow;
    /**
     * Attributes of the host activity's window, changed to dim it while the filter popup is open
     * and restored in onDismiss.
     */
    private WindowManager.LayoutParams mParams;
    private SelectLocationPopupWindow mLocationPopupWindow;
    /**
     * Filled by onParseCitySuccess; stays null until the presenter delivers the parsed cities.
     */
    private List<LocationBean> locationBeanList;

    private ServiceSearchAdapter adapter;
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place so the adapter
     * keeps the same instance.
     */
    private List<SearchBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * One-based page index sent with every request; reset to 1 whenever the query changes.
     */
    private int page = 1;
    /**
     * Sort tab code sent to the presenter: 0 until a tab is tapped, then 1, 2 or 3 for the
     * synthesis, hottest and newest tabs.
     */
    private int type = 0;
    private String faith;
    private String identity;
    private String min;
    private String max;
    private String address;
    private String classId = null;
    private String search;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_serarch_service;
    }

    @Override
    protected void onLoadMore() {
        // Pre-increments page so the request asks for the next page; onFail steps it back if that
        // request fails.
        mPresenter.searchService(type, faith, identity, min, max, classId, address, ++page, search);
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void onShowLoading() {
        // The loading indicator replaces whichever of the empty view or the list is currently on
        // screen.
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
        // Only the list is restored here; an empty view hidden by onShowLoading comes back when
        // onServiceSuccess calls onDataEmpty.
        mTvUpload.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new ServiceSearchPresenter(getActivity());
        mPresenter.attachView(this);

        // The parsed cities arrive later in onParseCitySuccess and feed the location popup.
        mPresenter.parseCityJson();
        // First request uses sort 0 and no filters, with any classId or search stored earlier by
        // setClassId or setSearch while mPresenter was still null.
        mPresenter.searchService(0, null, null, null, null, classId, null, page, search);
        // Pull-to-refresh is turned off; paging happens only through load-more.
        mRefreshLayout.setEnableRefresh(false);
        mParams = getActivity().getWindow().getAttributes();

        adapter = new ServiceSearchAdapter(mContext, list);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
        // The tapped item's id is passed to the details screen as a string extra named "id".
        adapter.setServicelintener(id -> {
            Intent intent = new Intent(getActivity(), ServiceDetailsActivity.class);
            intent.putExtra("id", id + "");
            startActivity(intent);
        });
        mTvFilter.setOnClickListener(mOnSafeClickListener);
        mTvHottest.setOnClickListener(mOnSafeClickListener);
        mTvNewest.setOnClickListener(mOnSafeClickListener);
        mTvSynthesis.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    public void selectCity() {
        showSelectOtherLocationPopupWindow();
    }

    private void showTaskFilterPopupWindow() {
        // Created once; dismissing it runs onDismiss, and its filter and reset callbacks arrive in
        // onFiltrate and onReset.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new ServiceFilterPopupWindow(mContext);
            mFilterPopupWindow.setOnDismissListener(this);
            mFilterPopupWindow.setListener(this);
        }
        mFilterPopupWindow.showAtLocation(mLlTitle, Gravity.END, 0, 0);
        // Alpha 0.6 plus FLAG_DIM_BEHIND dims the activity window until onDismiss sets alpha back
        // to 1 and clears the flag.
        mParams.alpha = 0.6f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(mParams);
        mFilterPopupWindow.setTouchable(true);
        mFilterPopupWindow.update();
    }

    private void showSelectOtherLocationPopupWindow() {
        if (mLocationPopupWindow == null) {
            mLocationPopupWindow = new SelectLocationPopupWindow(mContext);
            // City data is given only when the popup is first built, so it holds whatever
            // locationBeanList was at that moment.
            mLocationPopupWindow.setCityData(locationBeanList);
            mLocationPopupWindow.setOnSelectLocationClickListener(new SelectLocationPopupWindow.ISelectLocationListener() {

                @Override
                public void onSelectLocation(String province, String city, String area) {
                    // The chosen city goes into the filter popup rather than into a request; it
                    // takes effect when that popup reports onFiltrate.
                    mFilterPopupWindow.setCity(city);
                }
            });
        }
        mLocationPopupWindow.showAtLocation(mLlTitle, Gravity.END, 0, 0);
    }

    @Override
    public void onServiceSuccess(SearchBean.DataBean list) {
        // Page 1 replaces the list or shows the empty view; later pages append, or mark the end of
        // data when the page comes back empty. The parameter shadows the field, so this.list is
        // the adapter's list.
        if (page == 1) {
            // Clears a no-more-data state left by an earlier query so load-more works again.
            mRefreshLayout.setNoMoreData(false);
            if (list == null || list.getList().size() == 0) {
                onDataEmpty();
            } else {
                onDataShow();
                this.list.clear();
                this.list.addAll(list.getList());
                adapter.notifyDataSetChanged();
            }
        } else {
            if (list == null || list.getList().size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Closes the load-more indicator after a 300 ms delay.
                mRefreshLayout.finishLoadMore(300);
                this.list.addAll(list.getList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // Rolls back the increment from onLoadMore: a failed request for page 3 leaves page at 2,
        // so the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
            mRefreshLayout.finishLoadMore();
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onParseCitySuccess(List<LocationBean> beans) {
        locationBeanList = beans;
    }

    public void setSearch(String search) {
        this.search = search;
        // New search text restarts from page 1; this request sends sort 0 and no filters while
        // keeping classId.
        page = 1;
        if (mPresenter != null) {
            mPresenter.searchService(0, null, null, null, null, classId, null, page, search);
        }
    }

    @Override
    public void onDismiss() {
        mParams.alpha = 1f;
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(mParams);
    }

    @Override
    public void onFiltrate(String faith, String identity, String min, String max, String address) {
        this.faith = faith;
        this.identity = identity;
        this.min = min;
        this.max = max;
        this.address = address;
        page = 1;
        mPresenter.searchService(type, this.faith, this.identity, this.min, this.max, classId, address, page, search);
    }

    @Override
    public void onReset() {
        // Clears every stored filter and reloads page 1 with the current sort, classId and search.
        faith = null;
        identity = null;
        min = null;
        max = null;
        address = null;
        page = 1;
        mPresenter.searchService(type, faith, identity, min, max, classId, address, page, search);
    }

    /**
     * Colors all three sort tabs as normal, then the tab matching type as selected, and reloads
     * page 1 with the new sort and the stored filters.
     */
    private void setTextType() {
        int selected = ContextCompat.getColor(mContext, R.color.color_333333);
        int normal = ContextCompat.getColor(mContext, R.color.color_777777);
        mTvSynthesis.setTextColor(normal);
        mTvHottest.setTextColor(normal);
        mTvNewest.setTextColor(normal);
        if (type == 1) {
            mTvSynthesis.setTextColor(selected);
        } else if (type == 2) {
            mTvHottest.setTextColor(selected);
        } else if (type == 3) {
            mTvNewest.setTextColor(selected);
        }
        page = 1;
        mPresenter.searchService(type, faith, identity, min, max, classId, address, page, search);
    }

    /**
     * Header click handler: the filter tab opens the popup, and each sort tab sets type before
     * setTextType reloads.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                //筛选
                case R.id.tv_filter:
                    showTaskFilterPopupWindow();
                    break;
                case R.id.tv_hottest:
                    type = 2;
                    setTextType();
                    break;
                case R.id.tv_newest:
                    type = 3;
                    setTextType();
                    break;
                case R.id.tv_synthesis:
                    type = 1;
                    setTextType();
                    break;
                default:
                    break;
            }
        }
    };

    public void setClassId(String classId) {
        // Restarts from page 1; the request is sent only once the presenter exists, otherwise the
        // stored classId is used by the first request in initView.
        this.classId = classId;
        page = 1;
        if (mPresenter != null) {
            mPresenter.searchService(type, faith, identity, min, max, classId, address, page, search);
        }
    }

}
