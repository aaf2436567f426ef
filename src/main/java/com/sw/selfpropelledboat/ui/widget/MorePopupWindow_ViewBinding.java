/*
 * ButterKnife binding for MorePopupWindow. The constructor looks up six views by id in the source
 * view and assigns them straight into the target's package-visible fields. unbind nulls those same
 * fields once, using the target reference kept here.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class MorePopupWindow_ViewBinding implements Unbinder {
  private MorePopupWindow target;

  public MorePopupWindow_ViewBinding(MorePopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'mRlCollect'", RelativeLayout.class);
    target.mRlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'mRlReport'", RelativeLayout.class);
    target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'mTvReport'", TextView.class);
    target.mIvReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'mIvReport'", ImageView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
  }

  @Override
  public void unbind() {
    MorePopupWindow target = this.target;
    // A second unbind throws rather than passing silently, because the target reference is cleared
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCollect = null;
    target.mRlReport = null;
    target.mTvReport = null;
    target.mIvReport = null;
    target.mIvCollect = null;
    target.mTvCollect = null;
  }
}
