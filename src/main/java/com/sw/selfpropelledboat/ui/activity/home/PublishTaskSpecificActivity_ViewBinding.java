/*
 * Links the five view fields of PublishTaskSpecificActivity to layout views by id, searching the
 * window's decor view when only the activity is given. unbind clears those fields again. A missing
 * view, or one of the wrong type, makes the lookup fail during construction, and a second unbind
 * throws because target is already null.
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

public class PublishTaskSpecificActivity_ViewBinding implements Unbinder {
  private PublishTaskSpecificActivity target;

  public PublishTaskSpecificActivity_ViewBinding(PublishTaskSpecificActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishTaskSpecificActivity_ViewBinding(PublishTaskSpecificActivity target, View source) {
    this.target = target;

    target.mTvTutorial = Utils.findRequiredViewAsType(source, R.id.tv_help_tutorial, "field 'mTvTutorial'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
    target.mRvTaskType = Utils.findRequiredViewAsType(source, R.id.rv_task_type, "field 'mRvTaskType'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PublishTaskSpecificActivity target = this.target;
    // Guards against clearing twice: target is nulled just below, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTutorial = null;
    target.mTvTask = null;
    target.mRvTaskType = null;
    target.mToolbar = null;
    target.mProgressBar = null;
  }
}
