/*
 * Holds references to the seven views of a row bound by CrewHolder_ViewBinding: a CircleImageView,
 * an ImageView bound to iv_renzhen, two RelativeLayouts and three text views.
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

public class CrewHolder extends BaseHolder {
	@BindView(R.id.civ_photo) public CircleImageView mCivPhoto;
	@BindView(R.id.iv_renzhen) public ImageView mIvRenZhen;
	@BindView(R.id.rl_attention) public RelativeLayout mRlAttention;
	@BindView(R.id.rl_unattention) public RelativeLayout mRlUnattention;
	@BindView(R.id.tv_crew_name) public TextView mTvCrewName;
	@BindView(R.id.tv_profession) public TextView mTvProfession;
	/**
	 * The field mTvFans is bound to the id tv_vermicelli, so a rename on either side must be
	 * matched in the binding class.
	 */
	@BindView(R.id.tv_vermicelli) public TextView mTvFans;


    public CrewHolder(View itemView) {
		super(itemView);
	}
}
