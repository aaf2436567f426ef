/*
 * Holds references to the seventeen views of a row laid out with three picture views. It shares
 * the title, topic, author, time, comment, reward, like and more ids with the one- and two-picture
 * holders.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreationThreePicHolder extends BaseHolder {
	/**
	 * The three picture views are bound from iv_pic1 to iv_pic3. iv_pic1 and iv_pic2 are the same
	 * ids that CreationTwoPicHolder binds.
	 */
	@BindView(R.id.iv_pic1) public ImageView mIvPic1;
	@BindView(R.id.iv_pic2) public ImageView mIvPic2;
	@BindView(R.id.iv_pic3) public ImageView mIvPic3;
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
	/**
	 * Apart from iv_pic3, the RelativeLayout bound to rl_three_duo is the only view that the
	 * two-picture holder lacks.
	 */
	@BindView(R.id.rl_three_duo) public RelativeLayout mRlThreeDuo;


    public CreationThreePicHolder(View itemView) {
		super(itemView);
	}
}
