/*
 * Hosts five order-list tabs in a ViewPager, and each tab gets itemize set to 1. initView creates
 * the child fragments, gives them their arguments and then calls initTab and initTabListener. Tab
 * titles come from the mineOrderTab string array. One bold TextView is moved to whichever tab is
 * selected, and the tab that loses selection drops it and shows its default look again.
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

public class PurchaseFragment extends BaseFragment {


    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * One view shared by all tabs as the selected tab's custom view. Gravity set in initTab stays
     * on it because the same object is reused.
     */
    private TextView mTextView;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected Object getRootView() {
        return R.layout.fragment_order_all;
    }


    @Override
    protected void initView() {
        super.initView();
        mFragments.clear();//页面清除原数据
        // A single Bundle instance is given to all five child fragments, which read itemize from
        // it when they set up.
        Bundle bundle = new Bundle();
        bundle.putInt("itemize", 1);//订单类型_购买订单传1
        mFragments.add(new AllOrderFragment());
        mFragments.add(new PendingPaymentOrderFragment());
        mFragments.add(new ProcessingOrderFragment());
        mFragments.add(new AcceptanceOrderFragment());
        mFragments.add(new CommentOrderFragment());
        for (int i = 0; i < mFragments.size(); i++) {
            mFragments.get(i).setArguments(bundle);
        }
        initTab();
        initTabListener();
    }

    private void initTab() {
        String[] typesArray = getResources().getStringArray(R.array.mineOrderTab);
        CollectFragmentPageAdapter pageAdapter = new CollectFragmentPageAdapter(
                getChildFragmentManager(),
                0, mFragments, typesArray);
        mViewPager.setAdapter(pageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 4 with five pages keeps all of them in memory, so changing tabs keeps each
        // list and its scroll position.
        mViewPager.setOffscreenPageLimit(4);
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        if (mTextView == null) {
            mTextView = new TextView(mContext);
        }
        // Converting from COMPLEX_UNIT_PX leaves 14 unchanged, so the title is sized at 14 sp.
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, v);
        mTextView.setTextColor(getResources().getColor(R.color.color_000000));
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);
        // getTabAt(0) is non-null only because setupWithViewPager has already built the tabs.
        mTextView.setText(tabAt.getText());
        mTextView.setGravity(Gravity.CENTER);
        tabAt.setCustomView(mTextView);
    }

    private void initTabListener() {

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mTextView == null) {
                    mTextView = new TextView(mContext);
                }
                float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14,
                        getResources().getDisplayMetrics());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, v);
                mTextView.setTextColor(getResources().getColor(R.color.color_000000));
                mTextView.setTypeface(Typeface.DEFAULT_BOLD);
                mTextView.setText(tab.getText());
                tab.setCustomView(mTextView);

            }

            // TabLayout calls this for the old tab before onTabSelected for the new one, so the
            // shared TextView is detached before it is attached again.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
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
