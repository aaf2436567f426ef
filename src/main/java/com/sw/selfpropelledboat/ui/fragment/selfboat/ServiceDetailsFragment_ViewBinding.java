/*
 * Wires the three views of ServiceDetailsFragment to its fields by id and clears them again on
 * unbind. Each lookup fails at bind time if the view is missing or has the wrong type.
 */
package com.sw.selfpropelledboat.ui.fragment.selfboat;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class ServiceDetailsFragment_ViewBinding implements Unbinder {
  private ServiceDetailsFragment target;

  public ServiceDetailsFragment_ViewBinding(ServiceDetailsFragment target, View source) {
    this.target = target;

    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ServiceDetailsFragment target = this.target;
    // A second unbind call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRemark = null;
    target.mTvMoney = null;
    target.mBtnSubmit = null;
  }
}
