/*
 * Binds the third-step activity's five views by id into its fields and clears them on unbind. The
 * one-argument constructor searches from the window's decor view. findRequiredViewAsType throws if
 * an id is absent from the root or the view is of another type.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublishServiceThirdStepActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind clears it, so a second call throws.
   */
  private PublishServiceThirdStepActivity target;

  public PublishServiceThirdStepActivity_ViewBinding(PublishServiceThirdStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishServiceThirdStepActivity_ViewBinding(PublishServiceThirdStepActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mRyProject = Utils.findRequiredViewAsType(source, R.id.ry_project, "field 'mRyProject'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishServiceThirdStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity keeps no reference to these views.
    target.mToolbar = null;
    target.mIvAdd = null;
    target.mTvGetHelp = null;
    target.mTvNext = null;
    target.mRyProject = null;
  }
}
