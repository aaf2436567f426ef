/*
 * Runs a search screen that switches between a history and hot-topic panel and a four-tab result
 * pager. initView creates and attaches a SearchPresenter and asks it for hot topics; onStart asks
 * it for the stored history each time the screen becomes visible. The presenter answers through
 * the view callbacks: onTopicSuccess fills the hot-topic grid, onSetSearchHistory rebuilds the
 * history tags, and onSearchHistoryGone reveals the results and passes the query to all four
 * fragments. A search starts from the keyboard search key, the search icon or a history tag, or
 * from a "search" extra given at launch. A hot topic instead opens SearchCreativeActivity.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.utils.SPUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CollectFragmentPageAdapter;
import com.sw.selfpropelledboat.adapter.SearchHotTopicAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.HotTopicBean;
import com.sw.selfpropelledboat.contract.ISearchContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.SearchPresenter;
import com.sw.selfpropelledboat.ui.fragment.home.SearchAllFragment;
import com.sw.selfpropelledboat.ui.fragment.home.SearchCrewFragment;
import com.sw.selfpropelledboat.ui.fragment.home.SearchServiceFragment;
import com.sw.selfpropelledboat.ui.fragment.home.SearchTaskFragment;
import com.sw.selfpropelledboat.utils.KeyBoardUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchContract.ISearchView,
        TextView.OnEditorActionListener, TagFlowLayout.OnTagClickListener, SearchHotTopicAdapter.ISearchHotTopicListener {

    @BindView(R.id.iv_clear_history)
    ImageView mIvClearHistory;
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlowLayoutHistory;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.layout_search_result)
    LinearLayout mLlSearchResult;
    @BindView(R.id.layout_search_history)
    RelativeLayout mRlSearchHistory;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rv_hot_topic)
    RecyclerView mRvHotTopic;
    @BindView(R.id.iv_search_back)
    ImageView mIvSearchBack;
    @BindView(R.id.iv_search_icon)
    ImageView mIvSearchIcon;
    @BindView(R.id.iv_remove)
    ImageView mIvRemove;


    /**
     * The order is fixed by iniTab: index 0 is all, 1 service, 2 task and 3 crew. Pager positions
     * and tab titles follow this order.
     */
    private List<Fragment> mFragments;
    /**
     * Backs the history tags. onSetSearchHistory replaces it as a whole, and onTagClick indexes it
     * by tag position.
     */
    private List<String> mSearchHistoryList = new ArrayList();
    private SearchHotTopicAdapter mAdapter;
    /**
     * Hot-topic entries shown in the grid. onTopicSuccess appends to this same list before
     * notifying mAdapter, and onHotTopicClick reads it by grid position.
     */
    private List<HotTopicBean.DataBean> list = new ArrayList<>();
    private SearchAllFragment allFragment;
    private SearchCrewFragment crewFragment;
    private SearchTaskFragment taskFragment;
    private SearchServiceFragment serviceFragment;
    /**
     * A single bold TextView is moved to whichever tab is selected. onTabUnselected clears the
     * previous tab's custom view so this view can be attached again.
     */
    private TextView mTextView;
    /**
     * Query supplied at launch. When it is non-empty the screen opens on the results, and cancel
     * finishes the activity instead of going back to history.
     */
    private String search;

    /**
     * 完成view的初始化
     */
    @Override
    protected void initView() {
        super.initView();
        search = getIntent().getStringExtra("search");
        mFragments = new ArrayList<>();
        // The presenter is attached before hotTopic is called, so its replies have a view to
        // deliver to.
        mPresenter = new SearchPresenter(mContext);
        mPresenter.attachView(this);
        mPresenter.hotTopic();
        mAdapter = new SearchHotTopicAdapter(mContext,list);
        mRvHotTopic.setLayoutManager(new GridLayoutManager(mContext,3));
        mRvHotTopic.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        mRvHotTopic.setAdapter(mAdapter);
        // iniTab must run before the launch-query block below, because it creates the four
        // fragments that block calls setSearch on.
        iniTab();
        initTabListener();
        initListener();
      mTabLayout.setTabIndicatorFullWidth(false);
        if (!TextUtils.isEmpty(search)) {
            mEtSearch.setText(search);
            mLlSearchResult.setVisibility(View.VISIBLE);
            mRlSearchHistory.setVisibility(View.GONE);
            taskFragment.setSearch(search);
            crewFragment.setSearch(search);
            allFragment.setSearch(search);
            serviceFragment.setSearch(search);
            // Page 1 is serviceFragment in the order iniTab adds the fragments.
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.getSearchHistory();
    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mTextView == null) {
                    mTextView = new TextView(mContext);
                }
                float size = 16f;
                // COMPLEX_UNIT_PX returns the value unchanged, so s stays 16f. It is then applied
                // as sp, giving 16sp text.
                float s = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, getResources().getDisplayMetrics());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, s);
                mTextView.setTextColor(getResources().getColor(R.color.color_333333));
                mTextView.setTypeface(Typeface.DEFAULT_BOLD);
                mTextView.setText(tab.getText());
                tab.setCustomView(mTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * setupWithViewPager selects tab 0 before initTabListener registers its listener, so the first
     * tab is styled here by hand. Gravity.CENTER is set only on this path.
     */
    private void iniTab() {
        mFragments.clear();
        serviceFragment = new SearchServiceFragment();
        taskFragment = new SearchTaskFragment();
        crewFragment = new SearchCrewFragment();
        allFragment = new SearchAllFragment();
        mFragments.add(allFragment);
        mFragments.add(serviceFragment);
        mFragments.add(taskFragment);
        mFragments.add(crewFragment);
        String[] title = getResources().getStringArray(R.array.searchResultTab);
        // The titles come from R.array.searchResultTab and are paired by index with mFragments, so
        // both need four entries in the same order.
        CollectFragmentPageAdapter adapter = new CollectFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, mFragments, title);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With four pages, a limit of 3 keeps every page within range of any other, so no page is
        // destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        if (mTextView == null) {
            mTextView = new TextView(mContext);
        }
        float size = 16f;
        float s = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, getResources().getDisplayMetrics());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, s);
        mTextView.setTextColor(getResources().getColor(R.color.color_333333));
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTextView.setText(tabAt.getText());
        mTextView.setGravity(Gravity.CENTER);
        tabAt.setCustomView(mTextView);
    }

    private void initListener() {
        mIvClearHistory.setOnClickListener(mOnSafeClickListener);
        mIvSearchBack.setOnClickListener(mOnSafeClickListener);
        mIvSearchIcon.setOnClickListener(mOnSafeClickListener);
        mFlowLayoutHistory.setOnTagClickListener(this);
        mEtSearch.setOnEditorActionListener(this);
        mAdapter.setOnSearchHotTopicListener(this);
        mIvRemove.setOnClickListener(mOnSafeClickListener);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    mIvRemove.setVisibility(View.VISIBLE);
                } else {
                    mIvRemove.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * One listener serves four views and dispatches on the clicked view's id.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                // 清除历史记录
                case R.id.iv_clear_history:
                    // Clearing removes the persisted key, empties the in-memory list and rebuilds
                    // the tags, which leaves the flow layout empty.
                    SPUtils.remove(mContext, "KEY_SEARCH_HISTORY");
                    mSearchHistoryList.clear();
                    setHistory();
                    break;
                case R.id.iv_search_back:
                    cancel();
                    break;
                case R.id.iv_search_icon:
                    mPresenter.search();
                    break;
                case R.id.iv_remove:
                    mEtSearch.setText("");
                    break;
            }
        }
    };

    @Override
    public void onSetSearchHistory(List<String> list) {
        // A null list hides the clear button. Otherwise the clear button is shown, the given list
        // replaces the current one and the tags are rebuilt.
        if (list != null) {
            mSearchHistoryList = list;
            mIvClearHistory.setVisibility(View.VISIBLE);
            setHistory();
        } else {
            mIvClearHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchContentEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.search_content_empty));
    }

    @Override
    public String getSearchContent() {
        return mEtSearch.getText().toString().trim();
    }

    /**
     * The panel switch happens without changing the current tab, so the results appear on
     * whichever page was last shown.
     */
    @Override
    public void onSearchHistoryGone(String search) {
        mLlSearchResult.setVisibility(View.VISIBLE);
        mRlSearchHistory.setVisibility(View.GONE);
        taskFragment.setSearch(search);
        serviceFragment.setSearch(search);
        crewFragment.setSearch(search);
        allFragment.setSearch(search);
    }

    @Override
    public void onTopicSuccess(List<HotTopicBean.DataBean> data) {
        // Entries are appended, not replaced, so each onTopicSuccess call adds to what is already
        // shown.
        list.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    /**
     * A new TagAdapter is built over the current mSearchHistoryList on each call. It must be
     * called again after that list changes, or the tags keep showing the old entries.
     */
    private void setHistory() {
        mFlowLayoutHistory.setAdapter(new TagAdapter<String>(mSearchHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                // Inflating against the flow layout with attachToRoot false gives the item its
                // layout params, while TagFlowLayout adds the view itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, mFlowLayoutHistory, false);
                TextView tv = view.findViewById(R.id.tv_content);
                tv.setBackgroundResource(R.drawable.bg_search_history);
                tv.setText(text);
                return view;
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action triggers a search. Returning false leaves the event
        // unconsumed in every case.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mPresenter.search();
            if (KeyBoardUtils.isSoftInputShow(this)) {
                KeyBoardUtils.closeKeybord(mEtSearch,mContext);
            }
        }
        return false;
    }

    /**
     * There are three outcomes. If launched with a query, the screen always finishes. If the
     * results panel is showing, history is reloaded and shown again. Otherwise the screen
     * finishes, closing the keyboard first when it is open.
     */
    private void cancel() {
        if (!TextUtils.isEmpty(search)) {
            if (KeyBoardUtils.isSoftInputShow(this)) {
                KeyBoardUtils.closeKeybord(mEtSearch,mContext);
            }

            finish();
            return;
        }
        if (mLlSearchResult.getVisibility() == View.VISIBLE) {
            mPresenter.getSearchHistory();
            mRlSearchHistory.setVisibility(View.VISIBLE);
            mLlSearchResult.setVisibility(View.GONE);
        } else {
            if (KeyBoardUtils.isSoftInputShow(this)) {
                KeyBoardUtils.closeKeybord(mEtSearch,mContext);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The box is filled before search runs, so getSearchContent already returns the tapped
        // history entry.
        mEtSearch.setText(mSearchHistoryList.get(position));
        mPresenter.search();
        if (KeyBoardUtils.isSoftInputShow(this)) {
            KeyBoardUtils.closeKeybord(mEtSearch,mContext);
        }
        return false;
    }

    @Override
    public void onHotTopicClick(int position) {
        HotTopicBean.DataBean dataBean = list.get(position);
        mEtSearch.setText(dataBean.getTopic());
        // History stores the topic with a leading "#", so the topic "boat" is saved as "#boat".
        // The activity receives the bare topic under "topic", and no search is started here.
        mPresenter.saveSearchHistory("#" + dataBean.getTopic());
        Intent intent = new Intent(this,SearchCreativeActivity.class);
        intent.putExtra("topic",dataBean.getTopic());
        startActivity(intent);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_search;
    }
}
