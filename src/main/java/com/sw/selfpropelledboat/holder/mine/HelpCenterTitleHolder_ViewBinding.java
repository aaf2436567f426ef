/*
 * Sets HelpCenterTitleHolder.mTvName from a source view when constructed and clears it in unbind,
 * holding the target until then so the binding can be released only once.
 */
package com.sw.selfpropelledboat.holder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class HelpCenterTitleHolder_ViewBinding implements Unbinder {
  private HelpCenterTitleHolder target;

  public HelpCenterTitleHolder_ViewBinding(HelpCenterTitleHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpCenterTitleHolder target = this.target;
    // Clearing this.target before the field means a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
