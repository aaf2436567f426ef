/*
 * Binds eleven views from an inflated layout onto the fields of a SelfBoatTaskFilterPopupWindow,
 * then sets them back to null on unbind. The constructor looks up each id in the source view with
 * Utils.findRequiredViewAsType, which fails at once if a view is missing or has the wrong type.
 * The target reference is the only state the two methods share: unbind clears it first, so each
 * binding can be released once.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SelfBoatTaskFilterPopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already released.
   */
  private SelfBoatTaskFilterPopupWindow target;

  public SelfBoatTaskFilterPopupWindow_ViewBinding(SelfBoatTaskFilterPopupWindow target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message string so a missing or wrongly typed view can be
    // traced to the field that needed it.
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    target.mTvLevy = Utils.findRequiredViewAsType(source, R.id.tv_levy, "field 'mTvLevy'", TextView.class);
    target.mTvPiece = Utils.findRequiredViewAsType(source, R.id.tv_piece, "field 'mTvPiece'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvSelectOtherLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_other_location, "field 'mTvSelectOtherLocation'", TextView.class);
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mEtLowestPrice = Utils.findRequiredViewAsType(source, R.id.et_lowest_price, "field 'mEtLowestPrice'", EditText.class);
    target.mEtHighestPrice = Utils.findRequiredViewAsType(source, R.id.et_highest_price, "field 'mEtHighestPrice'", EditText.class);
    target.mTvOnlyLookInSubmission = Utils.findRequiredViewAsType(source, R.id.tv_only_look_in_submission, "field 'mTvOnlyLookInSubmission'", TextView.class);
    // The rl_tv_lo container is bound as a RelativeLayout, so the layout must declare it as one or
    // the lookup fails.
    target.mRlev = Utils.findRequiredViewAsType(source, R.id.rl_tv_lo, "field 'mRlev'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelfBoatTaskFilterPopupWindow target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding itself no longer holds
    // the popup.
    this.target = null;

    target.mIvCancel = null;
    target.mTvLevy = null;
    target.mTvPiece = null;
    target.mTvLocation = null;
    target.mTvSelectOtherLocation = null;
    target.mTvReset = null;
    target.mTvFilter = null;
    target.mEtLowestPrice = null;
    target.mEtHighestPrice = null;
    target.mTvOnlyLookInSubmission = null;
    target.mRlev = null;
  }
}
