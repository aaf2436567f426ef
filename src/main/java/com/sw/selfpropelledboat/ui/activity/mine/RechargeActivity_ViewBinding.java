/*
 * Binds the seven views of the recharge layout into RechargeActivity's fields, and clears them in
 * unbind. Each id is looked up under a single root view, and the constructor throws if a view is
 * missing or has the wrong type. That covers the two payment icons, the two clickable payment
 * rows, the amount field, the submit text and the toolbar. unbind may run only once per binding
 * object.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.mIvAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'mIvAliPay'", ImageView.class);
    target.mIvWechatPayment = Utils.findRequiredViewAsType(source, R.id.iv_wechat_payment, "field 'mIvWechatPayment'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // The clickable Alipay row must be a RelativeLayout, or the lookup throws.
    target.mRlAliPayPayment = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay_payment, "field 'mRlAliPayPayment'", RelativeLayout.class);
    target.mRlWechatPayment = Utils.findRequiredViewAsType(source, R.id.rl_wechat_payment, "field 'mRlWechatPayment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAliPay = null;
    target.mIvWechatPayment = null;
    target.mToolBar = null;
    target.mEtMoney = null;
    target.mTvSubmit = null;
    target.mRlAliPayPayment = null;
    target.mRlWechatPayment = null;
  }
}
