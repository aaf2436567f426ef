/*
 * Binds the five header views of the service search fragment by id after the base class binds its
 * own views, and releases them on unbind. findRequiredViewAsType fails with the field's name when
 * a view is missing or has another type.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseRefreshFragment_ViewBinding;

public class SearchServiceFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private SearchServiceFragment target;

  public SearchServiceFragment_ViewBinding(SearchServiceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTvSynthesis = Utils.findRequiredViewAsType(source, R.id.tv_synthesis, "field 'mTvSynthesis'", TextView.class);
    target.mTvHottest = Utils.findRequiredViewAsType(source, R.id.tv_hottest, "field 'mTvHottest'", TextView.class);
    target.mTvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchServiceFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSynthesis = null;
    target.mTvHottest = null;
    target.mTvNewest = null;
    target.mTvFilter = null;
    target.mLlTitle = null;

    // Subclass fields are nulled first, then the base class clears its own bindings.
    super.unbind();
  }
}
