/*
 * Wires the Trusteeship money-reward screen's views into its activity. The constructor looks up
 * each required view by id and stores it in the matching activity field. unbind() nulls those
 * fields again. The two methods have to be used in that order, and unbind() works only once per
 * binding.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

/**
 * Keeps the bound activity so that unbind() can clear its fields. The field is set to null once
 * unbinding is done, which marks this binding as used up.
 */
public class TrusteeshipMoneyRewardActivity_ViewBinding implements Unbinder {
  private TrusteeshipMoneyRewardActivity target;

  /**
   * Binds against the window's decor view, so every id below must be found somewhere in the
   * activity's content hierarchy.
   */
  public TrusteeshipMoneyRewardActivity_ViewBinding(TrusteeshipMoneyRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view is not
   * of the expected type. A layout mismatch therefore shows up at bind time rather than later as a
   * null field.
   */
  public TrusteeshipMoneyRewardActivity_ViewBinding(TrusteeshipMoneyRewardActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    target.mIvBalancePayment = Utils.findRequiredViewAsType(source, R.id.iv_balance_payment, "field 'mIvBalancePayment'", ImageView.class);
    target.mIvAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'mIvAliPay'", ImageView.class);
    target.mIvWechatPayment = Utils.findRequiredViewAsType(source, R.id.iv_wechat_payment, "field 'mIvWechatPayment'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_reward, "field 'mTvMoney'", TextView.class);
    target.mTvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb_icon, "field 'mTvRmb'", TextView.class);
    target.mRlBalancePayment = Utils.findRequiredViewAsType(source, R.id.rl_balance_payment, "field 'mRlBalancePayment'", RelativeLayout.class);
    target.mRlAliPayPayment = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay_payment, "field 'mRlAliPayPayment'", RelativeLayout.class);
    target.mRlWechatPayment = Utils.findRequiredViewAsType(source, R.id.rl_wechat_payment, "field 'mRlWechatPayment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrusteeshipMoneyRewardActivity target = this.target;
    // A second unbind() call finds target already null and throws. The target is cleared before
    // the fields so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBtnPay = null;
    target.mIvBalancePayment = null;
    target.mIvAliPay = null;
    target.mIvWechatPayment = null;
    target.mTvMoney = null;
    target.mTvRmb = null;
    target.mRlBalancePayment = null;
    target.mRlAliPayPayment = null;
    target.mRlWechatPayment = null;
  }
}
