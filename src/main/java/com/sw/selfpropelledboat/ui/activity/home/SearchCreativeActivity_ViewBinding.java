/*
 * Connects SearchCreativeActivity's annotated view fields to the views in its window, and clears
 * them again on unbind. The constructor looks up every id as a required view of the expected class
 * and assigns it to the target. unbind nulls the same fields and can run only once.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.selfpropelledboat.R;

public class SearchCreativeActivity_ViewBinding implements Unbinder {
  private SearchCreativeActivity target;

  /**
   * The views are searched in the activity's decor view, which covers the whole window content.
   */
  public SearchCreativeActivity_ViewBinding(SearchCreativeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCreativeActivity_ViewBinding(SearchCreativeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view cannot be cast to
    // the given class; the quoted field name goes into that error message.
    target.mIvSearchBack = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'mIvSearchBack'", ImageView.class);
    target.mIvSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'mIvSearchIcon'", ImageView.class);
    target.mIvRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'mIvRemove'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvSynthesis = Utils.findRequiredViewAsType(source, R.id.tv_synthesis, "field 'mTvSynthesis'", TextView.class);
    target.mTvHottest = Utils.findRequiredViewAsType(source, R.id.tv_hottest, "field 'mTvHottest'", TextView.class);
    target.mTvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.nsr_view, "field 'mLlEmpty'", NestedScrollView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCreativeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field that the constructor set is nulled here, so the activity no longer holds those
    // views after unbinding.
    target.mIvSearchBack = null;
    target.mIvSearchIcon = null;
    target.mIvRemove = null;
    target.mEtSearch = null;
    target.mTvSynthesis = null;
    target.mTvHottest = null;
    target.mTvNewest = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mLlEmpty = null;
    target.mTvUpload = null;
  }
}
