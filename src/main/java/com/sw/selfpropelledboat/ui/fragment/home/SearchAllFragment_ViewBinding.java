/*
 * Connects SearchAllFragment to its three sort tabs after the base binding has wired the shared
 * refresh views. The constructor looks up each tab, stores it in the fragment field, and routes
 * its clicks to the matching handler. unbind reverses this, clearing fields and listeners before
 * releasing the base bindings.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseRefreshFragment_ViewBinding;

public class SearchAllFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private SearchAllFragment target;

  private View synthesisView;
  private View hottestView;
  private View newestView;

  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_synthesis, "field 'mTvSynthesis' and method 'onTvSynthesisClicked'");
    target.mTvSynthesis = Utils.castView(view, R.id.tv_synthesis, "field 'mTvSynthesis'", TextView.class);
    synthesisView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // triggers only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSynthesisClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hottest, "field 'mTvHottest' and method 'onTvHottestClicked'");
    target.mTvHottest = Utils.castView(view, R.id.tv_hottest, "field 'mTvHottest'", TextView.class);
    hottestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHottestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onTvNewestClicked'");
    target.mTvNewest = Utils.castView(view, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    newestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNewestClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAllFragment target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSynthesis = null;
    target.mTvHottest = null;
    target.mTvNewest = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    synthesisView.setOnClickListener(null);
    synthesisView = null;
    hottestView.setOnClickListener(null);
    hottestView = null;
    newestView.setOnClickListener(null);
    newestView = null;

    super.unbind();
  }
}
