/*
 * Finds the share screen's views by resource id under one root view and stores each in the
 * matching field of a ShareActivity, then clears those fields again in unbind(). The one-argument
 * constructor takes the activity's window decor view as the root and hands off to the two-argument
 * constructor, which does every lookup in a single pass. The fields fall into groups: a creative
 * card, a task card, a service card and a mine card, five include containers, and a delete icon
 * and save layout. unbind() nulls each field and the stored target, so each binding object can be
 * unbound only once.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); a null value here means the bindings were
   * already cleared, and unbind() relies on that.
   */
  private ShareActivity target;

  /**
   * Searches the whole window hierarchy through the decor view, so it only works once the
   * activity's layout has been set; before that, the first required lookup fails.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent from the hierarchy under source, or the view is
   * not of the given class, ButterKnife throws an IllegalStateException whose message uses the
   * quoted field description. Fields assigned before such a failure stay set, so the layout and
   * these field types must be kept in step.
   */
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in error messages; changing it does not affect which
    // view is found.
    target.mIvCreatePic = Utils.findRequiredViewAsType(source, R.id.iv_create_pic, "field 'mIvCreatePic'", ImageView.class);
    // The civ_ ids are cast to CircleImageView, so those layout entries must use that view class
    // and not a plain ImageView.
    target.mIvCreatePhoto = Utils.findRequiredViewAsType(source, R.id.civ_create_photo, "field 'mIvCreatePhoto'", CircleImageView.class);
    target.mTvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'mTvCreateName'", TextView.class);
    target.mTvCreateContent = Utils.findRequiredViewAsType(source, R.id.tv_creative_content, "field 'mTvCreateContent'", TextView.class);
    target.mIvCreateRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_create_renzhen, "field 'mIvCreateRenzhen'", ImageView.class);
    target.mTvCreateIdentity = Utils.findRequiredViewAsType(source, R.id.tv_create_identity, "field 'mTvCreateIdentity'", TextView.class);
    target.mTvCreateLike = Utils.findRequiredViewAsType(source, R.id.tv_create_like, "field 'mTvCreateLike'", TextView.class);
    target.mTvCreateTicket = Utils.findRequiredViewAsType(source, R.id.tv_create_ticket, "field 'mTvCreateTicket'", TextView.class);
    target.mTvCreateFavorite = Utils.findRequiredViewAsType(source, R.id.tv_create_favorite, "field 'mTvCreateFavorite'", TextView.class);
    target.mIvCreateQrCode = Utils.findRequiredViewAsType(source, R.id.iv_create_qr_code, "field 'mIvCreateQrCode'", ImageView.class);
    target.mTvCreateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_create_title1, "field 'mTvCreateTitle1'", TextView.class);
    // The task card's views start here, and its avatar is again a CircleImageView.
    target.mIvTaskPhoto = Utils.findRequiredViewAsType(source, R.id.civ_task_photo, "field 'mIvTaskPhoto'", CircleImageView.class);
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mIvTaskRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_task_renzhen, "field 'mIvTaskRenzhen'", ImageView.class);
    target.mTvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'mTvTaskNumber'", TextView.class);
    target.mTvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTvTaskTitle'", TextView.class);
    target.mTvTaskIdentity = Utils.findRequiredViewAsType(source, R.id.tv_task_identity, "field 'mTvTaskIdentity'", TextView.class);
    target.mTvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'mTvTaskId'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mTvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'mTvTaskMoney'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvTaskContent'", TextView.class);
    target.mTvTaskContribute = Utils.findRequiredViewAsType(source, R.id.tv_task_contribute, "field 'mTvTaskContribute'", TextView.class);
    target.mIvTaskQrCode = Utils.findRequiredViewAsType(source, R.id.iv_task_qr_code, "field 'mIvTaskQrCode'", ImageView.class);
    target.mTvTaskTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_task_title1, "field 'mTvTaskTitle1'", TextView.class);
    target.mTvTaskTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_task_title2, "field 'mTvTaskTitle2'", TextView.class);
    // The service card's views follow the same pattern as the creative and task cards: picture,
    // avatar, name, badge image, identity, text fields and a QR code image.
    target.mIvServicePic = Utils.findRequiredViewAsType(source, R.id.iv_service_pic, "field 'mIvServicePic'", ImageView.class);
    target.mIvServicePhoto = Utils.findRequiredViewAsType(source, R.id.civ_service_photo, "field 'mIvServicePhoto'", CircleImageView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mIvServiceRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_service_renzhen, "field 'mIvServiceRenzhen'", ImageView.class);
    target.mTvServiceIdentity = Utils.findRequiredViewAsType(source, R.id.tv_service_identity, "field 'mTvServiceIdentity'", TextView.class);
    target.mTvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'mTvServiceTitle'", TextView.class);
    target.mTvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'mTvServiceContent'", TextView.class);
    target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'mTvServiceNumber'", TextView.class);
    target.mTvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'mTvServiceMoney'", TextView.class);
    target.mIvServiceQrCode = Utils.findRequiredViewAsType(source, R.id.iv_service_qr_code, "field 'mIvServiceQrCode'", ImageView.class);
    target.mTvServiceTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_service_title1, "field 'mTvServiceTitle1'", TextView.class);
    target.mTvServiceProfession = Utils.findRequiredViewAsType(source, R.id.tv_service_profession, "field 'mTvServiceProfession'", TextView.class);
    // mIvDelete and mRlSave stand apart from the card groups; mRlSave must be a RelativeLayout in
    // the layout or the cast check throws.
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mRlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'mRlSave'", RelativeLayout.class);
    // These five container lookups use findRequiredView without a class, so the fields get a plain
    // View with no type check; only presence of the id is required.
    target.mCreative = Utils.findRequiredView(source, R.id.include_creivate, "field 'mCreative'");
    target.mTask = Utils.findRequiredView(source, R.id.include_task, "field 'mTask'");
    target.mServce = Utils.findRequiredView(source, R.id.include_service, "field 'mServce'");
    target.mMine = Utils.findRequiredView(source, R.id.include_mine, "field 'mMine'");
    target.mInvite = Utils.findRequiredView(source, R.id.include_invite, "field 'mInvite'");
    // The mine card's avatar, name, badge, profession and counter fields start here and run
    // through the two QR code images at the end.
    target.mIvMinePhoto = Utils.findRequiredViewAsType(source, R.id.iv_mine_photo, "field 'mIvMinePhoto'", CircleImageView.class);
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mIvMineRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_mine_renzhen, "field 'mIvMineRenzhen'", ImageView.class);
    target.mTvMineProfession = Utils.findRequiredViewAsType(source, R.id.tv_mine_profession, "field 'mTvMineProfession'", TextView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    // llPraise is checked as a LinearLayout, the only LinearLayout among these fields.
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.mTvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'mTvFocusNum'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'mTvInvitationCode'", TextView.class);
    target.mTvMineBiao = Utils.findRequiredViewAsType(source, R.id.tv_mine_biao, "field 'mTvMineBiao'", TextView.class);
    // The list is checked against the androidx RecyclerView class, so the layout must use that
    // widget and not the older support-library one.
    target.mRyAbility = Utils.findRequiredViewAsType(source, R.id.ry_ability, "field 'mRyAbility'", RecyclerView.class);
    target.mTvBao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'mTvBao'", TextView.class);
    target.mTvInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'mTvInvitecode'", TextView.class);
    target.mIvMineQrCode = Utils.findRequiredViewAsType(source, R.id.iv_mine_qr_code, "field 'mIvMineQrCode'", ImageView.class);
    target.mIvYaoCode = Utils.findRequiredViewAsType(source, R.id.iv_yao_code, "field 'mIvYaoCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared first while the views are still
    // reachable for nulling.
    ShareActivity target = this.target;
    // A second call finds the field already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means that even if a later line failed, another
    // unbind() would still be rejected.
    this.target = null;

    // Every field set in the constructor is nulled here so the activity keeps no view references
    // after unbinding; any field added to the constructor needs a matching line in this list.
    target.mIvCreatePic = null;
    target.mIvCreatePhoto = null;
    target.mTvCreateName = null;
    target.mTvCreateContent = null;
    target.mIvCreateRenzhen = null;
    target.mTvCreateIdentity = null;
    target.mTvCreateLike = null;
    target.mTvCreateTicket = null;
    target.mTvCreateFavorite = null;
    target.mIvCreateQrCode = null;
    target.mTvCreateTitle1 = null;
    target.mIvTaskPhoto = null;
    target.mTvTaskName = null;
    target.mIvTaskRenzhen = null;
    target.mTvTaskNumber = null;
    target.mTvTaskTitle = null;
    target.mTvTaskIdentity = null;
    target.mTvTaskId = null;
    target.mTvTaskType = null;
    target.mTvTaskMoney = null;
    target.mTvLocation = null;
    target.mTvTaskContent = null;
    target.mTvTaskContribute = null;
    target.mIvTaskQrCode = null;
    target.mTvTaskTitle1 = null;
    target.mTvTaskTitle2 = null;
    target.mIvServicePic = null;
    target.mIvServicePhoto = null;
    target.mTvServiceName = null;
    target.mIvServiceRenzhen = null;
    target.mTvServiceIdentity = null;
    target.mTvServiceTitle = null;
    target.mTvServiceContent = null;
    target.mTvServiceNumber = null;
    target.mTvServiceMoney = null;
    target.mIvServiceQrCode = null;
    target.mTvServiceTitle1 = null;
    target.mTvServiceProfession = null;
    target.mIvDelete = null;
    target.mRlSave = null;
    // The five include containers are released along with the typed views.
    target.mCreative = null;
    target.mTask = null;
    target.mServce = null;
    target.mMine = null;
    target.mInvite = null;
    target.mIvMinePhoto = null;
    target.mTvMineName = null;
    target.mIvMineRenzhen = null;
    target.mTvMineProfession = null;
    target.mTvPraiseNum = null;
    target.llPraise = null;
    target.mTvFocusNum = null;
    target.mTvFansNum = null;
    target.mTvInvitationCode = null;
    target.mTvMineBiao = null;
    target.mRyAbility = null;
    target.mTvBao = null;
    target.mTvInvitecode = null;
    target.mIvMineQrCode = null;
    target.mIvYaoCode = null;
  }
}
