/*
 * Shows the user's orders as three fragment pages under a tab strip, with a filter popup on the
 * right that jumps to a page. initView fills the fragment list, builds the pager and tabs, then
 * attaches listeners. The tabs share one bold TextView that moves to whichever tab is selected.
 * Tapping the filter text shows the popup and dims the window through the shared mParams. The
 * popup's reset and filter callbacks dismiss it and pick a page by index, its dismiss callback
 * restores full opacity, and the popup is disposed when the activity is destroyed.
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CollectFragmentPageAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.ui.fragment.mine.ObtainFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.OrderAllFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.PurchaseFragment;
import com.sw.selfpropelledboat.ui.widget.OrderFilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的->订单
 */
public class MineOrderActivity extends BaseActivity implements OrderFilterPopupWindow.IOrderFilterListener, PopupWindow.OnDismissListener {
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
     * Page fragments in the order they are added. onReset and onFilter select pages 0, 1 and 2 by
     * index and rely on this order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Single TextView used as the custom view of whichever tab is selected. It is created in
     * initTab and reused by the tab listener.
     */
    private TextView mTextView;

    //筛选弹窗
    private OrderFilterPopupWindow mFilterPopupWindow;
    /**
     * The window's own attributes object, saved when the popup is first created. Showing the popup
     * sets alpha to 0.7 on it and dismissing sets it back to 1.0. It stays null until the popup is
     * first shown.
     */
    private WindowManager.LayoutParams mParams;

    @Override
    protected int getResLayout() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // Clearing first keeps the list at exactly three entries if initView runs again on this
        // instance.
        mFragments.clear();
        mFragments.add(new OrderAllFragment());
        mFragments.add(new PurchaseFragment());
        mFragments.add(new ObtainFragment());

        // Order matters: the tab listener is added after initTab has styled tab 0, so that first
        // styling does not go through the listener.
        initTab();
        initTabListener();
        initListener();
    }

    private void initTab() {
        String[] mineOrdeHeadTab = getResources().getStringArray(R.array.mineOrdeHeadTab);
        //1.Viewpager适配
        CollectFragmentPageAdapter pageAdapter = new CollectFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, mFragments, mineOrdeHeadTab);
        mViewPager.setAdapter(pageAdapter);
        //2.TabLayout与viewpager进行关联
        mTabLayout.setupWithViewPager(mViewPager);
        //3.默认选中第一个，设置样式
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (mTextView == null) mTextView = new TextView(mContext);
        // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so size is 18 and the
        // text size set below is 18sp.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18f, getResources().getDisplayMetrics());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);//设置字体大小
        mTextView.setTextColor(getResources().getColor(R.color.color_000000));//选中字体颜色
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);//选中加粗
        mTextView.setText(tab.getText());//设置文本内容
        mTextView.setGravity(Gravity.CENTER);//居中显示
        // Gravity is set only here. The listener reuses the same TextView instance, so the
        // centering carries over to later tabs.
        tab.setCustomView(mTextView);
    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mTextView == null) mTextView = new TextView(mContext);
                float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18f, getResources().getDisplayMetrics());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);//设置字体大小
                mTextView.setTextColor(getResources().getColor(R.color.color_000000));//选中字体颜色
                mTextView.setTypeface(Typeface.DEFAULT_BOLD);//选中加粗
                mTextView.setText(tab.getText());//设置文本内容
                tab.setCustomView(mTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the shared TextView from the tab being left lets the next selected tab
                // take it as its custom view; the other tabs show their default view.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initListener() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        // The click handler switches on the view id, and only tv_filter is handled.
        mTvFilter.setOnClickListener(mOnSafeClickListener);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_filter:
                    showFilterPopupWindow();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 弹出筛选弹窗
     */
    private void showFilterPopupWindow() {
        // The popup, its dismiss listener and mParams are set up once and reused on later shows.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new OrderFilterPopupWindow(mContext);
            mParams = getWindow().getAttributes();
            mFilterPopupWindow.setOnDismissListener(this);
        }
        mFilterPopupWindow.setOnOrderFilterClickListener(this);
        // Alpha is written to mParams before the popup shows, but it only reaches the window
        // through setAttributes after showAtLocation.
        mParams.alpha = 0.7f;
        mFilterPopupWindow.showAtLocation(mLlContainer, Gravity.RIGHT, 0, 0);
        getWindow().setAttributes(mParams);
    }

    /**
     * 重置
     */
    @Override
    public void onReset() {
        // The null check covers a callback arriving before the popup exists. After dismissing,
        // page 0 (OrderAllFragment) is shown.
        if (mFilterPopupWindow != null) mFilterPopupWindow.dismiss();
        mViewPager.setCurrentItem(0);

    }

    /**
     * 确定筛选
     */
    @Override
    public void onFilter(boolean mineBought, boolean mineReceived) {
        if (mFilterPopupWindow != null) mFilterPopupWindow.dismiss();
        // One side chosen shows its tab (我买到的 1, 我卖出的 2); none or both show 全部.
        mViewPager.setCurrentItem(mineBought == mineReceived ? 0 : mineBought ? 1 : 2);
    }

    @Override
    public void onDismiss() {
        // mParams is null if the popup was never shown, and then nothing is restored.
        if (mParams != null) {
            mParams.alpha = 1.0f;
            getWindow().setAttributes(mParams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose runs after super.onDestroy, and only if the popup was ever created.
        if (mFilterPopupWindow != null) mFilterPopupWindow.dispose();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

}
