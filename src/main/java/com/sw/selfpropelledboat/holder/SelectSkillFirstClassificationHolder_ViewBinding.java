/*
 * Assigns the four SelectSkillFirstClassificationHolder fields from the row view passed in,
 * including its inner RecyclerView. unbind nulls them again and drops the holder reference.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SelectSkillFirstClassificationHolder_ViewBinding implements Unbinder {
  private SelectSkillFirstClassificationHolder target;

  public SelectSkillFirstClassificationHolder_ViewBinding(SelectSkillFirstClassificationHolder target,
      View source) {
    this.target = target;

    target.mTvClassificationName = Utils.findRequiredViewAsType(source, R.id.tv_classification_name, "field 'mTvClassificationName'", TextView.class);
    target.mIvArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'mIvArrowDown'", ImageView.class);
    target.mTvPromptNum = Utils.findRequiredViewAsType(source, R.id.tv_prompt_num, "field 'mTvPromptNum'", TextView.class);
    // The nested list is found by id inside the same row view, so each row's holder points at that
    // row's own RecyclerView.
    target.mRvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'mRvClassification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectSkillFirstClassificationHolder target = this.target;
    // A second unbind throws here because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassificationName = null;
    target.mIvArrowDown = null;
    target.mTvPromptNum = null;
    target.mRvClassification = null;
  }
}
