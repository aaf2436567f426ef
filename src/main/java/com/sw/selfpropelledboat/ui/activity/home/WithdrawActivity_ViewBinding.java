/*
 * Wires WithdrawActivity's views into its fields. The constructor finds every required view by id
 * in the given root and casts it to its field's type. unbind() clears those fields once the
 * activity no longer needs them. Binding has to happen before the activity touches any of these
 * fields, and each binding can be unbound only once.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind() so that a second call can be detected.
   */
  private WithdrawActivity target;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so each id must belong to the activity's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, with the field name in the
    // message.
    target.mIvAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'mIvAliPay'", ImageView.class);
    target.mRlPayMent = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay_payment, "field 'mRlPayMent'", RelativeLayout.class);
    target.mRlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat_payment, "field 'mRlWechat'", RelativeLayout.class);
    target.mIvWechatPayment = Utils.findRequiredViewAsType(source, R.id.iv_wechat_payment, "field 'mIvWechatPayment'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_money_num, "field 'mEtMoneyNum'", EditText.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'mTvServiceMoney'", TextView.class);
    // The two step containers are found without a type check because their fields are plain View.
    // Any view class satisfies them.
    target.mWithdrawOne = Utils.findRequiredView(source, R.id.ic_withdraw_one, "field 'mWithdrawOne'");
    target.mWithdrawTwo = Utils.findRequiredView(source, R.id.ic_withdraw_two, "field 'mWithdrawTwo'");
    target.mIvWen = Utils.findRequiredViewAsType(source, R.id.iv_wen, "field 'mIvWen'", ImageView.class);
    target.mIvBlueWen = Utils.findRequiredViewAsType(source, R.id.iv_blue_wen, "field 'mIvBlueWen'", ImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Throws on a repeated unbind(). The target is cleared before the fields are nulled so that
    // this guard works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen bound fields are nulled, releasing the views. Any use of them after this point
    // sees null.
    target.mIvAliPay = null;
    target.mRlPayMent = null;
    target.mRlWechat = null;
    target.mIvWechatPayment = null;
    target.mToolBar = null;
    target.mEtMoneyNum = null;
    target.mTvNext = null;
    target.mTvServiceMoney = null;
    target.mWithdrawOne = null;
    target.mWithdrawTwo = null;
    target.mIvWen = null;
    target.mIvBlueWen = null;
    target.mEtName = null;
    target.mEtAccount = null;
    target.mTvWithdraw = null;
  }
}
