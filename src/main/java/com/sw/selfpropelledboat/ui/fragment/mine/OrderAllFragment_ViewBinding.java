/*
 * Finds the tab bar and pager in the inflated root view and stores them in OrderAllFragment's
 * fields, and unbind clears them. findRequiredViewAsType throws if an id is missing or its view
 * has the wrong type.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;

public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderAllFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
