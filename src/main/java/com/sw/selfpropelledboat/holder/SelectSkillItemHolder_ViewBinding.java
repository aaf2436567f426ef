/*
 * Finds tv_skill in the row view and stores it on the SelectSkillItemHolder. unbind nulls that
 * field and the holder link, and a second unbind throws.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SelectSkillItemHolder_ViewBinding implements Unbinder {
  private SelectSkillItemHolder target;

  public SelectSkillItemHolder_ViewBinding(SelectSkillItemHolder target, View source) {
    this.target = target;

    // Throws if tv_skill is absent from source or is not a TextView.
    target.mTvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'mTvSkill'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSkillItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSkill = null;
  }
}
