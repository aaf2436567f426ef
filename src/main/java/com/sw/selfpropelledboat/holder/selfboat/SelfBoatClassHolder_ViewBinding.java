/*
 * Binds mIvPic and mTvTitle of a SelfBoatClassHolder from a source view on construction and clears
 * both in unbind. The stored target is nulled first, so a second unbind throws.
 */
package com.sw.selfpropelledboat.holder.selfboat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SelfBoatClassHolder_ViewBinding implements Unbinder {
  private SelfBoatClassHolder target;

  public SelfBoatClassHolder_ViewBinding(SelfBoatClassHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if iv_pic or tv_title is absent or has the
    // wrong type, so construction stops instead of leaving a null field.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfBoatClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mTvTitle = null;
  }
}
