/*
 * Sets the two TextView fields of a PublishTaskHolder from the row view and nulls them on unbind,
 * which throws if the binding was already cleared.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublishTaskHolder_ViewBinding implements Unbinder {
  private PublishTaskHolder target;

  public PublishTaskHolder_ViewBinding(PublishTaskHolder target, View source) {
    this.target = target;

    // Both ids must be present in the row layout; if tv_title is missing, the call throws before
    // mTvTaskContent is looked up.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvTaskContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishTaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTaskContent = null;
  }
}
