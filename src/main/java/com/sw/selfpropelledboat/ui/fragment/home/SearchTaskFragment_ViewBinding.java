package com.sw.selfpropelledboat.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseRefreshFragment_ViewBinding;

/**
 * Binds this screen's sort bar, arrow and root view on top of the views bound by the base binding.
 */
public class SearchTaskFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private SearchTaskFragment target;

  public SearchTaskFragment_ViewBinding(SearchTaskFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTvSynthesize = Utils.findRequiredViewAsType(source, R.id.tv_synthesize, "field 'mTvSynthesize'", TextView.class);
    target.mTvMoneyReward = Utils.findRequiredViewAsType(source, R.id.tv_money_reward, "field 'mTvMoneyReward'", TextView.class);
    target.mTvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mIvUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLlRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSynthesize = null;
    target.mTvMoneyReward = null;
    target.mTvNewest = null;
    target.mTvFilter = null;
    target.mIvUp = null;
    target.mLlRootView = null;

    super.unbind();
  }
}
