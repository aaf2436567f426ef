/*
 * Hosts three pages (creation, task, service) in a ViewPager linked to a TabLayout, and shows the
 * selected tab's label in one shared bold TextView. The publish button opens a full-screen
 * PublishTypePopWindow and rotates 45 degrees. Dismissing the popup rotates the button back and
 * resets the window alpha, and the popup's callbacks start the matching publish activity. The
 * search row opens SearchActivity.
 */
package com.sw.selfpropelledboat.ui.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CollectFragmentPageAdapter;
import com.sw.selfpropelledboat.base.BaseFragment;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.ui.activity.home.PublishCreationActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishServiceFirstStepActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishTaskActivity;
import com.sw.selfpropelledboat.ui.activity.home.SearchActivity;
import com.sw.selfpropelledboat.ui.fragment.selfboat.CreationFragment;
import com.sw.selfpropelledboat.ui.fragment.selfboat.ServiceFragment;
import com.sw.selfpropelledboat.ui.fragment.selfboat.TaskFragment;
import com.sw.selfpropelledboat.ui.widget.PublishTypePopWindow;

import java.util.ArrayList;
import java.util.List;

/*
自行艇用的Fragment
 */
public class SelfPropelledBoatFragment extends BaseFragment implements PopupWindow.OnDismissListener, PublishTypePopWindow.IPublishTypeListener {

    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_publish)
    ImageView mIvPublish;

    private TextView mTextView;
    private WindowManager.LayoutParams mParams;
    private PublishTypePopWindow mPublishTypePopWindow;

    /**
     * Page order is creation, task, service; setSelectTab indexes into this order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private RotateAnimation mOpenAnimation;
    private RotateAnimation mCloseAnimation;

    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    @Override
    protected Object getRootView() {
        return R.layout.fragment_self_propelle_boat;
    }

    @Override
    protected void initView() {
        super.initView();
        mFragments.clear();
        mFragments.add(new CreationFragment());
        mFragments.add(new TaskFragment());
        mFragments.add(new ServiceFragment());
        // With three pages, a limit of 2 keeps the other two pages alive whichever page is shown.
        mViewPager.setOffscreenPageLimit(2);
        // initTab styles tab 0 before the selection listener exists, and initAnimation runs before
        // click listeners so mOpenAnimation is set by the first click.
        initTab();
        initTabListener();
        initAnimation();
        initListener();
    }

    private void initListener() {
        mIvPublish.setOnClickListener(mOnSafeClickListener);
        mLlSearch.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * Dispatches by view id; ids other than the publish button and search row are ignored.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.iv_publish:
                    showPublishPopupWindow();
                    break;
                case R.id.ll_search: // 搜索的功能
                    startActivity(SearchActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    private void showPublishPopupWindow() {
        // The popup is built once; mParams is captured with it and is used later by onDismiss.
        if (mPublishTypePopWindow == null) {
            mPublishTypePopWindow = new PublishTypePopWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, mContext);
            mPublishTypePopWindow.setOnDismissListener(this);
            mParams = getActivity().getWindow().getAttributes();
        }

        // Set on every show, so this fragment receives the publish-type callbacks.
        mPublishTypePopWindow.setOnPublishTypeListener(this);
        mPublishTypePopWindow.showAsDropDown(mIvPublish, 0, 0);
        mIvPublish.startAnimation(mOpenAnimation);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is dismissed with the view, and the animations are cleared; initView creates
        // them again.
        if (mPublishTypePopWindow != null) {
            mPublishTypePopWindow.dismiss();
            mPublishTypePopWindow = null;
        }
        if (mOpenAnimation != null) {
            mOpenAnimation = null;
        }
        if (mCloseAnimation != null) {
            mCloseAnimation = null;
        }
    }

    /**
     * 发布按钮 + 打开和关闭时的旋转动画
     */
    private void initAnimation() {
        // Rotates about the view centre from 0 to 45 degrees over 300 ms; fillAfter keeps the end
        // angle. mCloseAnimation reverses it.
        mOpenAnimation = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mOpenAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mOpenAnimation.setDuration(300);
        mOpenAnimation.setFillAfter(true);

        mCloseAnimation = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mCloseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mCloseAnimation.setDuration(300);
        mCloseAnimation.setFillAfter(true);
    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // One TextView is reused: it becomes the selected tab's custom view, and
                // onTabUnselected clears the old tab's view.
                if (mTextView == null) {
                    mTextView = new TextView(mContext);
                }
                // applyDimension with COMPLEX_UNIT_PX returns 18 unchanged, which is then applied
                // as SP, so the label is 18sp.
                float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                mTextView.setTextColor(getResources().getColor(R.color.color_000000));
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

    private void initTab() {
        String[] stringArray = getResources().getStringArray(R.array.selfBoatTab);
        CollectFragmentPageAdapter pageAdapter = new CollectFragmentPageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, mFragments, stringArray);
        mViewPager.setAdapter(pageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Tab 0 is styled here because the selection listener is not registered yet. Centre
        // gravity is set only here, but it persists because the same TextView is reused.
        TabLayout.Tab tab = mTabLayout.getTabAt(0); // 默认显示的第一个
        if (mTextView == null) {
            mTextView = new TextView(mContext);
        }
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mTextView.setTextColor(getResources().getColor(R.color.color_000000));
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTextView.setText(tab.getText());
        mTextView.setGravity(Gravity.CENTER);
        tab.setCustomView(mTextView);
    }

    //透明度变更
    @Override
    public void onDismiss() {
        // Rotates the button back and sets the window alpha to 1 using the params captured when
        // the popup was created.
        mIvPublish.startAnimation(mCloseAnimation);
        mParams.alpha = 1f;
        getActivity().getWindow().setAttributes(mParams);
    }

    @Override
    public void onPublicCreation() { // 跳转界面 发布作品
        startActivity(PublishCreationActivity.class);
    }

    @Override
    public void onPublishTask() {
        startActivity(PublishTaskActivity.class);
    }

    @Override
    public void onPublishService() {
        startActivity(PublishServiceFirstStepActivity.class);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * Pages are 0 creation, 1 task, 2 service; the tab listener restyles the label for the new
     * page.
     */
    public void setSelectTab(int tab) {
        mViewPager.setCurrentItem(tab);
    }

}
