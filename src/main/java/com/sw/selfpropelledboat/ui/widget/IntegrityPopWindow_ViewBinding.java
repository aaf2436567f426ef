/*
 * Assigns IntegrityPopWindow's three bound views from the inflated root, and unbind clears them
 * again. Each lookup fails if its id is absent or the view is not the expected class.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class IntegrityPopWindow_ViewBinding implements Unbinder {
  private IntegrityPopWindow target;

  public IntegrityPopWindow_ViewBinding(IntegrityPopWindow target, View source) {
    this.target = target;

    // The quoted name appears only in the error raised when the lookup fails.
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mIvIv = Utils.findRequiredViewAsType(source, R.id.iv_iv, "field 'mIvIv'", ImageView.class);
    target.mTvPublishCreation = Utils.findRequiredViewAsType(source, R.id.tv_publish_creation, "field 'mTvPublishCreation'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegrityPopWindow target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlShare = null;
    target.mIvIv = null;
    target.mTvPublishCreation = null;
  }
}
