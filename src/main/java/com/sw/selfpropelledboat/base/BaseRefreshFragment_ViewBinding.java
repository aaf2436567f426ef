package com.sw.selfpropelledboat.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.selfpropelledboat.R;

/**
 * Binds the refresh layout, list, empty view and loading view of every BaseRefreshFragment. The
 * bindings of subclasses call this constructor first, so each of their layouts must hold these
 * four ids with these types.
 */
public class BaseRefreshFragment_ViewBinding implements Unbinder {
  private BaseRefreshFragment target;

  @UiThread
  public BaseRefreshFragment_ViewBinding(BaseRefreshFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.nsr_view, "field 'mLlEmpty'", NestedScrollView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
    target.mLlEmpty = null;
    target.mTvUpload = null;
  }
}
