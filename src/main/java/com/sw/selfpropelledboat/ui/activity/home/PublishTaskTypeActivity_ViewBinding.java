/*
 * Links the five view fields of PublishTaskTypeActivity to views found by id under a root view,
 * and clears them again. The one-argument constructor uses the activity window's decor view as
 * that root. Each lookup is required and cast to the field's class, so a missing id or a wrong
 * view type fails at bind time, naming the field in the message.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublishTaskTypeActivity_ViewBinding implements Unbinder {
  private PublishTaskTypeActivity target;

  public PublishTaskTypeActivity_ViewBinding(PublishTaskTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishTaskTypeActivity_ViewBinding(PublishTaskTypeActivity target, View source) {
    this.target = target;

    target.mTvTutorial = Utils.findRequiredViewAsType(source, R.id.tv_help_tutorial, "field 'mTvTutorial'", TextView.class);
    target.mRvTaskType = Utils.findRequiredViewAsType(source, R.id.rv_task_type, "field 'mRvTaskType'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PublishTaskTypeActivity target = this.target;
    // The stored target also serves as the bound flag: null means unbind has already run, so a
    // second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTutorial = null;
    target.mRvTaskType = null;
    target.mToolbar = null;
    target.mTvTask = null;
    target.mProgressBar = null;
  }
}
