/*
 * Binds the activity's six view fields by id and clears them again on unbind. The constructor
 * looks up each view under a root view. ButterKnife's findRequiredViewAsType throws an
 * IllegalStateException naming the field if a view is missing or has the wrong type.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class UpdateServiceFinalStepActivity_ViewBinding implements Unbinder {
  private UpdateServiceFinalStepActivity target;

  public UpdateServiceFinalStepActivity_ViewBinding(UpdateServiceFinalStepActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateServiceFinalStepActivity_ViewBinding(UpdateServiceFinalStepActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    target.mRyLabel = Utils.findRequiredViewAsType(source, R.id.ry_label, "field 'mRyLabel'", RecyclerView.class);
    target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateServiceFinalStepActivity target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a later unbind hits the guard above.
    this.target = null;

    target.mToolbar = null;
    target.mTvPreview = null;
    target.mRyLabel = null;
    target.mTvGetHelp = null;
    target.mTvSubmit = null;
    target.mTvTitle = null;
  }
}
