/*
 * Links a CommentHolder to its row view: the constructor finds tv_comment in the source view and
 * stores it on the holder, and unbind nulls that field.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class CommentHolder_ViewBinding implements Unbinder {
  private CommentHolder target;

  public CommentHolder_ViewBinding(CommentHolder target, View source) {
    this.target = target;

    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentHolder target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvComment = null;
  }
}
