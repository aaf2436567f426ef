/*
 * Binds ServiceDetailsActivity's annotated view fields to the views in its window and releases
 * them on unbind. The constructor looks up each required id under the source view and assigns the
 * result to the target's field. Most lookups check the view's class. Three of them (mMaiJia,
 * mDeal, mIcLun) are fetched as plain View, with no cast. unbind clears exactly the fields the
 * constructor set and refuses to run twice.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.constant.WrapContentHeightViewPager;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity whose fields were filled, until unbind clears it.
 */
public class ServiceDetailsActivity_ViewBinding implements Unbinder {
  private ServiceDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * content.
   */
  public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent under source or has another class, so the layout must
   * hold every id listed here for binding to succeed.
   */
  public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target, View source) {
    this.target = target;

    // The field names in the quoted strings appear only in error messages; the target fields are
    // assigned directly.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mBarLun = Utils.findRequiredViewAsType(source, R.id.bar_lun, "field 'mBarLun'", Banner.class);
    target.mRyComment = Utils.findRequiredViewAsType(source, R.id.ry_comment, "field 'mRyComment'", RecyclerView.class);
    target.mIvDetails2Gren = Utils.findRequiredViewAsType(source, R.id.iv_details2_gren, "field 'mIvDetails2Gren'", ImageView.class);
    target.mTvAllcomment = Utils.findRequiredViewAsType(source, R.id.tv_allcomment, "field 'mTvAllcomment'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mCivDetails2Photo = Utils.findRequiredViewAsType(source, R.id.civ_details2_photo, "field 'mCivDetails2Photo'", CircleImageView.class);
    // The field name and the layout id differ here (mTvName is read from tv_details2_crew_name);
    // several lines below pair names and ids the same way.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_details2_crew_name, "field 'mTvName'", TextView.class);
    target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_details2_profession, "field 'mTvProfession'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'mTvServiceNum'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContetnAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'mTvContetnAll'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'mTvDiscuss'", TextView.class);
    target.mTvStarSevle = Utils.findRequiredViewAsType(source, R.id.tv_star_sevle, "field 'mTvStarSevle'", TextView.class);
    // These collect, reward, normal and comment icons and counts come from ids prefixed details1,
    // so they must all sit in the same layout tree under source.
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_details1_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_details1_collect_num, "field 'mTvCollectNum'", TextView.class);
    target.mIvRewardIcon = Utils.findRequiredViewAsType(source, R.id.iv_details1_reward_icon, "field 'mIvRewardIcon'", ImageView.class);
    target.mTvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_details1_reward_num, "field 'mTvRewardNum'", TextView.class);
    target.mIvNormalIcon = Utils.findRequiredViewAsType(source, R.id.iv_details1_normal_icon, "field 'mIvNormalIcon'", ImageView.class);
    target.mTvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_details1_normal_num, "field 'mTvNormalNum'", TextView.class);
    target.mIvDetails1CommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_details1_comment_icon, "field 'mIvDetails1CommentIcon'", ImageView.class);
    target.mTvDuiHua = Utils.findRequiredViewAsType(source, R.id.tv_duihua, "field 'mTvDuiHua'", TextView.class);
    target.mTvDetails5Title1 = Utils.findRequiredViewAsType(source, R.id.tv_details5_title1, "field 'mTvDetails5Title1'", TextView.class);
    target.mTvDetails5Title2 = Utils.findRequiredViewAsType(source, R.id.tv_details5_title2, "field 'mTvDetails5Title2'", TextView.class);
    target.mTvDetails5Title3 = Utils.findRequiredViewAsType(source, R.id.tv_details5_title3, "field 'mTvDetails5Title3'", TextView.class);
    // mMaiJia and mDeal are fetched with findRequiredView, which still fails when the id is
    // missing but does no type check, so the fields keep the plain View type.
    target.mMaiJia = Utils.findRequiredView(source, R.id.include_maijia, "field 'mMaiJia'");
    target.mDeal = Utils.findRequiredView(source, R.id.include_deal, "field 'mDeal'");
    target.mRlTvOne = Utils.findRequiredViewAsType(source, R.id.rl_tv_one, "field 'mRlTvOne'", RelativeLayout.class);
    target.mRlTvTwo = Utils.findRequiredViewAsType(source, R.id.rl_tv_two, "field 'mRlTvTwo'", RelativeLayout.class);
    target.mRlXinXi = Utils.findRequiredViewAsType(source, R.id.rl_xinxi, "field 'mRlXinXi'", RelativeLayout.class);
    // Like mMaiJia and mDeal, mIcLun is fetched untyped and is only checked for presence.
    target.mIcLun = Utils.findRequiredView(source, R.id.ic_lun, "field 'mIcLun'");
    target.mTvBanNum = Utils.findRequiredViewAsType(source, R.id.tv_ban_num, "field 'mTvBanNum'", TextView.class);
    // The tab strip and view pager are bound together; the pager is the WrapContentHeightViewPager
    // class from the app's constant package.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", WrapContentHeightViewPager.class);
  }

  /**
   * Releases every view reference set by the constructor, so the activity stops pointing at its
   * views.
   */
  @Override
  public void unbind() {
    ServiceDetailsActivity target = this.target;
    // A second unbind throws because target is already null; the check comes before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order the constructor assigned them, and each one the
    // constructor set is included.
    target.mIvBack = null;
    target.mBarLun = null;
    target.mRyComment = null;
    target.mIvDetails2Gren = null;
    target.mTvAllcomment = null;
    target.mIvShare = null;
    target.mCivDetails2Photo = null;
    target.mTvName = null;
    target.mIvRenzhen = null;
    target.mTvProfession = null;
    target.mTvTitleName = null;
    target.mTvServiceNum = null;
    target.mTvTitle = null;
    target.mTvContetnAll = null;
    target.mTvMore = null;
    target.mTvDiscuss = null;
    target.mTvStarSevle = null;
    target.mIvCollect = null;
    target.mTvCollectNum = null;
    target.mIvRewardIcon = null;
    target.mTvRewardNum = null;
    target.mIvNormalIcon = null;
    target.mTvNormalNum = null;
    target.mIvDetails1CommentIcon = null;
    target.mTvDuiHua = null;
    target.mTvDetails5Title1 = null;
    target.mTvDetails5Title2 = null;
    target.mTvDetails5Title3 = null;
    target.mMaiJia = null;
    target.mDeal = null;
    target.mRlTvOne = null;
    target.mRlTvTwo = null;
    target.mRlXinXi = null;
    target.mIcLun = null;
    target.mTvBanNum = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
