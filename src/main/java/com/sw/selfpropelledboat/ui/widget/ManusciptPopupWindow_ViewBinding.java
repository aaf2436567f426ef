/*
 * Binds ManusciptPopupWindow's seven fields from the inflated root, and unbind nulls them again.
 * Each lookup fails if the id is absent or the view has another class.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class ManusciptPopupWindow_ViewBinding implements Unbinder {
  private ManusciptPopupWindow target;

  public ManusciptPopupWindow_ViewBinding(ManusciptPopupWindow target, View source) {
    this.target = target;

    // The quoted name is used only in the error message for a failed lookup.
    target.mRlBidding = Utils.findRequiredViewAsType(source, R.id.rl_bidding, "field 'mRlBidding'", RelativeLayout.class);
    target.mRlFinalist = Utils.findRequiredViewAsType(source, R.id.rl_finalist, "field 'mRlFinalist'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mRllPrepare = Utils.findRequiredViewAsType(source, R.id.rl_prepare, "field 'mRllPrepare'", RelativeLayout.class);
    target.mRllOut = Utils.findRequiredViewAsType(source, R.id.rl_out, "field 'mRllOut'", RelativeLayout.class);
    target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManusciptPopupWindow target = this.target;
    // Guards against a second unbind: target is cleared first, so a repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the popup's references to the view tree. Touching them
    // afterwards, as initView or the prepare case would, throws NullPointerException.
    target.mRlBidding = null;
    target.mRlFinalist = null;
    target.mTvTitle = null;
    target.mIvImage = null;
    target.mRllPrepare = null;
    target.mRllOut = null;
    target.mRlAll = null;
  }
}
