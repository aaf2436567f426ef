/*
 * Fills the view fields of CreativeDetailsActivity by looking each one up by id under a root view
 * and checking that it has the expected type. unbind later nulls every one of those fields, plus
 * the held target. The fields cover the header with the toolbar and image banner, the author row
 * with follow state, the title, time and topic, the counts row, and the comment list.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreativeDetailsActivity_ViewBinding implements Unbinder {
    private CreativeDetailsActivity target;

    public CreativeDetailsActivity_ViewBinding(CreativeDetailsActivity target) {
        // With this constructor, the lookup root is the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call fails at once if the id is missing from the layout or the
     * view has a different type. The quoted field name is used only in that error message.
     */
    public CreativeDetailsActivity_ViewBinding(CreativeDetailsActivity target, View source) {
        this.target = target;

        // Toolbar, image banner and comment RecyclerView, followed by the "all comments" and
        // "more" texts and the full-content text.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mBarLun = Utils.findRequiredViewAsType(source, R.id.bar_lun, "field 'mBarLun'", Banner.class);
        target.mRyComment = Utils.findRequiredViewAsType(source, R.id.ry_comment, "field 'mRyComment'", RecyclerView.class);
        target.mTvAllcomment = Utils.findRequiredViewAsType(source, R.id.tv_allcomment, "field 'mTvAllcomment'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mTvContentAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'mTvContentAll'", TextView.class);
        // Author row: round avatar, the followed and not-followed layouts, the add-follow image
        // (looked up by the civ_addattention id), the share button and the name text.
        target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
        target.mRlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'mRlAttention'", RelativeLayout.class);
        target.mRlUnattention = Utils.findRequiredViewAsType(source, R.id.rl_unattention, "field 'mRlUnattention'", RelativeLayout.class);
        target.mIvAddattention = Utils.findRequiredViewAsType(source, R.id.civ_addattention, "field 'mIvAddattention'", ImageView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        target.mTvCrewName = Utils.findRequiredViewAsType(source, R.id.tv_crew_name, "field 'mTvCrewName'", TextView.class);
        // Further author details: a number text, the certification icon, the profession text and
        // the follower text.
        target.mTvBanNum = Utils.findRequiredViewAsType(source, R.id.tv_ban_num, "field 'mTvBanNum'", TextView.class);
        target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
        target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
        target.mTvVermicelli = Utils.findRequiredViewAsType(source, R.id.tv_vermicelli, "field 'mTvVermicelli'", TextView.class);
        // Title, time, collect icon and count, followed by three icon/number pairs for reward,
        // normal and comment counts.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
        target.mIvRewardIcon = Utils.findRequiredViewAsType(source, R.id.iv_reward_icon, "field 'mIvRewardIcon'", ImageView.class);
        target.mTvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'mTvRewardNum'", TextView.class);
        target.mIvNormalIcon = Utils.findRequiredViewAsType(source, R.id.iv_normal_icon, "field 'mIvNormalIcon'", ImageView.class);
        target.mTvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_num, "field 'mTvNormalNum'", TextView.class);
        target.mIvCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'mIvCommentIcon'", ImageView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        // Topic text and the certification label text complete the binding.
        target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
        target.mTvAttestation = Utils.findRequiredViewAsType(source, R.id.tv_attestation, "field 'mTvAttestation'", TextView.class);
    }

    @Override
    public void unbind() {
        CreativeDetailsActivity target = this.target;
        // Throws if unbind was already called; the target is released before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mBarLun = null;
        target.mRyComment = null;
        target.mTvAllcomment = null;
        target.mTvMore = null;
        target.mTvContentAll = null;
        target.mCivPhoto = null;
        target.mRlAttention = null;
        target.mRlUnattention = null;
        target.mIvAddattention = null;
        target.mIvShare = null;
        target.mTvCrewName = null;
        target.mTvBanNum = null;
        target.mIvRenzhen = null;
        target.mTvProfession = null;
        target.mTvVermicelli = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mIvCollect = null;
        target.mTvCollectNum = null;
        target.mIvRewardIcon = null;
        target.mTvRewardNum = null;
        target.mIvNormalIcon = null;
        target.mTvNormalNum = null;
        target.mIvCommentIcon = null;
        target.mTvCommentNum = null;
        target.mTvTopic = null;
        target.mTvAttestation = null;
    }
}
