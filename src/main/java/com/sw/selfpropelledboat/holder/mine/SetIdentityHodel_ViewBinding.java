/*
 * Looks up mIvRemove and mTvProjectName in the source view when constructed, and nulls both in
 * unbind so the holder no longer references those views.
 */
package com.sw.selfpropelledboat.holder.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SetIdentityHodel_ViewBinding implements Unbinder {
  private SetIdentityHodel target;

  public SetIdentityHodel_ViewBinding(SetIdentityHodel target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view is not of the given class, rather than leaving null.
    target.mIvRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'mIvRemove'", ImageView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", EditText.class);
  }

  @Override
  public void unbind() {
    SetIdentityHodel target = this.target;
    // Clearing target before the fields means a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRemove = null;
    target.mTvProjectName = null;
  }
}
