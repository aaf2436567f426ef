/*
 * Lets ButterKnife.bind fill the four @BindView fields of CopyPopWindow from its content view, and
 * clears them again in unbind.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class CopyPopWindow_ViewBinding implements Unbinder {
  private CopyPopWindow target;

  public CopyPopWindow_ViewBinding(CopyPopWindow target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted field
    // name goes into that error.
    target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    target.mTvJubao = Utils.findRequiredViewAsType(source, R.id.tv_jubao, "field 'mTvJubao'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mRlZhu = Utils.findRequiredViewAsType(source, R.id.rl_zhu, "field 'mRlZhu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CopyPopWindow target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCopy = null;
    target.mTvJubao = null;
    target.mTvReply = null;
    target.mRlZhu = null;
  }
}
