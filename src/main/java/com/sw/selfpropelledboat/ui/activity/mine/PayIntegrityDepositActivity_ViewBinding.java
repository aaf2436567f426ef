/*
 * Binds the seven views of the deposit payment screen into PayIntegrityDepositActivity fields, and
 * clears them again in unbind.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PayIntegrityDepositActivity_ViewBinding implements Unbinder {
  private PayIntegrityDepositActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set first.
   */
  public PayIntegrityDepositActivity_ViewBinding(PayIntegrityDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayIntegrityDepositActivity_ViewBinding(PayIntegrityDepositActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or its view has
    // another class.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRbBalancePayment = Utils.findRequiredViewAsType(source, R.id.rb_balance_payment, "field 'mRbBalancePayment'", RadioButton.class);
    target.mRbAlipayPayment = Utils.findRequiredViewAsType(source, R.id.rb_alipay_payment, "field 'mRbAlipayPayment'", RadioButton.class);
    target.mRbWechatPayment = Utils.findRequiredViewAsType(source, R.id.rb_wechat_payment, "field 'mRbWechatPayment'", RadioButton.class);
    target.mBtnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'mBtnToPay'", Button.class);
    target.mRgPaymeny = Utils.findRequiredViewAsType(source, R.id.rg_paymeny, "field 'mRgPaymeny'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PayIntegrityDepositActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    // Afterwards every bound field reads null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvNum = null;
    target.mRbBalancePayment = null;
    target.mRbAlipayPayment = null;
    target.mRbWechatPayment = null;
    target.mBtnToPay = null;
    target.mRgPaymeny = null;
  }
}
