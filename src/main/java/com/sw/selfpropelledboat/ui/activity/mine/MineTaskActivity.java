/*
 * Shows three task fragments as pages of a ViewPager tied to a TabLayout, and passes filter
 * choices from a side popup to the page that is selected. initView collects the fragments, reusing
 * any the fragment manager restored, then builds the adapter and tabs and wires the listeners. The
 * selected tab is drawn with one shared bold TextView that moves from tab to tab. Opening the
 * filter dims the window to 0.7 alpha and the popup's dismiss callback restores it. Both filter
 * callbacks close the popup and call onFiltrate on the fragment of the current tab.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CollectFragmentPageAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.ui.fragment.mine.AllTaskFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.MineParticipateTaskFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.MinePublishTaskFragment;
import com.sw.selfpropelledboat.ui.widget.TaskFilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MineTaskActivity extends BaseActivity implements PopupWindow.OnDismissListener,
        TaskFilterPopupWindow.ITaskFilterListener {
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    /**
     * Pages in tab order; index 0, 1 and 2 must line up with the switch cases in onReset and
     * onFilter, which pick a fragment by selected tab position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private AllTaskFragment allTaskFragment;
    private MineParticipateTaskFragment participateTaskFragment;
    private MinePublishTaskFragment publishTaskFragment;
    /**
     * Window attributes fetched once, when the popup is first built; the same object is reused to
     * set alpha 0.7 on show and 1.0 on dismiss.
     */
    private WindowManager.LayoutParams mParams;
    private TaskFilterPopupWindow mFilterPopupWindow;
    /**
     * One custom tab view shared by every tab; only the selected tab holds it, in bold black 18sp
     * text.
     */
    private TextView mTextView;
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Clicks are routed by view id; only the filter text is handled here.
            switch (v.getId()) {
                case R.id.tv_filter:
                    showTaskPopupWindow();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Clearing first keeps the list at exactly three pages even if initView runs more than
        // once.
        mFragments.clear();
        // After a recreation the fragment manager already holds the pages, so those are reused.
        allTaskFragment = findRestored(AllTaskFragment.class);
        if (allTaskFragment == null) allTaskFragment = new AllTaskFragment();
        participateTaskFragment = findRestored(MineParticipateTaskFragment.class);
        if (participateTaskFragment == null) participateTaskFragment = new MineParticipateTaskFragment();
        publishTaskFragment = findRestored(MinePublishTaskFragment.class);
        if (publishTaskFragment == null) publishTaskFragment = new MinePublishTaskFragment();
        mFragments.add(allTaskFragment);
        mFragments.add(participateTaskFragment);
        mFragments.add(publishTaskFragment);
        // initTab needs mFragments filled because the adapter is built from it; the selection
        // listener is added afterwards, so the first tab gets its styling from initTab rather than
        // from the listener.
        initTab();
        initTabListener();
        initListener();
        mTabLayout.setTabIndicatorFullWidth(false);
    }

    /**
     * Returns the first fragment held by the support fragment manager that is an instance of type,
     * or null when there is none, as on a first launch.
     */
    private <T extends Fragment> T findRestored(Class<T> type) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    private void initListener() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        mTvFilter.setOnClickListener(mOnSafeClickListener);
    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Created lazily; after this the same view is reused for every later selection.
                if (mTextView == null) {
                    mTextView = new TextView(mContext);
                }
                float size = 18f;
                // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so size stays
                // 18 and the text is set to 18sp.
                size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, getResources().getDisplayMetrics());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                mTextView.setTextColor(getResources().getColor(R.color.color_000000));
                mTextView.setTypeface(Typeface.DEFAULT_BOLD);
                mTextView.setText(tab.getText());
                tab.setCustomView(mTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Takes the shared TextView off the tab being left, so that tab falls back to its
                // default look and the view can go to the newly selected tab.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化TabLayout布局
     */
    private void initTab() {
        String[] mData = getResources().getStringArray(R.array.mineTaskTab);
        // Titles come from the mineTaskTab array and are passed along with the fragment list, so
        // the array's order has to match the page order.
        CollectFragmentPageAdapter adapter = new CollectFragmentPageAdapter(getSupportFragmentManager(),
                0, mFragments, mData);
        mViewPager.setAdapter(adapter);
        // With three pages a limit of 2 keeps every fragment loaded from any position; from page
        // 0, pages 1 and 2 both stay alive.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // Tabs exist only after setupWithViewPager, so getTabAt(0) is read here; the first tab is
        // styled by hand because no selection listener is registered yet.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        if (mTextView == null) {
            mTextView = new TextView(mContext);
        }
        float size = 18f;
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, getResources().getDisplayMetrics());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        mTextView.setTextColor(getResources().getColor(R.color.color_000000));
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTextView.setText(tabAt.getText());
        // Gravity is set only here; since the same view object is reused, later tabs keep the
        // centered text.
        mTextView.setGravity(Gravity.CENTER);
        tabAt.setCustomView(mTextView);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_mine_task;
    }

    /**
     * 弹出筛选弹窗
     */
    private void showTaskPopupWindow() {
        // The popup and the window params are built on first use only and reused on each later
        // call.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new TaskFilterPopupWindow(mContext);
            mParams = getWindow().getAttributes();
            mFilterPopupWindow.setOnDismissListener(this);
        }
        mFilterPopupWindow.setOnTaskFilterClickListener(this);
        // Dims the whole activity window to 70% opacity while the popup is shown.
        mParams.alpha = 0.7f;
        // Places the popup at the end edge of the window that holds mLlContainer, with no offset.
        mFilterPopupWindow.showAtLocation(mLlContainer, Gravity.END, 0, 0);
        getWindow().setAttributes(mParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) mOnSafeClickListener = null;
        if (mFilterPopupWindow != null) mFilterPopupWindow.dispose();
        allTaskFragment = null;
        participateTaskFragment = null;
        publishTaskFragment = null;
    }

    /**
     * 弹窗关闭时恢复窗口透明度
     */
    @Override
    public void onDismiss() {
        // mParams stays null until the popup has been opened once, hence the check.
        if (mParams != null) {
            mParams.alpha = 1.0f;
            getWindow().setAttributes(mParams);
        }
    }

    /**
     * 重置筛选条件
     */
    @Override
    public void onReset(int taskType, int state) {
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
        }
        // Sends the chosen type and state to the fragment of the selected tab; a position outside
        // 0 to 2, such as -1 when no tab is selected, reaches no fragment.
        switch (mTabLayout.getSelectedTabPosition()) {
            case 0:
                allTaskFragment.onFiltrate(taskType, state);
                break;
            case 1:
                participateTaskFragment.onFiltrate(taskType, state);
                break;
            case 2:
                publishTaskFragment.onFiltrate(taskType, state);
                break;
        }
    }

    /**
     * 根据筛选条件筛选
     */
    @Override
    public void onFilter(int taskType, int state) {
        if (mFilterPopupWindow != null) {
            mFilterPopupWindow.dismiss();
        }
        // Same routing as onReset, so either callback reaches the page currently in view.
        switch (mTabLayout.getSelectedTabPosition()) {
            case 0:
                allTaskFragment.onFiltrate(taskType, state);
                break;
            case 1:
                participateTaskFragment.onFiltrate(taskType, state);
                break;
            case 2:
                publishTaskFragment.onFiltrate(taskType, state);
                break;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
