/*
 * Binds SetIdentityActivity's five view fields, including the EditText and the RecyclerView, to
 * the views with matching ids, and clears them in unbind.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SetIdentityActivity_ViewBinding implements Unbinder {
  private SetIdentityActivity target;

  @UiThread
  public SetIdentityActivity_ViewBinding(SetIdentityActivity target) {
    // The decor view of the activity's window is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetIdentityActivity_ViewBinding(SetIdentityActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another class, so a layout that lacks one of these ids fails as soon as binding runs.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", EditText.class);
    target.mRyProject = Utils.findRequiredViewAsType(source, R.id.ry_project, "field 'mRyProject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetIdentityActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mToolBar = null;
    target.mIvAdd = null;
    target.mTvProjectName = null;
    target.mRyProject = null;
  }
}
