/*
 * Binds the nine views of the push-notification settings layout into
 * PushNotificationSettingActivity's fields, and clears them in unbind. Views are looked up by id
 * under one root view; a missing view or one of the wrong type makes the constructor throw. Note
 * that the field mIvForwardNotification is filled from the iv_task_notification id, which is the
 * view the activity uses for the task toggle. unbind works only once per binding object and then
 * sets every bound field to null.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PushNotificationSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind throw.
   */
  private PushNotificationSettingActivity target;

  public PushNotificationSettingActivity_ViewBinding(PushNotificationSettingActivity target) {
    // Searches the whole window, so the layout must already be inflated into the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PushNotificationSettingActivity_ViewBinding(PushNotificationSettingActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mIvAgreeAndLike = Utils.findRequiredViewAsType(source, R.id.iv_agree_and_like, "field 'mIvAgreeAndLike'", ImageView.class);
    target.mIvCommentNotification = Utils.findRequiredViewAsType(source, R.id.iv_comment_notification, "field 'mIvCommentNotification'", ImageView.class);
    target.mIvAboutMine = Utils.findRequiredViewAsType(source, R.id.iv_about_mine, "field 'mIvAboutMine'", ImageView.class);
    target.mIvGetTicket = Utils.findRequiredViewAsType(source, R.id.iv_get_ticket, "field 'mIvGetTicket'", ImageView.class);
    target.mIvFocusNotification = Utils.findRequiredViewAsType(source, R.id.iv_focus_notification, "field 'mIvFocusNotification'", ImageView.class);
    // The field name and the id differ here: the task-notification view is stored in
    // mIvForwardNotification.
    target.mIvForwardNotification = Utils.findRequiredViewAsType(source, R.id.iv_task_notification, "field 'mIvForwardNotification'", ImageView.class);
    target.mTvCanNotReceivePush = Utils.findRequiredViewAsType(source, R.id.tv_can_not_receive_push, "field 'mTvCanNotReceivePush'", TextView.class);
    target.mIvServiceNotification = Utils.findRequiredViewAsType(source, R.id.iv_service_notification, "field 'mIvServiceNotification'", ImageView.class);
  }

  @Override
  public void unbind() {
    PushNotificationSettingActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvAgreeAndLike = null;
    target.mIvCommentNotification = null;
    target.mIvAboutMine = null;
    target.mIvGetTicket = null;
    target.mIvFocusNotification = null;
    target.mIvForwardNotification = null;
    target.mTvCanNotReceivePush = null;
    target.mIvServiceNotification = null;
  }
}
