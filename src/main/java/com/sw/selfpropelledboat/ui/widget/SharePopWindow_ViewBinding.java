/*
 * Binds the four option rows of a share popup to the SharePopWindow fields and later clears them.
 * The constructor looks up each row in the source view by id and casts it to LinearLayout. unbind
 * may run only once, because it throws if the bindings were already cleared.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SharePopWindow_ViewBinding implements Unbinder {
  private SharePopWindow target;

  @UiThread
  public SharePopWindow_ViewBinding(SharePopWindow target, View source) {
    this.target = target;

    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mLlReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'mLlReport'", LinearLayout.class);
    target.mLlFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    target.mLlDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SharePopWindow target = this.target;
    // A second unbind call lands here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlShare = null;
    target.mLlReport = null;
    target.mLlFeedback = null;
    target.mLlDelete = null;
  }
}
