/*
 * Binds the seven filter option text views of TaskFilterPopWindow from its inflated view and
 * clears them on unbind.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class TaskFilterPopWindow_ViewBinding implements Unbinder {
  private TaskFilterPopWindow target;

  @UiThread
  public TaskFilterPopWindow_ViewBinding(TaskFilterPopWindow target, View source) {
    // Kept so unbind can null the fields; it also marks that the bindings are still live.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to TextView, failing if the id is
    // absent. Every id must therefore exist in the layout, even for options the popup later hides.
    target.mTvFilterAll = Utils.findRequiredViewAsType(source, R.id.tv_filter_all, "field 'mTvFilterAll'", TextView.class);
    target.mTvBidding = Utils.findRequiredViewAsType(source, R.id.tv_bidding, "field 'mTvBidding'", TextView.class);
    target.mTvFinalist = Utils.findRequiredViewAsType(source, R.id.tv_finalist, "field 'mTvFinalist'", TextView.class);
    target.mTvAlternative = Utils.findRequiredViewAsType(source, R.id.tv_alternative, "field 'mTvAlternative'", TextView.class);
    target.mTvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'mTvOut'", TextView.class);
    target.mTvUnselected = Utils.findRequiredViewAsType(source, R.id.tv_unselected, "field 'mTvUnselected'", TextView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskFilterPopWindow target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilterAll = null;
    target.mTvBidding = null;
    target.mTvFinalist = null;
    target.mTvAlternative = null;
    target.mTvOut = null;
    target.mTvUnselected = null;
    target.mTvMine = null;
  }
}
