/*
 * Assigns all seventeen view fields of a CreationThreePicHolder from the row view in its
 * constructor and sets them back to null in unbind. A binding serves one holder: after unbind its
 * target is null, and another unbind throws IllegalStateException.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreationThreePicHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to decide whether the bindings are
   * still live.
   */
  private CreationThreePicHolder target;

  public CreationThreePicHolder_ViewBinding(CreationThreePicHolder target, View source) {
    this.target = target;

    target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTvTicket'", TextView.class);
    target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvIdentity = Utils.findRequiredViewAsType(source, R.id.iv_identity, "field 'mIvIdentity'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Each picture lookup needs its own id in the layout. A layout with only iv_pic1 and iv_pic2
    // fails at iv_pic3 with IllegalStateException, leaving mTvTitle through mRlThreeDuo unassigned
    // because they come after it.
    target.mIvPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mIvPic1'", ImageView.class);
    target.mIvPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'mIvPic2'", ImageView.class);
    target.mIvPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'mIvPic3'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_creation_title, "field 'mTvTitle'", TextView.class);
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_creation_topic, "field 'mTvTopic'", TextView.class);
    target.mIvCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'mIvCommentIcon'", ImageView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mIvRewardIcon = Utils.findRequiredViewAsType(source, R.id.iv_reward_icon, "field 'mIvRewardIcon'", ImageView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    // mRlThreeDuo is looked up last, so any missing id earlier in the list stops the constructor
    // before this field is set.
    target.mRlThreeDuo = Utils.findRequiredViewAsType(source, R.id.rl_three_duo, "field 'mRlThreeDuo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreationThreePicHolder target = this.target;
    // Guards against a second unbind; without this check a repeated call would dereference a null
    // target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTicket = null;
    target.mCivPhoto = null;
    target.mTvName = null;
    target.mIvIdentity = null;
    target.mTvTime = null;
    // All three picture fields are released along with the rest, so these fields no longer
    // reference the row's views.
    target.mIvPic1 = null;
    target.mIvPic2 = null;
    target.mIvPic3 = null;
    target.mTvTitle = null;
    target.mTvTopic = null;
    target.mIvCommentIcon = null;
    target.mTvCommentNum = null;
    target.mIvRewardIcon = null;
    target.mIvLike = null;
    target.mTvLikeNum = null;
    target.mIvMore = null;
    target.mRlThreeDuo = null;
  }
}
