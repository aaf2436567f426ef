/*
 * Binds AttentionActivity's view fields by looking up fixed layout ids under a root view and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
 * The two-argument constructor takes any root view.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.selfpropelledboat.R;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view has a different type. The
    // quoted text names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRyContent = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRyContent'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.nsr_view, "field 'mLlEmpty'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRyContent = null;
    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mLlEmpty = null;
  }
}
