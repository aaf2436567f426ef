/*
 * Finds the toolbar, the all-labels LinearLayout and the label RecyclerView of MineLabelActivity
 * by id under a root view and assigns them to its fields; unbind nulls them again.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class MineLabelActivity_ViewBinding implements Unbinder {
  private MineLabelActivity target;

  public MineLabelActivity_ViewBinding(MineLabelActivity target) {
    // With this constructor, the activity window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MineLabelActivity_ViewBinding(MineLabelActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_all_label, "field 'mLayout'", LinearLayout.class);
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_mine_label, "field 'mRvLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineLabelActivity target = this.target;
    // Calling unbind twice throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLayout = null;
    target.mRvLabel = null;
  }
}
