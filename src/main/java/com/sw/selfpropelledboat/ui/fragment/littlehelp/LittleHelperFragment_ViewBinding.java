/*
 * Binds seven views of the helper fragment's layout to its fields and later clears them. The
 * constructor must run against an inflated view tree that holds every listed ID, and unbind must
 * be called once, when that tree is torn down.
 */
package com.sw.selfpropelledboat.ui.fragment.littlehelp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class LittleHelperFragment_ViewBinding implements Unbinder {
  private LittleHelperFragment target;

  public LittleHelperFragment_ViewBinding(LittleHelperFragment target, View source) {
    this.target = target;

    // Each lookup is required. A missing ID or a view of another type throws at binding time, with
    // the field named in the message, instead of leaving a null field.
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvUpcoming = Utils.findRequiredViewAsType(source, R.id.tv_upcoming, "field 'mTvUpcoming'", TextView.class);
    target.mTvAllRead = Utils.findRequiredViewAsType(source, R.id.tv_all_read, "field 'mTvAllRead'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mRvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'mRvNotification'", RecyclerView.class);
    target.mFlUpcoming = Utils.findRequiredViewAsType(source, R.id.fl_upcoming, "field 'mFlUpcoming'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LittleHelperFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNotice = null;
    target.mTvUpcoming = null;
    target.mTvAllRead = null;
    target.mTvSetting = null;
    target.mTvAdd = null;
    target.mRvNotification = null;
    target.mFlUpcoming = null;
  }
}
