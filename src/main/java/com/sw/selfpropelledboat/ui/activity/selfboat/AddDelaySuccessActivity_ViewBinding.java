/*
 * Binds AddDelaySuccessActivity's six annotated view fields, including the help RecyclerView, to
 * the views in its layout, and clears them again. Views are looked up from the window's decor
 * view, or from a given root, with Utils.findRequiredViewAsType, which checks each id against the
 * field's type. unbind nulls every field and throws if it is called a second time.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class AddDelaySuccessActivity_ViewBinding implements Unbinder {
  private AddDelaySuccessActivity target;

  @UiThread
  public AddDelaySuccessActivity_ViewBinding(AddDelaySuccessActivity target) {
    // Uses the whole window as the search root for the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDelaySuccessActivity_ViewBinding(AddDelaySuccessActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'mTvSuccessTitle'", TextView.class);
    target.mTvSuccessContent = Utils.findRequiredViewAsType(source, R.id.tv_success_content, "field 'mTvSuccessContent'", TextView.class);
    target.mTvSuccessHelp = Utils.findRequiredViewAsType(source, R.id.tv_success_help, "field 'mTvSuccessHelp'", TextView.class);
    target.mRyHelp = Utils.findRequiredViewAsType(source, R.id.ry_help, "field 'mRyHelp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDelaySuccessActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeat call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvShare = null;
    target.mTvSuccessTitle = null;
    target.mTvSuccessContent = null;
    target.mTvSuccessHelp = null;
    target.mRyHelp = null;
  }
}
