/*
 * Wires UpdateServiceThirdStepActivity's @BindView fields to their views and releases them again.
 * Binding either searches the activity's window or a given root view, casting each found view to
 * its field type; unbind nulls those fields and may run only once.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class UpdateServiceThirdStepActivity_ViewBinding implements Unbinder {
  private UpdateServiceThirdStepActivity target;

  public UpdateServiceThirdStepActivity_ViewBinding(
      UpdateServiceThirdStepActivity target) {
    // Uses the decor view so every id in the activity layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateServiceThirdStepActivity_ViewBinding(UpdateServiceThirdStepActivity target,
      View source) {
    this.target = target;

    // Throws if an id is missing or its view has a different type, naming the field in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mRyProject = Utils.findRequiredViewAsType(source, R.id.ry_project, "field 'mRyProject'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateServiceThirdStepActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvAdd = null;
    target.mTvGetHelp = null;
    target.mTvNext = null;
    target.mRyProject = null;
    target.mTvTitle = null;
  }
}
