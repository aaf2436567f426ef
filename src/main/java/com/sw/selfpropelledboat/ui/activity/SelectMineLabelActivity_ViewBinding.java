/*
 * Finds the cancel icon, the completed and understand-more text views and the skill list of a
 * SelectMineLabelActivity in a root view, and assigns them to the activity's fields; unbind nulls
 * them again. The target reference is cleared first, so a second unbind throws instead of running
 * twice.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SelectMineLabelActivity_ViewBinding implements Unbinder {
  private SelectMineLabelActivity target;

  public SelectMineLabelActivity_ViewBinding(SelectMineLabelActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMineLabelActivity_ViewBinding(SelectMineLabelActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is of another type.
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    target.mTvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'mTvCompleted'", TextView.class);
    target.mTvUnderstandMore = Utils.findRequiredViewAsType(source, R.id.tv_understand_more, "field 'mTvUnderstandMore'", TextView.class);
    target.mRvSkillClassification = Utils.findRequiredViewAsType(source, R.id.rv_skill_classification, "field 'mRvSkillClassification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMineLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCancel = null;
    target.mTvCompleted = null;
    target.mTvUnderstandMore = null;
    target.mRvSkillClassification = null;
  }
}
