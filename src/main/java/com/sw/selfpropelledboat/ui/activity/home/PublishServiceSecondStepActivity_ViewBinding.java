/*
 * Binds the second-step activity's eight views by id into its fields and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view, and the
 * two-argument one searches from any root view. Utils.findRequiredViewAsType throws if an id is
 * missing from that root or the view has another type, and the field name appears in the message.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublishServiceSecondStepActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind sets it to null so a second call can be detected.
   */
  private PublishServiceSecondStepActivity target;

  public PublishServiceSecondStepActivity_ViewBinding(PublishServiceSecondStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishServiceSecondStepActivity_ViewBinding(PublishServiceSecondStepActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mEvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mEvProjectName'", EditText.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mEtProjectContent = Utils.findRequiredViewAsType(source, R.id.et_project_content, "field 'mEtProjectContent'", EditText.class);
    target.mEtProjectPrice = Utils.findRequiredViewAsType(source, R.id.et_project_price, "field 'mEtProjectPrice'", EditText.class);
    target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mRyProject = Utils.findRequiredViewAsType(source, R.id.ry_project, "field 'mRyProject'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishServiceSecondStepActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no reference to any bound view.
    target.mToolbar = null;
    target.mEvProjectName = null;
    target.mIvAdd = null;
    target.mEtProjectContent = null;
    target.mEtProjectPrice = null;
    target.mTvGetHelp = null;
    target.mTvNext = null;
    target.mRyProject = null;
  }
}
