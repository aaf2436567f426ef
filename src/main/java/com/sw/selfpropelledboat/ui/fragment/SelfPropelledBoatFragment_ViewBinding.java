/*
 * Binds SelfPropelledBoatFragment's tab layout, pager, publish button and search row by id from
 * the root view. Each lookup fails if the view is missing or of the wrong type. unbind nulls all
 * four fields and may run only once.
 */
package com.sw.selfpropelledboat.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;

public class SelfPropelledBoatFragment_ViewBinding implements Unbinder {
  private SelfPropelledBoatFragment target;

  public SelfPropelledBoatFragment_ViewBinding(SelfPropelledBoatFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIvPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelfPropelledBoatFragment target = this.target;
    // target is cleared below, so a repeated unbind fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvPublish = null;
    target.mLlSearch = null;
  }
}
