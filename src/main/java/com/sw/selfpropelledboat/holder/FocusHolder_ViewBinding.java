/*
 * Fills each of FocusHolder's eight view fields from the row view passed to the constructor and
 * keeps the holder in target until unbind clears the fields and drops that link.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class FocusHolder_ViewBinding implements Unbinder {
  private FocusHolder target;

  public FocusHolder_ViewBinding(FocusHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or its
    // view is not of the given class, so the layout must contain all eight ids.
    target.mIvBag = Utils.findRequiredViewAsType(source, R.id.iv_bag, "field 'mIvBag'", ImageView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
    target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mTvZanNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FocusHolder target = this.target;
    // Guards against a second unbind; target is nulled before the fields, so a repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBag = null;
    target.mTvIntro = null;
    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mIvRenzhen = null;
    target.mIvZan = null;
    target.mTvZanNum = null;
  }
}
