/*
 * Binds the holder's nested RecyclerView and title text from the row view given to the
 * constructor. unbind nulls both and drops the holder.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SelectSkillSecondClassificationHolder_ViewBinding implements Unbinder {
  private SelectSkillSecondClassificationHolder target;

  public SelectSkillSecondClassificationHolder_ViewBinding(
      SelectSkillSecondClassificationHolder target, View source) {
    this.target = target;

    // The two lookups are independent, so their order here has no effect on the result.
    target.mRvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'mRvClassification'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSkillSecondClassificationHolder target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvClassification = null;
    target.mTvTitle = null;
  }
}
