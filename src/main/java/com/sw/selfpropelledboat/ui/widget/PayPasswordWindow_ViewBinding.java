/*
 * ButterKnife.bind(this, contentView) in PayPasswordWindow uses this binding to fill that class's
 * three @BindView fields from the inflated view. Calling unbind clears those fields again.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PayPasswordWindow_ViewBinding implements Unbinder {
    private PayPasswordWindow target;

    public PayPasswordWindow_ViewBinding(PayPasswordWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and names the field in its message.
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    target.mPayPasswordInputView = Utils.findRequiredViewAsType(source, R.id.pay_password_input_view, "field 'mPayPasswordInputView'", PayPasswordInputView.class);
    target.mTvYiwan = Utils.findRequiredViewAsType(source, R.id.tv_yiwan, "field 'mTvYiwan'", TextView.class);
  }

  @Override
  public void unbind() {
    PayPasswordWindow target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCancel = null;
    target.mPayPasswordInputView = null;
    target.mTvYiwan = null;
  }
}
