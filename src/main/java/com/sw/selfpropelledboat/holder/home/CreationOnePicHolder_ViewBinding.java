/*
 * Fills the fourteen public view fields of a CreationOnePicHolder by finding each id under the row
 * view, and clears them again on unbind. The constructor does every lookup at once. Unbind may run
 * only once per binding, because it nulls target and a second call throws.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreationOnePicHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private CreationOnePicHolder target;

  public CreationOnePicHolder_ViewBinding(CreationOnePicHolder target, View source) {
    this.target = target;

    // Lookups run in a fixed order that differs from the holder's field order, which has no
    // effect. findRequiredViewAsType throws IllegalStateException naming the field when an id is
    // missing or its view has another type. So one bad id aborts the constructor and leaves every
    // later field unassigned.
    target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTvTicket'", TextView.class);
    target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvIdentity = Utils.findRequiredViewAsType(source, R.id.iv_identity, "field 'mIvIdentity'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_creation_pic, "field 'mIvPic'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_creation_title, "field 'mTvTitle'", TextView.class);
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_creation_topic, "field 'mTvTopic'", TextView.class);
    target.mIvCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'mIvCommentIcon'", ImageView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mIvRewardIcon = Utils.findRequiredViewAsType(source, R.id.iv_reward_icon, "field 'mIvRewardIcon'", ImageView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so the views can still be nulled below
    // while any later unbind call meets null and throws.
    CreationOnePicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTicket = null;
    target.mCivPhoto = null;
    target.mTvName = null;
    target.mIvIdentity = null;
    target.mTvTime = null;
    target.mIvPic = null;
    target.mTvTitle = null;
    target.mTvTopic = null;
    target.mIvCommentIcon = null;
    target.mTvCommentNum = null;
    target.mIvRewardIcon = null;
    target.mIvLike = null;
    target.mTvLikeNum = null;
    target.mIvMore = null;
  }
}
