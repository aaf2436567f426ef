/*
 * Binds MineTaskActivity's annotated view fields by looking up each id under a root view, and
 * clears them again on unbind. The single-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;

/**
 * @ Describe 我的任务页面ViewBinding
 */

public class MineTaskActivity_ViewBinding implements Unbinder {
    private MineTaskActivity target;

    public MineTaskActivity_ViewBinding(MineTaskActivity target) {
        // Delegates to the two-argument constructor with the decor view, so lookups cover the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MineTaskActivity_ViewBinding(MineTaskActivity target, View source) {
        this.target = target;

        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mLlContainer=Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineTaskActivity target = this.target;
        // A second unbind throws, because target is cleared on the first; the local copy lets the
        // fields still be nulled afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFilter = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLlContainer=null;
    }
}
