/*
 * Binds EvaluationSuccessActivity's four annotated views from the decor view or a given root, and
 * nulls them on unbind. Each lookup fails if the id is missing or has the wrong view type.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class EvaluationSuccessActivity_ViewBinding implements Unbinder {
  private EvaluationSuccessActivity target;

  public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity target, View source) {
    this.target = target;

    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details, "field 'mTvOrderDetails'", TextView.class);
    target.mTvOrderBack = Utils.findRequiredViewAsType(source, R.id.tv_order_back, "field 'mTvOrderBack'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationSuccessActivity target = this.target;
    // unbind is allowed once. The target is cleared right after this check, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDone = null;
    target.mToolBar = null;
    target.mTvOrderDetails = null;
    target.mTvOrderBack = null;
  }
}
