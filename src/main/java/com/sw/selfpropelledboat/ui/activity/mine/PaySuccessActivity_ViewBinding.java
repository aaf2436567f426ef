/*
 * Butter Knife binding that fills PaySuccessActivity's eleven view fields from a root view and
 * clears them all in unbind.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent from the layout or
    // the view is of the wrong class.
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvGoHelpCenter = Utils.findRequiredViewAsType(source, R.id.tv_go_help_center, "field 'mTvGoHelpCenter'", TextView.class);
    // The two panels use findRequiredView without a type check. This matches their plain View
    // fields, which the activity only shows or hides.
    target.mPayment = Utils.findRequiredView(source, R.id.lc_payment, "field 'mPayment'");
    target.mZhiFu = Utils.findRequiredView(source, R.id.lc_zhifu, "field 'mZhiFu'");
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // Both tool_bar and tool_bar1 are required, so the layout must contain both toolbars.
    target.mToolBar1 = Utils.findRequiredViewAsType(source, R.id.tool_bar1, "field 'mToolBar1'", Toolbar.class);
    target.mIvPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'mIvPayment'", ImageView.class);
    target.mTvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRyHelp = Utils.findRequiredViewAsType(source, R.id.ry_help, "field 'mRyHelp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Calling unbind twice throws. The target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShare = null;
    target.mToolBar = null;
    target.mTvGoHelpCenter = null;
    target.mPayment = null;
    target.mZhiFu = null;
    target.mTvSubmit = null;
    target.mToolBar1 = null;
    target.mIvPayment = null;
    target.mTvPayment = null;
    target.mTvTitle = null;
    target.mRyHelp = null;
  }
}
