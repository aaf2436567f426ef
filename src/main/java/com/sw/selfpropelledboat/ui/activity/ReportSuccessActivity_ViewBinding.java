/*
 * Looks up the done text view and toolbar of a ReportSuccessActivity in a root view and assigns
 * them to its fields, then nulls them on unbind. A second unbind throws because the first one
 * clears the target reference.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class ReportSuccessActivity_ViewBinding implements Unbinder {
  private ReportSuccessActivity target;

  public ReportSuccessActivity_ViewBinding(ReportSuccessActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportSuccessActivity_ViewBinding(ReportSuccessActivity target, View source) {
    this.target = target;

    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ReportSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDone = null;
    target.mToolBar = null;
  }
}
