/*
 * Fills ManuscrptSharePopWindow's three row fields from the inflated root and clears them in
 * unbind. Each lookup fails if its id is missing or the view is not a LinearLayout.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class ManuscrptSharePopWindow_ViewBinding implements Unbinder {
  private ManuscrptSharePopWindow target;

  public ManuscrptSharePopWindow_ViewBinding(ManuscrptSharePopWindow target, View source) {
    this.target = target;

    target.mLlReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'mLlReport'", LinearLayout.class);
    target.mLlAnonymous = Utils.findRequiredViewAsType(source, R.id.ll_anonymous, "field 'mLlAnonymous'", LinearLayout.class);
    target.mLlDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManuscrptSharePopWindow target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlReport = null;
    target.mLlAnonymous = null;
    target.mLlDelete = null;
  }
}
