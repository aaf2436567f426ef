/*
 * Holds references to the fourteen views of a row with a single picture view (iv_creation_pic),
 * plus title, topic, avatar, name, identity icon, time, comment, reward, like and more views.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreationOnePicHolder extends BaseHolder {
	@BindView(R.id.iv_creation_pic) public ImageView mIvPic;
	@BindView(R.id.tv_creation_title) public TextView mTvTitle;
	@BindView(R.id.tv_creation_topic) public TextView mTvTopic;
	@BindView(R.id.civ_photo) public CircleImageView mCivPhoto;
	@BindView(R.id.tv_name) public TextView mTvName;
	@BindView(R.id.iv_identity) public ImageView mIvIdentity;
	@BindView(R.id.tv_time) public TextView mTvTime;
	@BindView(R.id.iv_comment_icon) public ImageView mIvCommentIcon;
	@BindView(R.id.tv_ticket) public TextView mTvTicket;
	@BindView(R.id.tv_comment_num) public TextView mTvCommentNum;
	@BindView(R.id.iv_reward_icon) public ImageView mIvRewardIcon;
	@BindView(R.id.iv_like) public ImageView mIvLike;
	@BindView(R.id.tv_like_num) public TextView mTvLikeNum;
	@BindView(R.id.iv_more) public ImageView mIvMore;


    public CreationOnePicHolder(View itemView) {
		super(itemView);
	}
}
