/*
 * Assigns the eleven view fields of SearchActivity from views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor takes the activity window's decor view
 * as the root, so the content layout must already be set when binding runs. Each lookup is
 * required and cast to the field's declared class. A missing id or a mismatched view type
 * therefore fails during binding, and the error message names the field.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The target is stored so that unbind can clear the same activity's fields later.
    this.target = target;

    target.mIvClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'mIvClearHistory'", ImageView.class);
    // The field is typed as TagFlowLayout, so the view with id flow_layout must be that class or
    // the cast check fails here.
    target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'mLlSearchResult'", LinearLayout.class);
    target.mRlSearchHistory = Utils.findRequiredViewAsType(source, R.id.layout_search_history, "field 'mRlSearchHistory'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRvHotTopic = Utils.findRequiredViewAsType(source, R.id.rv_hot_topic, "field 'mRvHotTopic'", RecyclerView.class);
    target.mIvSearchBack = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'mIvSearchBack'", ImageView.class);
    target.mIvSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'mIvSearchIcon'", ImageView.class);
    target.mIvRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'mIvRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity after unbind.
    this.target = null;

    // After these assignments, any SearchActivity code that touches these fields, including late
    // presenter callbacks, sees null instead of the old views.
    target.mIvClearHistory = null;
    target.mFlowLayoutHistory = null;
    target.mEtSearch = null;
    target.mLlSearchResult = null;
    target.mRlSearchHistory = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRvHotTopic = null;
    target.mIvSearchBack = null;
    target.mIvSearchIcon = null;
    target.mIvRemove = null;
  }
}
