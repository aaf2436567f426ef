/*
 * Looks up thirty-two views of ManuscriptDetailsActivity by ID, stores each in the activity's
 * matching field, and clears them all on unbind. Every lookup must succeed, or construction stops.
 * Besides plain images, text and layouts, the views include a Toolbar, a Banner from
 * com.youth.banner, a CircleImageView and a RecyclerView, so the layout must declare each ID with
 * a matching type.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 稿件详情界面
 *
 */
public class ManuscriptDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private ManuscriptDetailsActivity target;

    public ManuscriptDetailsActivity_ViewBinding(ManuscriptDetailsActivity target) {
        // The one-argument form searches the whole window, so the content view must be set before
        // this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public ManuscriptDetailsActivity_ViewBinding(ManuscriptDetailsActivity target, View source) {
        this.target = target;

        // Lookups run in the order written. The first missing or mistyped ID aborts the
        // constructor, and fields assigned before it stay set on the target.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        // The requested type must match the layout's real view class. For example, civ_photo must
        // be a CircleImageView or a subclass of it, not a plain ImageView.
        target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
        target.mRlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'mRlAttention'", RelativeLayout.class);
        target.mRlUnattention = Utils.findRequiredViewAsType(source, R.id.rl_unattention, "field 'mRlUnattention'", RelativeLayout.class);
        target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
        target.mRlXiang = Utils.findRequiredViewAsType(source, R.id.rl_xiang, "field 'mRlXiang'", RelativeLayout.class);
        target.mTvCrewName = Utils.findRequiredViewAsType(source, R.id.tv_crew_name, "field 'mTvCrewName'", TextView.class);
        target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
        target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
        // Banner is a library view, so the layout must declare that class, or a subclass, for
        // bar_lun.
        target.mBarLun = Utils.findRequiredViewAsType(source, R.id.bar_lun, "field 'mBarLun'", Banner.class);
        target.mTvBanNum = Utils.findRequiredViewAsType(source, R.id.tv_ban_num, "field 'mTvBanNum'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // The comment list is only located here; its layout manager and adapter are left to the
        // activity.
        target.mRyComment = Utils.findRequiredViewAsType(source, R.id.ry_comment, "field 'mRyComment'", RecyclerView.class);
        target.mTvAllcomment = Utils.findRequiredViewAsType(source, R.id.tv_allcomment, "field 'mTvAllcomment'", TextView.class);
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
        target.mIvRewardIcon = Utils.findRequiredViewAsType(source, R.id.iv_reward_icon, "field 'mIvRewardIcon'", ImageView.class);
        target.mTvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'mTvRewardNum'", TextView.class);
        target.mIvNormalIcon = Utils.findRequiredViewAsType(source, R.id.iv_normal_icon, "field 'mIvNormalIcon'", ImageView.class);
        target.mTvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_num, "field 'mTvNormalNum'", TextView.class);
        target.mIvCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'mIvCommentIcon'", ImageView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContetnAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'mTvContetnAll'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mTvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'mTvHide'", TextView.class);
        target.mTvIsVisible = Utils.findRequiredViewAsType(source, R.id.tv_isvisible, "field 'mTvIsVisible'", TextView.class);
        target.mTvContribution = Utils.findRequiredViewAsType(source, R.id.tv_contribution, "field 'mTvContribution'", TextView.class);
        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
        target.mLlVisible = Utils.findRequiredViewAsType(source, R.id.ll_visible, "field 'mLlVisible'", LinearLayout.class);
        target.mRlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'mRlGone'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ManuscriptDetailsActivity target = this.target;
        // A second unbind throws here instead of quietly clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here. A binding added above needs a
        // matching line below so the view is released with the rest.
        target.mToolBar = null;
        target.mIvShare = null;
        target.mCivPhoto = null;
        target.mRlAttention = null;
        target.mRlUnattention = null;
        target.mRlBanner = null;
        target.mRlXiang = null;
        target.mTvCrewName = null;
        target.mIvRenzhen = null;
        target.mTvProfession = null;
        target.mBarLun = null;
        target.mTvBanNum = null;
        target.mTvTime = null;
        target.mRyComment = null;
        target.mTvAllcomment = null;
        target.mIvCollect = null;
        target.mTvCollectNum = null;
        target.mIvRewardIcon = null;
        target.mTvRewardNum = null;
        target.mIvNormalIcon = null;
        target.mTvNormalNum = null;
        target.mIvCommentIcon = null;
        target.mTvCommentNum = null;
        target.mTvTitle = null;
        target.mTvContetnAll = null;
        target.mTvMore = null;
        target.mTvHide = null;
        target.mTvIsVisible = null;
        target.mTvContribution = null;
        target.mIvSelect = null;
        target.mLlVisible = null;
        target.mRlGone = null;
    }
}
