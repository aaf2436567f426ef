/*
 * Finds the toolbar, the label RecyclerView and the finish TextView of AllLabelActivity by id and
 * assigns them to its fields; unbind nulls those fields and the held target.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class AllLabelActivity_ViewBinding implements Unbinder {
  private AllLabelActivity target;

  public AllLabelActivity_ViewBinding(AllLabelActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public AllLabelActivity_ViewBinding(AllLabelActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    AllLabelActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvLabel = null;
    target.mTvFinish = null;
  }
}
