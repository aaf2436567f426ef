/*
 * Binds the title row ll_title to SearchCrewFragment.mLlTitle after the base binding sets up the
 * shared refresh views; unbind clears the field, throws on a second call, and then releases the
 * base bindings.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseRefreshFragment_ViewBinding;

public class SearchCrewFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private SearchCrewFragment target;

  public SearchCrewFragment_ViewBinding(SearchCrewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCrewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitle = null;

    super.unbind();
  }
}
