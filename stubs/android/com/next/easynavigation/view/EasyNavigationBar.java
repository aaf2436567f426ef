/*
 * Stand-in for EasyNavigationBar's EasyNavigationBar: a page with a fragment area on top and a
 * bottom bar of tabs (icon + title, set up with the builder-style calls and build()). build() adds
 * the fragments into the area; the selected tab's fragment is shown and the others hidden, and the
 * selected tab shows its select icon and colour. A tap asks the OnTabClickListener first (true
 * keeps the current tab). Each tab can carry a red count badge or a red hint dot.
 * For finding a tab: its view has the tag "tab_<index>" and the title as content description.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a tab bar from the builder calls and a fragment area in which build() and selectTab
 * switch fragments by hiding and showing them, with a count badge and a hint dot per tab. The stub
 * keeps the mode value but lays out every tab the same way, whereas the library uses mode to
 * choose the bar's layout, such as one with a raised centre add button.
 */
public class EasyNavigationBar extends LinearLayout {
    /** 碎片区的 id: 在 aapt 与 View.generateViewId 的取值之外, 重建 Activity 时也不变. */
    private static final int CONTENT_ID = 0x0E000001;

    private final FrameLayout mContent;
    private final LinearLayout mTabBar;
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();
    private final List<TextView> mMsgPoints = new ArrayList<>();
    private final List<View> mHintPoints = new ArrayList<>();

    private String[] mTitleItems = new String[0];
    private int[] mNormalIcons = new int[0];
    private int[] mSelectIcons = new int[0];
    private int mSelectTextColor = Color.parseColor("#333333");
    private int mNormalTextColor = Color.parseColor("#666666");
    private int mTabTextSize = 12;
    private List<Fragment> mFragments = new ArrayList<>();
    private boolean mAddAsFragment;
    /** 只记下; 各 tab 同样排布. */
    private int mMode;
    private FragmentManager mFragmentManager;
    private OnTabClickListener mOnTabClickListener;
    private int mSelected = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new FrameLayout(context);
        mContent.setId(CONTENT_ID);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(Color.WHITE);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(54)));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        mTitleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        mNormalIcons = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        mSelectIcons = selectIconItems;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        mSelectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        mNormalTextColor = normalTextColor;
        return this;
    }

    /** 标题字号, 单位 sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        mTabTextSize = tabTextSize;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        mFragments = fragmentList;
        return this;
    }

    public EasyNavigationBar addAsFragment(boolean addAsFragment) {
        mAddAsFragment = addAsFragment;
        return this;
    }

    /**
     * In this stub the value is only stored and read nowhere, unlike the library, where it changes
     * how build() arranges the tabs.
     */
    public EasyNavigationBar mode(int mode) {
        mMode = mode;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        mOnTabClickListener = onTabClickListener;
        return this;
    }

    /**
     * 按标题建出各个 tab, 把碎片加进碎片区, 选中第一个 tab.
     */
    public EasyNavigationBar build() {
        mTabBar.removeAllViews();
        mIcons.clear();
        mTitles.clear();
        mMsgPoints.clear();
        mHintPoints.clear();
        for (int i = 0; i < mTitleItems.length; i++) {
            mTabBar.addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mAddAsFragment && mFragmentManager != null && mFragments != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                Fragment fragment = mFragments.get(i);
                if (!fragment.isAdded()) {
                    transaction.add(CONTENT_ID, fragment);
                }
                if (i != 0) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        mSelected = 0;
        selectTab(0);
        return this;
    }

    private View createTab(final int index) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        tab.setTag("tab_" + index);
        tab.setContentDescription(mTitleItems[index]);
        tab.setClickable(true);
        tab.setOnClickListener(v -> {
            if (mOnTabClickListener != null && mOnTabClickListener.onTabClickEvent(v, index)) {
                return;
            }
            selectTab(index);
        });

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        if (index < mNormalIcons.length) {
            icon.setImageResource(mNormalIcons[index]);
        }
        column.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(context);
        title.setText(mTitleItems[index]);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
        title.setTextColor(mNormalTextColor);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        column.addView(title, titleParams);
        tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView msgPoint = new TextView(context);
        msgPoint.setTextColor(Color.WHITE);
        msgPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msgPoint.setGravity(Gravity.CENTER);
        msgPoint.setMinWidth(dp(16));
        msgPoint.setPadding(dp(4), 0, dp(4), 0);
        msgPoint.setBackground(redShape(dp(8)));
        msgPoint.setVisibility(GONE);
        FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                dp(16), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        msgParams.leftMargin = dp(22);
        msgParams.topMargin = dp(3);
        tab.addView(msgPoint, msgParams);

        View hintPoint = new View(context);
        hintPoint.setBackground(redShape(dp(4)));
        hintPoint.setVisibility(GONE);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(dp(8), dp(8),
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        hintParams.leftMargin = dp(16);
        hintParams.topMargin = dp(5);
        tab.addView(hintPoint, hintParams);

        mIcons.add(icon);
        mTitles.add(title);
        mMsgPoints.add(msgPoint);
        mHintPoints.add(hintPoint);
        return tab;
    }

    private GradientDrawable redShape(int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#F02222"));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 选中第 position 个 tab: 换图标与文字颜色, 只显示它的碎片.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= mTitles.size()) {
            return;
        }
        for (int i = 0; i < mTitles.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected ? mSelectIcons : mNormalIcons;
            if (i < icons.length) {
                mIcons.get(i).setImageResource(icons[i]);
            }
            mTitles.get(i).setTextColor(selected ? mSelectTextColor : mNormalTextColor);
            mTabBar.getChildAt(i).setSelected(selected);
        }
        if (mAddAsFragment && mFragmentManager != null && mFragments != null && position != mSelected) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                if (i == position) {
                    transaction.show(mFragments.get(i));
                } else {
                    transaction.hide(mFragments.get(i));
                }
            }
            transaction.commitAllowingStateLoss();
        }
        mSelected = position;
    }

    /** 红色数字角标; count 不大于 0 时不显示, 超过 99 显示 "99+". */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= mMsgPoints.size()) {
            return;
        }
        TextView msgPoint = mMsgPoints.get(position);
        if (count <= 0) {
            msgPoint.setVisibility(GONE);
        } else {
            msgPoint.setText(count > 99 ? "99+" : String.valueOf(count));
            msgPoint.setVisibility(VISIBLE);
        }
    }

    public void clearMsgPoint(int position) {
        setMsgPointCount(position, 0);
    }

    /** 红色小圆点. */
    public void setHintPoint(int position, boolean isShow) {
        if (position < 0 || position >= mHintPoints.size()) {
            return;
        }
        mHintPoints.get(position).setVisibility(isShow ? VISIBLE : GONE);
    }

    public void clearHintPoint(int position) {
        setHintPoint(position, false);
    }

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }
}
