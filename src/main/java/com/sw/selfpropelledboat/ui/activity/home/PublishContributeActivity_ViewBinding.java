/*
 * Binds and releases the views of PublishContributeActivity for ButterKnife. The constructor looks
 * up each @BindView id in the source view and stores the typed view in the matching field of the
 * activity. unbind sets the same fields back to null and drops the activity reference, so a second
 * call throws IllegalStateException.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublishContributeActivity_ViewBinding implements Unbinder {
  private PublishContributeActivity target;

  /**
   * Uses the window's decor view as the source, so every id is looked up in the activity's whole
   * view tree.
   */
  public PublishContributeActivity_ViewBinding(PublishContributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishContributeActivity_ViewBinding(PublishContributeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with the id is missing or has another type, so the
    // layout must contain all fifteen views.
    target.mTvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'mTvIssue'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    target.mTvNiming = Utils.findRequiredViewAsType(source, R.id.tv_niming, "field 'mTvNiming'", TextView.class);
    target.mIvAnonymousPublishCheck = Utils.findRequiredViewAsType(source, R.id.iv_anonymous_publish_check, "field 'mIvAnonymousPublishCheck'", ImageView.class);
    target.mIvContributionHidingCheck = Utils.findRequiredViewAsType(source, R.id.iv_contribution_hiding_check, "field 'mIvContributionHidingCheck'", ImageView.class);
    target.mTvIncrementTicket = Utils.findRequiredViewAsType(source, R.id.tv_increment_ticket, "field 'mTvIncrementTicket'", TextView.class);
    target.mIvOverCheck = Utils.findRequiredViewAsType(source, R.id.iv_contribution_over_check, "field 'mIvOverCheck'", ImageView.class);
    target.mIvHideCheck = Utils.findRequiredViewAsType(source, R.id.iv_contribution_hide_check, "field 'mIvHideCheck'", ImageView.class);
    target.LlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'LlContainer'", LinearLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'mTvOver'", TextView.class);
    target.mTvOverPublic = Utils.findRequiredViewAsType(source, R.id.tv_over_public, "field 'mTvOverPublic'", TextView.class);
    target.mTvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'mTvHide'", TextView.class);
    target.mTvHidePublic = Utils.findRequiredViewAsType(source, R.id.tv_hide_public, "field 'mTvHidePublic'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishContributeActivity target = this.target;
    // The target is cleared at the start of unbind, so this check makes a second unbind fail
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIssue = null;
    target.mToolbar = null;
    target.mRvPic = null;
    target.mTvNiming = null;
    target.mIvAnonymousPublishCheck = null;
    target.mIvContributionHidingCheck = null;
    target.mTvIncrementTicket = null;
    target.mIvOverCheck = null;
    target.mIvHideCheck = null;
    target.LlContainer = null;
    target.mEtContent = null;
    target.mTvOver = null;
    target.mTvOverPublic = null;
    target.mTvHide = null;
    target.mTvHidePublic = null;
  }
}
