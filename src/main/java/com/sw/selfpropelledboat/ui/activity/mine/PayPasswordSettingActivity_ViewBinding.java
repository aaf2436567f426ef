/*
 * Butter Knife binding that fills PayPasswordSettingActivity's four view fields from a root view
 * and clears them again in unbind.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.ui.widget.PayPasswordInputView;

public class PayPasswordSettingActivity_ViewBinding implements Unbinder {
  private PayPasswordSettingActivity target;

  public PayPasswordSettingActivity_ViewBinding(PayPasswordSettingActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordSettingActivity_ViewBinding(PayPasswordSettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mPayPasswordInputView = Utils.findRequiredViewAsType(source, R.id.pay_password_input_view, "field 'mPayPasswordInputView'", PayPasswordInputView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PayPasswordSettingActivity target = this.target;
    // A second unbind throws. The target is nulled first, so the bindings count as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPayPasswordInputView = null;
    target.mBtnNext = null;
    target.mTvTitle = null;
  }
}
