/*
 * Connects TaskFragment's bound view fields to the views under a given root and later clears them.
 * The constructor finds each id in source, casts it to the field's type and stores it on the
 * target. unbind forgets the target and sets every field it filled back to null, and a second call
 * to unbind throws.
 */
package com.sw.selfpropelledboat.ui.fragment.selfboat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.selfpropelledboat.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type; the quoted field
    // name goes into that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.nsr_view, "field 'mLlEmpty'", NestedScrollView.class);
    target.mTvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'mTvClassification'", TextView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    target.mIvUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLlRootView'", LinearLayout.class);
    target.mTvSynthesize = Utils.findRequiredViewAsType(source, R.id.tv_synthesize, "field 'mTvSynthesize'", TextView.class);
    target.mTvMoneyReward = Utils.findRequiredViewAsType(source, R.id.tv_money_reward, "field 'mTvMoneyReward'", TextView.class);
    target.mTvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // target is null only after an earlier unbind, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRv = null;
    target.mLlEmpty = null;
    target.mTvClassification = null;
    target.mTvFilter = null;
    target.mIvDown = null;
    target.mIvUp = null;
    target.mLlRootView = null;
    target.mTvSynthesize = null;
    target.mTvMoneyReward = null;
    target.mTvNewest = null;
  }
}
