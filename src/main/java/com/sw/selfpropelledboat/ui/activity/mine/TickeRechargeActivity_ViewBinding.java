/*
 * Binds TickeRechargeActivity's toolbar, ticket list, price field and next button to its fields
 * through ButterKnife, and clears them again in unbind. Construction looks every view up once, and
 * unbind may run only once per binding.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class TickeRechargeActivity_ViewBinding implements Unbinder {
  private TickeRechargeActivity target;

  @UiThread
  public TickeRechargeActivity_ViewBinding(TickeRechargeActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TickeRechargeActivity_ViewBinding(TickeRechargeActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRyTicke = Utils.findRequiredViewAsType(source, R.id.ry_ticke, "field 'mRyTicke'", RecyclerView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TickeRechargeActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRyTicke = null;
    target.mEtPrice = null;
    target.mTvNext = null;
  }
}
