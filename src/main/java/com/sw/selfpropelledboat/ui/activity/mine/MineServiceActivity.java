/*
 * Shows the user's services as three fragment pages with a tab strip linked to the pager; the
 * toolbar's navigation button finishes the activity. initView fills the fragment list, then
 * initTab builds the adapter and styles tab 0. initTabListener then moves one shared bold TextView
 * to each newly selected tab and removes it from the tab being left.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.sw.selfpropelledboat.ui.fragment.mine.AllServiceFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.InTransactionServiceFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.ObtainedServiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的->服务
 */
public class MineServiceActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab)
    TabLayout mTabLayout;

    /**
     * Page fragments in the order they are added. The list is cleared before filling, so it holds
     * exactly three even if initView runs again.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Shared custom view for the selected tab; only one tab holds it at a time.
     */
    private TextView mTextView;

    @Override
    protected int getResLayout() {
        return R.layout.activity_mine_service;
    }

    @Override
    protected void initView() {
        super.initView();
        mFragments.clear();
        mFragments.add(new AllServiceFragment());
        mFragments.add(new InTransactionServiceFragment());
        mFragments.add(new ObtainedServiceFragment());

        mToolbar.setNavigationOnClickListener(v -> finish());

        // initTab must run before initTabListener, because the listener is added after tab 0
        // already holds mTextView.
        initTab();
        initTabListener();
    }

    private void initTab() {
        String[] mineServiceTab = getResources().getStringArray(R.array.mineServiceTab);
        //1.Viewpager适配
        CollectFragmentPageAdapter pageAdapter = new CollectFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, mFragments, mineServiceTab);
        mViewPager.setAdapter(pageAdapter);
        //2.TabLayout与viewpager进行关联
        mTabLayout.setupWithViewPager(mViewPager);
        //3.默认选中第一个，设置样式
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (mTextView == null) mTextView = new TextView(mContext);
        // With COMPLEX_UNIT_PX, the 18 comes back unchanged, so the text size below is 18sp.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18f, getResources().getDisplayMetrics());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);//设置字体大小
        mTextView.setTextColor(getResources().getColor(R.color.color_000000));//选中字体颜色
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);//选中加粗
        mTextView.setText(tab.getText());//设置文本内容
        // Centering set here persists for later tabs because the listener reuses this same
        // TextView.
        mTextView.setGravity(Gravity.CENTER);//居中显示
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
                // Dropping the custom view from the tab being left frees mTextView for the newly
                // selected tab.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
