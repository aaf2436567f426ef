/*
 * Connects CrewTasksActivity's four annotated view fields to views in its layout, and clears them
 * again on unbind.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class CrewTasksActivity_ViewBinding implements Unbinder {
  private CrewTasksActivity target;

  public CrewTasksActivity_ViewBinding(CrewTasksActivity target) {
    // With no root view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CrewTasksActivity_ViewBinding(CrewTasksActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; the quoted text
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mRyContent = Utils.findRequiredViewAsType(source, R.id.ry_content, "field 'mRyContent'", RecyclerView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvCrewNum = Utils.findRequiredViewAsType(source, R.id.tv_crew_num, "field 'mTvCrewNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CrewTasksActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRyContent = null;
    target.mTvShare = null;
    target.mTvCrewNum = null;
  }
}
