/*
 * Connects HomeFragment's five bound fields to views looked up by id in the given root view, and
 * unbind sets them all back to null. Each lookup is required, so a missing id or a wrong view type
 * fails during the constructor instead of leaving a field null.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIvPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvPublish = null;
    target.mIvSign = null;
    target.mRlSearch = null;
  }
}
