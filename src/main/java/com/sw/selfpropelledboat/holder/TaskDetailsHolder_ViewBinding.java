/*
 * Finds the six TaskDetailsHolder views in the row view passed in and stores them on the holder.
 * unbind clears them and the holder link.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class TaskDetailsHolder_ViewBinding implements Unbinder {
  private TaskDetailsHolder target;

  public TaskDetailsHolder_ViewBinding(TaskDetailsHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.accept_station_tv, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.accept_time_tv, "field 'mTvTime'", TextView.class);
    // The two time-line views are fetched with findRequiredView and no cast, since their fields
    // are declared as plain View.
    target.mView = Utils.findRequiredView(source, R.id.time_line_view, "field 'mView'");
    target.mViewBlue = Utils.findRequiredView(source, R.id.time_line_view_blue, "field 'mViewBlue'");
    target.mIvdot = Utils.findRequiredViewAsType(source, R.id.dot_iv, "field 'mIvdot'", ImageView.class);
    target.mIvdotBlue = Utils.findRequiredViewAsType(source, R.id.dot_iv_blue, "field 'mIvdotBlue'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskDetailsHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mView = null;
    target.mViewBlue = null;
    target.mIvdot = null;
    target.mIvdotBlue = null;
  }
}
