/*
 * Shows five order lists in a ViewPager under a TabLayout. Each list fragment is given the same
 * argument Bundle with itemize set to 2, and the tab titles come from the mineOrderTab string
 * array. The selected tab is drawn with one shared bold TextView as its custom view. initTab puts
 * it on the first tab, and the listener moves it to each newly selected tab after the old tab's
 * custom view has been removed.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CollectFragmentPageAdapter;
import com.sw.selfpropelledboat.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ObtainFragment extends BaseFragment {
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private TextView mTextView;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected void initView() {
        super.initView();
        // Cleared first so a repeated initView does not add a second set of pages.
        mFragments.clear();
        Bundle bundle = new Bundle();
        bundle.putInt("itemize", 2);
        mFragments.add(new AllOrderFragment());
        mFragments.add(new PendingPaymentOrderFragment());
        mFragments.add(new ProcessingOrderFragment());
        mFragments.add(new AcceptanceOrderFragment());
        mFragments.add(new CommentOrderFragment());
        for (int i = 0; i < mFragments.size(); i++) {
            // All five fragments get the same Bundle instance, so a change to it is seen by every
            // one.
            mFragments.get(i).setArguments(bundle);
        }
        initTab();
        initTabListener();

    }

    private void initTab() {
        String[] mTitle = getResources().getStringArray(R.array.mineOrderTab);
        CollectFragmentPageAdapter pageAdapter = new CollectFragmentPageAdapter(getChildFragmentManager(), 0, mFragments, mTitle);
        mViewPager.setAdapter(pageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With five pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not rebuild a list.
        mViewPager.setOffscreenPageLimit(4);
        // Tab 0 is already selected before the listener is added, so its custom view has to be set
        // here by hand.
        TabLayout.Tab tabAt1 = mTabLayout.getTabAt(0);
        if (mTextView == null) {
            mTextView = new TextView(mContext);
        }
        // applyDimension in pixel units returns 14 unchanged, and that value is then applied as 14
        // sp.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mTextView.setTextColor(getResources().getColor(R.color.color_000000));
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTextView.setText(tabAt1.getText());
        mTextView.setGravity(Gravity.CENTER);
        tabAt1.setCustomView(mTextView);
    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mTextView == null) {
                    mTextView = new TextView(mContext);
                }
                float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                mTextView.setTextColor(getResources().getColor(R.color.color_000000));
                mTextView.setTypeface(Typeface.DEFAULT_BOLD);
                mTextView.setText(tab.getText());
                tab.setCustomView(mTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the old tab as unselected before the new one is selected.
                // Removing the custom view here frees the shared TextView so it can be set on the
                // new tab.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }
}
