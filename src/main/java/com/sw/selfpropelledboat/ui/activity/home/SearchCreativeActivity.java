/*
 * Runs a keyword search over creative topics and shows the results in a two-column staggered grid
 * with paged loading, a keyword box and three sort buttons. initView reads the "topic" extra,
 * creates and attaches the presenter and asks for the first page. initData builds the adapter once
 * and wires the item, like and text listeners. The shared fields page, type and topic are written
 * by the intent, the sort taps, the keyboard search action and load-more before each call to
 * searchCreateByTopic. onCreativeSuccess and onFail then read page to decide whether to replace
 * the list, append to it, or step back one page.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.search.CreationSearchAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CreativeTopicBean;
import com.sw.selfpropelledboat.contract.ISearchCreativeContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.SearchCreativePresenter;
import com.sw.selfpropelledboat.utils.KeyBoardUtils;
import com.sw.selfpropelledboat.utils.SpaceItemDecoration;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创意主题搜索详情
 */
public class SearchCreativeActivity extends BaseActivity<SearchCreativePresenter> implements ISearchCreativeContract.ISearchCreativeView, OnRefreshLoadMoreListener, TextView.OnEditorActionListener {
    /**
     * Filled in by SearchCreativeActivity_ViewBinding from activity_search_creative; binding fails
     * if any of these ids is missing or has another view type.
     */
    @BindView(R.id.iv_search_back)
    ImageView mIvSearchBack;
    @BindView(R.id.iv_search_icon)
    ImageView mIvSearchIcon;
    @BindView(R.id.iv_remove)
    ImageView mIvRemove;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_synthesis)
    TextView mTvSynthesis;
    @BindView(R.id.tv_hottest)
    TextView mTvHottest;
    @BindView(R.id.tv_newest)
    TextView mTvNewest;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.nsr_view)
    NestedScrollView mLlEmpty;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    private CreationSearchAdapter mAdapter;
    /**
     * The adapter receives this list when it is constructed; onCreativeSuccess changes it in place
     * with clear and addAll, then notifies the adapter.
     */
    private List<CreativeTopicBean.DataBean> data = new ArrayList<>();
    /**
     * The current keyword. It comes from the intent extra and is replaced by the keyboard search
     * action; sort taps and load-more reuse it.
     */
    private String topic;
    /**
     * page starts at 1 and is reset to 1 for every new query. type is the sort order: 0 for
     * synthesis, 1 for hottest, 2 for newest. A new keyword search keeps the last chosen type.
     */
    private int page, type = 0;
    /**
     * Position of the most recently tapped like; onLikeSuccess applies the result there.
     */
    private int mPosition;
    /**
     * True while a load-more request is waiting for its reply.
     */
    private boolean mLoadingMore;

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_creative;
    }

    @Override
    protected void initView() {
        super.initView();
        page = 1;
        // Pull-down refresh is off and only the load-more listener is set, so a new first page
        // comes only from a sort tap or the keyboard search action.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The presenter is built and attached here, before the first search call below.
        mPresenter = new SearchCreativePresenter();
        mPresenter.attachView(this);
        // 获取传递的搜索关键字
        topic = getIntent().getStringExtra("topic");
        mEtSearch.setText(topic);
        // The first request uses type 0, the field's default, and page 1.
        mPresenter.searchCreateByTopic(topic, type, page);
        mEtSearch.setOnEditorActionListener(this);
        mIvSearchBack.setOnClickListener(view -> finish());
        mTvHottest.setOnClickListener(mOnSafeClickListener);
        mTvSynthesis.setOnClickListener(mOnSafeClickListener);
        mTvNewest.setOnClickListener(mOnSafeClickListener);
        // The remove button uses the same safe-click listener as the sort buttons and is handled
        // in its switch.
        mIvRemove.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // The null check makes setup happen once; running it again would add a second
        // SpaceItemDecoration and widen the gaps.
        if (mAdapter == null) {
            mAdapter = new CreationSearchAdapter(mContext, data);
            mRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mRv.addItemDecoration(new SpaceItemDecoration(15));
            mRv.setAdapter(mAdapter);
        }
        mAdapter.setComprehensiveListener(new CreationSearchAdapter.ISearchCreativeListener() {
            @Override
            public void onItem(String id) {
                Intent intent = new Intent(mContext, CreativeDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void onLike(int id, int position, int state) {
                // Only the latest tapped position is stored, so every like reply is applied to
                // that row. The second argument is always 1 here.
                mPresenter.requestLike(id, 1, state);
                mPosition = position;
            }
        });
        //输入的内容变化的监听
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the box has text; emptying the box, including
                // through iv_remove, hides it again.
                if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    mIvRemove.setVisibility(View.VISIBLE);
                } else {
                    mIvRemove.setVisibility(View.GONE);
                }
            }
        });
    }


    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Each sort tap resets page to 1 and searches again with the stored topic, so the
            // reply replaces the list. iv_remove only clears the box; it does not change topic or
            // the results shown.
            switch (v.getId()) {
                //综合的排序
                case R.id.tv_synthesis:
                    page = 1;
                    type = 0;
                    mPresenter.searchCreateByTopic(topic, type, page);
                    break;
                case R.id.tv_hottest:
                    page = 1;
                    type = 1;
                    mPresenter.searchCreateByTopic(topic, type, page);
                    break;
                case R.id.tv_newest:
                    page = 1;
                    type = 2;
                    mPresenter.searchCreateByTopic(topic, type, page);
                    break;
                case R.id.iv_remove:
                    mEtSearch.setText("");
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


    @Override
    public void onCreativeSuccess(List<CreativeTopicBean.DataBean> bean) {
        // Clear the load-more flag first, so a later onFail does not roll back a page that has
        // already arrived.
        mLoadingMore = false;
        if (page == 1) {
            // 请求的数据为空时显示空布局
            if (bean == null || bean.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                return;
            }
            // 切换回列表
            if (mRefreshLayout.getVisibility() == View.GONE) {
                mLlEmpty.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
        // If a later page comes back empty, the footer is marked as no more data and page stays
        // advanced. For example, an empty page 3 leaves page at 3.
        if (page > 1) { // 上拉加载更多数据
            if (bean.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                data.addAll(bean);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMore();
            }
        } else {
            // A first page replaces the whole list rather than appending to it.
            data.clear();
            data.addAll(bean);
            mRefreshLayout.finishRefresh(500);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String msg) {
        // Roll back only a failed load-more. For example, a failed page 2 sets page to 1, so the
        // next pull asks for page 2 again. A failed first page only shows the toast.
        if (mLoadingMore && page > 1) {
            mLoadingMore = false;
            page = page - 1;
            mRefreshLayout.finishLoadMore();
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onLikeSuccess(BaseBean bean) {
        // Compares the server message with two fixed strings: the first sets the stored row to
        // liked (1), the second to not liked (0). Any other message leaves the row unchanged, but
        // the toast is shown in every case.
        if ("点赞成功".equals(bean.getMsg())) {
            mAdapter.setHasLike(1, mPosition);
        } else if ("取消赞成功".equals(bean.getMsg())) {
            mAdapter.setHasLike(0, mPosition);
        }
        ToastUtils.getInstance(mContext).showToast(bean.getMsg());
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page goes up before the request; onFail undoes the step if the request fails.
        page = page + 1;
        mLoadingMore = true;
        mPresenter.searchCreateByTopic(topic, type, page);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; other actions fall through to the final
        // return.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 获取输入的搜索内容
            String enterContent = mEtSearch.getText().toString();
            // 判断内容是否为空
            if (TextUtils.isEmpty(enterContent)) {
                ToastUtils.getInstance(mContext).showToast("输入内容不能为空哦！");
                return false;
            } else {
                // A new keyword starts again at page 1 but keeps the current sort type.
                page = 1;
                topic = enterContent;
                mPresenter.searchCreateByTopic(topic, type, page);
                if (KeyBoardUtils.isSoftInputShow(this)) {
                    KeyBoardUtils.closeKeybord(mEtSearch, mContext);
                }
            }
        }
        // false is returned on every path, so the event is never consumed and the default IME
        // handling still runs.
        return false;
    }
}
