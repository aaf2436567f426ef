/*
 * Builds the home screen: a tab bar over a three-page pager (a focus feed, a recommend feed and an
 * interactive feed), plus publish, sign and search buttons. initView fills mFragments, then
 * initTab wires the adapter and custom tab views, and only after that initTabListener attaches the
 * styling listener, so the first selection is styled by hand. Reselecting the first tab opens a
 * filter popup whose four callbacks become FocusFragment.onFilter codes. The publish button opens
 * a type popup whose callbacks start publishing screens. mViewPrompt is a red-point view on the
 * first tab that showRedPoint shows and selecting that tab hides, with MainActivity told in both
 * cases.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.HomeFragmentPageAdapter;
import com.sw.selfpropelledboat.base.BaseFragment;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishCreationActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishServiceFirstStepActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishTaskActivity;
import com.sw.selfpropelledboat.ui.activity.home.SearchActivity;
import com.sw.selfpropelledboat.ui.activity.mine.CrewTasksActivity;
import com.sw.selfpropelledboat.ui.widget.FocusFilterPopWindow;
import com.sw.selfpropelledboat.ui.widget.PublishTypePopWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements FocusFilterPopWindow.IFocusFilterListener,
        PublishTypePopWindow.IPublishTypeListener, PopupWindow.OnDismissListener {
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_publish)
    ImageView mIvPublish;
    @BindView(R.id.iv_sign)
    ImageView mIvSign;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;

    private String[] mTitles;

    /**
     * Pages in tab order: index 0 is focusFragment, 1 and 2 follow, and the tab count comes from
     * this list through the adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private FocusFilterPopWindow mFilterPopWindow;

    private PublishTypePopWindow mPublishTypePopWindow;
    private FocusFragment focusFragment;

    /**
     * Window attributes of the host activity, taken when the publish popup is first built and
     * written back with full opacity in onDismiss.
     */
    private WindowManager.LayoutParams mParams;

    /**
     * Red-point view inside the first tab's custom view; null until initTab runs.
     */
    View mViewPrompt;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        mTitles = getResources().getStringArray(R.array.homeTabName);
        // Cleared so that running initView again rebuilds three pages instead of appending three
        // more.
        mFragments.clear();

        focusFragment = new FocusFragment();
        mFragments.add(focusFragment);
        mFragments.add(new RecommendFragment());
        mFragments.add(new InteractiveFragment());
        initTab();
        initTabListener();
        initListener();
        // Runs after initTab, so the tabs it affects already exist.
        mTabLayout.setTabIndicatorFullWidth(false);

    }

    private void initListener() {
        mIvPublish.setOnClickListener(mOnSafeClickListener);
        mIvSign.setOnClickListener(mOnSafeClickListener);
        mRlSearch.setOnClickListener(mOnSafeClickListener);
    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab gets a custom view in initTab, so this lookup expects a non-null view
                // for each position.
                View view = tab.getCustomView();
                TextView tv_tab_name = view.findViewById(R.id.tv_tab_name);
                // Only the first tab has an arrow icon and a red point; selecting it clears the
                // red point and sets the activity's count back through setMsgCount(0, 0).
                if (tab.getPosition() == 0) {
                    ImageView iv_tab_icon = view.findViewById(R.id.iv_tab_icon);
                    if (mViewPrompt == null) {
                        mViewPrompt = view.findViewById(R.id.view_prompt);
                    }
                    if (mViewPrompt.getVisibility() == View.VISIBLE) {
                        mViewPrompt.setVisibility(View.GONE);
                        ((MainActivity) getActivity()).setMsgCount(0, 0);
                    }
                    iv_tab_icon.setVisibility(View.VISIBLE);
                }
                tv_tab_name.setSelected(true);
                tv_tab_name.setTypeface(Typeface.DEFAULT_BOLD);
                tv_tab_name.setTextColor(getResources().getColor(R.color.color_000000));
                // Keeps the pager in step when a tab is picked by touch; when the pager moves
                // first, this repeats the same index.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tv_tab_name = view.findViewById(R.id.tv_tab_name);
                tv_tab_name.setSelected(false);
                tv_tab_name.setTypeface(Typeface.DEFAULT);
                tv_tab_name.setTextColor(getResources().getColor(R.color.color_484848));
                if (tab.getPosition() == 0) {
                    ImageView iv_tab_icon = view.findViewById(R.id.iv_tab_icon);
                    iv_tab_icon.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A second tap on the already selected first tab is the gesture that opens the
                // filter menu.
                if (tab.getPosition() == 0) {
                    showFocusPop();
                }
            }
        });
    }

    private void showFocusPop() {
        // Created once at 119 by 175 dp and reused; the listener is set on every show so it always
        // points at this fragment.
        if (mFilterPopWindow == null) {
            int width = DensityUtils.dp2px(mContext, 119);
            int height = DensityUtils.dp2px(mContext, 175);
            mFilterPopWindow = new FocusFilterPopWindow(width, height, mContext);
        }
        mFilterPopWindow.setOnFocusFilterListener(this);
        // Anchored below the whole tab bar, shifted 20 dp right.
        mFilterPopWindow.showAsDropDown(mTabLayout, DensityUtils.dp2px(mContext, 20), 0);
    }

    private void showPublishTypePopupWindow() {
        if (mPublishTypePopWindow == null) {
            // Full-screen popup built once; its dismiss listener and mParams are set in the same
            // branch, so mParams is non-null whenever onDismiss fires.
            mPublishTypePopWindow = new PublishTypePopWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, mContext);
            mPublishTypePopWindow.setOnDismissListener(this);
            mParams = getActivity().getWindow().getAttributes();
        }
        mPublishTypePopWindow.setOnPublishTypeListener(this);
        mPublishTypePopWindow.showAsDropDown(mIvPublish, 0, 0);
    }

    private void initTab() {
        HomeFragmentPageAdapter adapter = new HomeFragmentPageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, mFragments);
        mViewPager.setAdapter(adapter);
        // Starts on the second page, which is why the loop below styles tab 1 as selected: the
        // selection listener is not yet attached when this happens.
        mViewPager.setCurrentItem(1);
        // With three pages, a limit of 2 keeps all of them alive, so switching tabs does not
        // rebuild any page.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);

        // Must run after setupWithViewPager, because the tab views it adjusts exist only once the
        // tabs are created.
        reduceMarginsInTabs(mTabLayout, 10);

        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            //给每个Tab设置对应的视图
            if (i == 0) {
                // The first tab uses a layout with an arrow icon and a red point; the rest use a
                // plain layout.
                tab.setCustomView(R.layout.tab_item_home_focus);
            } else {
                tab.setCustomView(R.layout.tab_item_home_normal);
            }
            if (i == 0) {
                ImageView imageView = tab.getCustomView().findViewById(R.id.iv_tab_icon);
                mViewPrompt = tab.getCustomView().findViewById(R.id.view_prompt);
                imageView.setImageResource(R.drawable.arrow_down);
                // Hidden until the first tab is selected; onTabSelected makes it VISIBLE and
                // onTabUnselected INVISIBLE, so after the first visit it keeps its space.
                imageView.setVisibility(View.GONE);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                // mTitles is indexed by tab position, so the string array needs at least as many
                // entries as there are pages.
                textView.setText(mTitles[i]);
            } else {
                if (i == 1) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                    textView.setSelected(true);
                    textView.setTextColor(getResources().getColor(R.color.color_000000));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                textView.setText(mTitles[i]);
            }
        }
    }

    /**
     * Treats the TabLayout's first child as the strip holding one view per tab and sets each tab's
     * left and right margin to marginScale; the value goes in as raw pixels, so 10 means 10 px,
     * not 10 dp.
     */
    public void reduceMarginsInTabs(TabLayout tabLayout, int marginScale) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < tabStripGroup.getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);

                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = marginScale;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = marginScale;
                }
            }

            // Margins changed on existing layout params take effect only after a new layout pass.
            tabLayout.requestLayout();
        }
    }

    @Override
    public void onAll() {
        // Filter codes passed on: 0 all, 1 creations only, 2 tasks only, 3 services only.
        focusFragment.onFilter(0);
    }

    @Override
    public void onOnlyCreation() {
        focusFragment.onFilter(1);
    }

    @Override
    public void onOnlyTask() {
        focusFragment.onFilter(2);
    }

    @Override
    public void onOnlyService() {
        focusFragment.onFilter(3);
    }


    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each popup exists only if it was opened at least once, hence the null checks.
        if (mFilterPopWindow != null) {
            mFilterPopWindow.dispose();
        }

        if (mPublishTypePopWindow != null) {
            mPublishTypePopWindow.dispose();
        }
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Dispatches on view id, so one listener serves all three buttons bound in
            // initListener.
            switch (view.getId()) {
                case R.id.iv_publish:
                    showPublishTypePopupWindow();
                    break;
                case R.id.iv_sign:
                    // The cast through the raw Class type is needed because
                    // Class<CrewTasksActivity> cannot be cast straight to Class<Activity>.
                    startActivity((Class<Activity>) (Class) CrewTasksActivity.class);
                    break;
                case R.id.rl_search:
                    startActivity((Class<Activity>) (Class) SearchActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onPublicCreation() {
        startActivity((Class<Activity>) (Class) PublishCreationActivity.class);
    }

    @Override
    public void onPublishTask() {
        startActivity((Class<Activity>) (Class) PublishTaskActivity.class);
    }

    @Override
    public void onPublishService() {
        startActivity((Class<Activity>) (Class) PublishServiceFirstStepActivity.class);
    }

    @Override
    public void onDismiss() {
        // Sets the activity window back to full opacity when the publish popup closes.
        mParams.alpha = 1f;
        getActivity().getWindow().setAttributes(mParams);
    }

    /**
     * 选中指定的tab
     * @param position
     */
    public void selectTab(int position){
        // Moving the pager also moves the linked tab, and the selection listener then applies the
        // bold style.
        mViewPager.setCurrentItem(position);
    }

    public void showRedPoint(){
        // The red point is shown only while the user is on another page; when the first page is
        // current the method does nothing.
        if (mViewPager.getCurrentItem() !=0){
            if (mViewPrompt != null) {
                mViewPrompt.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).setMsgCount(0, 1);
            }
        }
    }
}
