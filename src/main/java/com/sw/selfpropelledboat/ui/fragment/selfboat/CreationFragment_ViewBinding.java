/*
 * Binds the six views declared with @BindView in CreationFragment by looking each one up by id in
 * the inflated root and storing it in the matching field. unbind clears those fields and the
 * target reference.
 */
package com.sw.selfpropelledboat.ui.fragment.selfboat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class CreationFragment_ViewBinding implements Unbinder {
  private CreationFragment target;

  @UiThread
  public CreationFragment_ViewBinding(CreationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name is what that error message reports.
    target.mTvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'mTvClassification'", TextView.class);
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLlRootView'", LinearLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mTvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    target.mTvSynthesize = Utils.findRequiredViewAsType(source, R.id.tv_synthesize, "field 'mTvSynthesize'", TextView.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassification = null;
    target.mLlRootView = null;
    target.mFlContent = null;
    target.mTvNewest = null;
    target.mTvSynthesize = null;
    target.mTvHot = null;
  }
}
