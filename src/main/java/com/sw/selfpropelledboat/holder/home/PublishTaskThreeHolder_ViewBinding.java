/*
 * Sets the single mTvTitle field of a PublishTaskThreeHolder from tv_title in the constructor and
 * nulls it in unbind.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublishTaskThreeHolder_ViewBinding implements Unbinder {
  private PublishTaskThreeHolder target;

  public PublishTaskThreeHolder_ViewBinding(PublishTaskThreeHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target and clearing it first means a second unbind finds null and throws
    // IllegalStateException rather than silently succeeding.
    PublishTaskThreeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
