/*
 * Binds BillActivity's tab labels, filter label, toolbar and root layout by fixed ids under a root
 * view and clears them on unbind. The one-argument constructor uses the activity's decor view as
 * that root.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Searches from the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view is of another type. The
    // quoted text names the field in that error.
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTvRmb'", TextView.class);
    target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTvTicket'", TextView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLlRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;
    target.mTvRmb = null;
    target.mTvTicket = null;
    target.mTvFilter = null;
    target.mToolbar = null;
    target.mLlRootView = null;
  }
}
