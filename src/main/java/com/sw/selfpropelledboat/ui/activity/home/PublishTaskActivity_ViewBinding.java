/*
 * Binds PublishTaskActivity's tutorial link, label list and toolbar by id, and clears them on
 * unbind. The one-argument constructor searches from the window's decor view. A missing id or a
 * wrong view type makes findRequiredViewAsType throw, with the field name in the message.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublishTaskActivity_ViewBinding implements Unbinder {
  private PublishTaskActivity target;

  public PublishTaskActivity_ViewBinding(PublishTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishTaskActivity_ViewBinding(PublishTaskActivity target, View source) {
    this.target = target;

    target.mTvTutorial = Utils.findRequiredViewAsType(source, R.id.tv_help_tutorial, "field 'mTvTutorial'", TextView.class);
    target.mRvTaskType = Utils.findRequiredViewAsType(source, R.id.rv_task_type, "field 'mRvTaskType'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PublishTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind again throws IllegalStateException.
    this.target = null;

    target.mTvTutorial = null;
    target.mRvTaskType = null;
    target.mToolbar = null;
  }
}
