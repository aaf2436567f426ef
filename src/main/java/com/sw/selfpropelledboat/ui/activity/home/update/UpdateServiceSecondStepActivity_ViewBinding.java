/*
 * Wires UpdateServiceSecondStepActivity's @BindView fields to their views and releases them again.
 * The single-argument constructor searches the activity's whole window; the two-argument one looks
 * up each id under the given root, casts it to the field's type and assigns it. unbind clears the
 * activity's fields and may run only once.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class UpdateServiceSecondStepActivity_ViewBinding implements Unbinder {
  private UpdateServiceSecondStepActivity target;

  public UpdateServiceSecondStepActivity_ViewBinding(UpdateServiceSecondStepActivity target) {
    // The window's decor view is the root of the whole activity layout, so every bound id can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateServiceSecondStepActivity_ViewBinding(UpdateServiceSecondStepActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mEvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mEvProjectName'", EditText.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mEtProjectContent = Utils.findRequiredViewAsType(source, R.id.et_project_content, "field 'mEtProjectContent'", EditText.class);
    target.mEtProjectPrice = Utils.findRequiredViewAsType(source, R.id.et_project_price, "field 'mEtProjectPrice'", EditText.class);
    target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mRyProject = Utils.findRequiredViewAsType(source, R.id.ry_project, "field 'mRyProject'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateServiceSecondStepActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the activity keeps no reference to views after unbinding.
    target.mToolbar = null;
    target.mEvProjectName = null;
    target.mIvAdd = null;
    target.mEtProjectContent = null;
    target.mEtProjectPrice = null;
    target.mTvGetHelp = null;
    target.mTvNext = null;
    target.mRyProject = null;
    target.mTvTitle = null;
  }
}
