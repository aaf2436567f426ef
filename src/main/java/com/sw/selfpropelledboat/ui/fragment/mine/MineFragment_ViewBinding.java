/*
 * Connects the views of the mine screen layout to the fields of a MineFragment and clears them
 * again. The constructor looks each view up by its id under the given root view and stores it,
 * cast to the field's type, in the matching field of the target. unbind sets those same fields to
 * null and drops the target. The fields are usable only between these two calls, and unbind can
 * succeed just once per binding.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled, or null once unbind has run; unbind uses the null to detect
   * a second call.
   */
  private MineFragment target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws an IllegalStateException
   * naming the quoted field when the id is not found under source. A layout missing any of these
   * views therefore fails here, not later when the field is used. The source must be the inflated
   * root that contains all of these ids.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvLegalize = Utils.findRequiredViewAsType(source, R.id.iv_legalize, "field 'mIvLegalize'", ImageView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    target.mTvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'mTvFocusNum'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'mTvInvitationCode'", TextView.class);
    target.mTvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'mTvBalanceNum'", TextView.class);
    target.mTvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'mTvTicketNum'", TextView.class);
    target.mRlBill = Utils.findRequiredViewAsType(source, R.id.rl_bill, "field 'mRlBill'", RelativeLayout.class);
    target.mRlIntegrityGuarantee = Utils.findRequiredViewAsType(source, R.id.rl_integrity_guarantee, "field 'mRlIntegrityGuarantee'", RelativeLayout.class);
    target.mRlNewcomerTask = Utils.findRequiredViewAsType(source, R.id.rl_newcomer_task, "field 'mRlNewcomerTask'", RelativeLayout.class);
    target.mRlInviteFriends = Utils.findRequiredViewAsType(source, R.id.rl_invite_friends, "field 'mRlInviteFriends'", RelativeLayout.class);
    target.mRlHelpCenter = Utils.findRequiredViewAsType(source, R.id.rl_help_center, "field 'mRlHelpCenter'", RelativeLayout.class);
    target.mRlSponsorUs = Utils.findRequiredViewAsType(source, R.id.rl_sponsor_us, "field 'mRlSponsorUs'", RelativeLayout.class);
    target.mRlMineOrder = Utils.findRequiredViewAsType(source, R.id.rl_mine_order, "field 'mRlMineOrder'", RelativeLayout.class);
    target.mRlMineTask = Utils.findRequiredViewAsType(source, R.id.rl_mine_task, "field 'mRlMineTask'", RelativeLayout.class);
    target.mRlMineCollect = Utils.findRequiredViewAsType(source, R.id.rl_mine_collect, "field 'mRlMineCollect'", RelativeLayout.class);
    target.mRlMineService = Utils.findRequiredViewAsType(source, R.id.rl_mine_service, "field 'mRlMineService'", RelativeLayout.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mRlMineWallet = Utils.findRequiredViewAsType(source, R.id.rl_mine_wallet, "field 'mRlMineWallet'", RelativeLayout.class);
    // The id here is rl_minepage while the field is mRlMinePage. The id comes from the layout and
    // the field from the fragment, so a rename of either must keep the pair in step.
    target.mRlMinePage = Utils.findRequiredViewAsType(source, R.id.rl_minepage, "field 'mRlMinePage'", RelativeLayout.class);
    target.mLlFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'mLlFocus'", LinearLayout.class);
    // The field name MllFans is used as it stands. Renaming it in the fragment means changing both
    // this line and its clearing line in unbind.
    target.MllFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'MllFans'", LinearLayout.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'mTvTaskNum'", TextView.class);
    target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
    target.mTvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'mTvServiceNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first so the field can be nulled before the views are cleared.
    MineFragment target = this.target;
    // A second unbind on the same binding reaches this with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be garbage collected while the fragment instance
    // lives on. Any field added to the constructor needs a matching line here.
    target.mIvSetting = null;
    target.mIvQrCode = null;
    target.mCivAvatar = null;
    target.mTvName = null;
    target.mIvLegalize = null;
    target.mTvProfession = null;
    target.mTvPraiseNum = null;
    target.mTvFocusNum = null;
    target.mTvFansNum = null;
    target.mTvInvitationCode = null;
    target.mTvBalanceNum = null;
    target.mTvTicketNum = null;
    target.mRlBill = null;
    target.mRlIntegrityGuarantee = null;
    target.mRlNewcomerTask = null;
    target.mRlInviteFriends = null;
    target.mRlHelpCenter = null;
    target.mRlSponsorUs = null;
    target.mRlMineOrder = null;
    target.mRlMineTask = null;
    target.mRlMineCollect = null;
    target.mRlMineService = null;
    target.mTvSign = null;
    target.mRlMineWallet = null;
    target.mRlMinePage = null;
    target.mLlFocus = null;
    target.MllFans = null;
    target.mTvOrderNum = null;
    target.mTvTaskNum = null;
    target.mTvCollectNum = null;
    target.mTvServiceNum = null;
  }
}
