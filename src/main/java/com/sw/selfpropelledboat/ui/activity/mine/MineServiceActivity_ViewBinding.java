/*
 * Binds MineServiceActivity's toolbar, pager and tab layout by id, searching the decor view when
 * given only the activity, and nulls them on unbind. A second unbind throws IllegalStateException.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;

public class MineServiceActivity_ViewBinding implements Unbinder {
  private MineServiceActivity target;

  public MineServiceActivity_ViewBinding(MineServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineServiceActivity_ViewBinding(MineServiceActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MineServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
