/*
 * Binds the six views the activity's fields need, looking each one up by id under a root view, and
 * clears those fields again on unbind.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class ServicePurchaseActivity_ViewBinding implements Unbinder {
  private ServicePurchaseActivity target;

  public ServicePurchaseActivity_ViewBinding(ServicePurchaseActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ServicePurchaseActivity_ViewBinding(ServicePurchaseActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
    target.mRyAppreciation = Utils.findRequiredViewAsType(source, R.id.ry_appreciation, "field 'mRyAppreciation'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNumMoney = Utils.findRequiredViewAsType(source, R.id.tv_num_money, "field 'mTvNumMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ServicePurchaseActivity target = this.target;
    // unbind works once: target is dropped before the fields are cleared, so a second call fails
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mBtnBuy = null;
    target.mRyAppreciation = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvNumMoney = null;
  }
}
