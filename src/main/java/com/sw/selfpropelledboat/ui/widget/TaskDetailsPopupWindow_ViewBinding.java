/*
 * Binds the title text and progress list of TaskDetailsPopupWindow from its inflated view, and
 * unbind nulls both fields so the popup no longer holds them; a second unbind throws
 * IllegalStateException.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class TaskDetailsPopupWindow_ViewBinding implements Unbinder {
  private TaskDetailsPopupWindow target;

  @UiThread
  public TaskDetailsPopupWindow_ViewBinding(TaskDetailsPopupWindow target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // Each lookup fails if the id is missing or the view is not of the given type.
    target.mRyContent = Utils.findRequiredViewAsType(source, R.id.ry_task_content, "field 'mRyContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskDetailsPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRyContent = null;
  }
}
