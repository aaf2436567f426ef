/*
 * Binds ReturnBondSuccessActivity's five view fields to the views with matching ids, and clears
 * them again in unbind.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class ReturnBondSuccessActivity_ViewBinding implements Unbinder {
  private ReturnBondSuccessActivity target;

  @UiThread
  public ReturnBondSuccessActivity_ViewBinding(ReturnBondSuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnBondSuccessActivity_ViewBinding(ReturnBondSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view is not of the requested class.
    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBang = Utils.findRequiredViewAsType(source, R.id.tv_bang, "field 'mTvBang'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRyHelp = Utils.findRequiredViewAsType(source, R.id.ry_help, "field 'mRyHelp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnBondSuccessActivity target = this.target;
    // target is nulled before the fields, so a second unbind call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDone = null;
    target.mTvTitle = null;
    target.mTvBang = null;
    target.mToolBar = null;
    target.mRyHelp = null;
  }
}
