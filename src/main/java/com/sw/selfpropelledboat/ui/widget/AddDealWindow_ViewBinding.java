/*
 * Links the two views that AddDealWindow uses to its fields. The constructor looks up each id in
 * the inflated layout and stores the view with its type, and unbind sets both fields back to null.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class AddDealWindow_ViewBinding implements Unbinder {
  private AddDealWindow target;

  public AddDealWindow_ViewBinding(AddDealWindow target, View source) {
    this.target = target;

    target.mEditDeal = Utils.findRequiredViewAsType(source, R.id.edit_deal, "field 'mEditDeal'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddDealWindow target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditDeal = null;
    target.mTvSubmit = null;
  }
}
