/*
 * Binds MineHomePageActivity's view fields to views in its layout and later clears them. The
 * constructor looks up each id under a root view and assigns the result to the matching field on
 * the activity. unbind() nulls those same fields and the stored target. The two calls are paired:
 * construct once the layout is in place, and call unbind once when the views are no longer needed,
 * because a second unbind throws.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MineHomePageActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public MineHomePageActivity_ViewBinding(MineHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and casts it to the given class. If the id is absent or
   * the view has another type, Utils throws an IllegalStateException whose message quotes the
   * field description string. Fields are assigned in order, so an exception leaves the earlier
   * fields set and the later ones untouched.
   */
  public MineHomePageActivity_ViewBinding(MineHomePageActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    // mCivPhoto is bound as a CircleImageView, so the view with id civ_photo in the layout must be
    // of that type.
    target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvIdentity = Utils.findRequiredViewAsType(source, R.id.iv_identity, "field 'mIvIdentity'", ImageView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mTvCrewAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_crew_authentication, "field 'mTvCrewAuthentication'", TextView.class);
    target.mTvMineMytitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_mytitle, "field 'mTvMineMytitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    // civ_addattention is bound as a plain ImageView, unlike civ_photo, so any ImageView subclass
    // in the layout satisfies it.
    target.mCivAddattention = Utils.findRequiredViewAsType(source, R.id.civ_addattention, "field 'mCivAddattention'", ImageView.class);
    target.mTvEditData = Utils.findRequiredViewAsType(source, R.id.tv_edit_data, "field 'mTvEditData'", TextView.class);
    target.mTvFollowed = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'mTvFollowed'", TextView.class);
    target.mTvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'mTvFocusNum'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvCrewPartner = Utils.findRequiredViewAsType(source, R.id.tv_crew_partner, "field 'mTvCrewPartner'", TextView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mtvBeLikedNum = Utils.findRequiredViewAsType(source, R.id.tv_be_liked_num, "field 'mtvBeLikedNum'", TextView.class);
    // The names MtvReceiveTicketNum and MtvBeCollectionNum, and mtvBeLikedNum above, are assigned
    // directly, so they must match the activity's field declarations exactly.
    target.MtvReceiveTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_ticket_num, "field 'MtvReceiveTicketNum'", TextView.class);
    target.MtvBeCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_be_collection_num, "field 'MtvBeCollectionNum'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvBond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'mTvBond'", TextView.class);
    // rl_attention and rl_unattention are bound as two separate RelativeLayouts, and both ids must
    // be present in the layout or construction throws.
    target.mRlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'mRlAttention'", RelativeLayout.class);
    target.mRlUnattention = Utils.findRequiredViewAsType(source, R.id.rl_unattention, "field 'mRlUnattention'", RelativeLayout.class);
    target.mRlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRlData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the views can still be nulled
    // through it after this binding lets go of the activity.
    MineHomePageActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so after unbind any access
    // through these fields sees null.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mTvShare = null;
    target.mRlMore = null;
    target.mCivPhoto = null;
    target.mTvName = null;
    target.mIvIdentity = null;
    target.mTvProfession = null;
    target.mTvCrewAuthentication = null;
    target.mTvMineMytitle = null;
    target.mIvShare = null;
    target.mIvQrCode = null;
    target.mCivAddattention = null;
    target.mTvEditData = null;
    target.mTvFollowed = null;
    target.mTvFocus = null;
    target.mTvFans = null;
    target.mTvFocusNum = null;
    target.mTvFansNum = null;
    target.mTvCrewPartner = null;
    target.mTvLikeNum = null;
    target.mtvBeLikedNum = null;
    target.MtvReceiveTicketNum = null;
    target.MtvBeCollectionNum = null;
    target.mTvGender = null;
    target.mTvAge = null;
    target.mTvLocation = null;
    target.mTvBond = null;
    target.mRlAttention = null;
    target.mRlUnattention = null;
    target.mRlData = null;
  }
}
