/*
 * Fills each view field of PaymentActivity by looking up its id under a root view, and clears
 * those fields again on unbind. The required-view helpers fail at construction, naming the field,
 * when an id is missing or has the wrong type. The one-argument constructor uses the activity's
 * decor view as the root. unbind may run only once: it drops the target first and throws on a
 * second call.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvMoneyReward = Utils.findRequiredViewAsType(source, R.id.tv_money_reward, "field 'mTvMoneyReward'", TextView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    target.mIvBalancePayment = Utils.findRequiredViewAsType(source, R.id.iv_balance_payment, "field 'mIvBalancePayment'", ImageView.class);
    target.mIvAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'mIvAliPay'", ImageView.class);
    target.mIvWechatPayment = Utils.findRequiredViewAsType(source, R.id.iv_wechat_payment, "field 'mIvWechatPayment'", ImageView.class);
    // Xia is declared as a plain View, so no type cast is requested.
    target.Xia = Utils.findRequiredView(source, R.id.view_xia, "field 'Xia'");
    target.mRlBalancePayment = Utils.findRequiredViewAsType(source, R.id.rl_balance_payment, "field 'mRlBalancePayment'", RelativeLayout.class);
    target.mRlAliPayPayment = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay_payment, "field 'mRlAliPayPayment'", RelativeLayout.class);
    target.mRlWechatPayment = Utils.findRequiredViewAsType(source, R.id.rl_wechat_payment, "field 'mRlWechatPayment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind stop at the check above.
    this.target = null;

    target.mToolBar = null;
    target.mTvMoneyReward = null;
    target.mBtnPay = null;
    target.mIvBalancePayment = null;
    target.mIvAliPay = null;
    target.mIvWechatPayment = null;
    target.Xia = null;
    target.mRlBalancePayment = null;
    target.mRlAliPayPayment = null;
    target.mRlWechatPayment = null;
  }
}
