/*
 * Hosts five collection lists as fragments in a ViewPager tied to a TabLayout, with tab titles
 * from a string array. The selected tab's title is drawn in a custom bold TextView. A single such
 * view is created and moved between tabs: selecting a tab attaches it with that tab's text, and
 * unselecting a tab removes the custom view. initTab styles the first tab directly, because the
 * listener is only added after the adapter is set.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CollectFragmentPageAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.ui.fragment.mine.AllCollectFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.CreationCollectFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.ServiceCollectFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.SubmissionCollectFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.TaskCollectFragment;

import java.util.ArrayList;
import java.util.List;

public class MineCollectActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * The order here matches the tab titles by index, so the array's first title labels
     * AllCollectFragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * One view shared by all tabs; it sits on whichever tab was last selected.
     */
    private TextView mTextView;

    @Override
    protected void initView() {
        super.initView();
        // Emptied first so a repeated initView does not append a second set of five.
        mFragments.clear();
        mFragments.add(new AllCollectFragment());
        mFragments.add(new CreationCollectFragment());
        mFragments.add(new TaskCollectFragment());
        mFragments.add(new SubmissionCollectFragment());
        mFragments.add(new ServiceCollectFragment());

        mToolbar.setNavigationOnClickListener(v -> finish());
        int mColor = ContextCompat.getColor(mContext, R.color.color_333333);
        initTab(mColor);
        initTabListener(mColor);
        mTabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_mine_collect;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    private void initTab(int color) {
        String[] titles = getResources().getStringArray(R.array.mineCollectTab);
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older setUserVisibleHint callbacks for the
        // fragments.
        CollectFragmentPageAdapter adapter = new CollectFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, mFragments, titles);

        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With a limit of 4, all five pages stay created: the current one plus four others.
        mViewPager.setOffscreenPageLimit(4);

        // Tab 0 is styled here because it is selected before the listener below exists.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (mTextView == null) {
            mTextView = new TextView(mContext);
        }
        float TEXT_SIZE = 14;
        // applyDimension with a pixel unit returns its input unchanged, so textSize is 14 and the
        // text is set to 14 sp.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, getResources().getDisplayMetrics());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mTextView.setTextColor(color);
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);


        mTextView.setText(tab.getText());
        mTextView.setGravity(Gravity.CENTER);
        tab.setCustomView(mTextView);
    }

    private void initTabListener(int mColor) {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (mTextView == null) {
                    mTextView = new TextView(mContext);
                }
                float TEXT_SIZE = 14;
                float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, getResources().getDisplayMetrics());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                mTextView.setTextColor(mColor);
                mTextView.setTypeface(Typeface.DEFAULT_BOLD);
                mTextView.setText(tab.getText());
                tab.setCustomView(mTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view frees the shared TextView before the next selected tab
                // takes it.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
