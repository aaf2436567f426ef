/*
 * Assigns MineServicePopWindow's two labels and two rows from the inflated root, failing if any id
 * is absent or has the wrong view class. unbind sets them back to null.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class MineServicePopWindow_ViewBinding implements Unbinder {
  private MineServicePopWindow target;

  public MineServicePopWindow_ViewBinding(MineServicePopWindow target, View source) {
    this.target = target;

    target.mTvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    target.mLlFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    target.mLlUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'mLlUpdate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineServicePopWindow target = this.target;
    // A repeated unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setType would throw NullPointerException on the cleared update label.
    target.mTvFeedback = null;
    target.mTvUpdate = null;
    target.mLlFeedback = null;
    target.mLlUpdate = null;
  }
}
