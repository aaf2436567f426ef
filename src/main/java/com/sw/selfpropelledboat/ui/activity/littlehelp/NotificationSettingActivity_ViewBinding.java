/*
 * Butterknife binder for NotificationSettingActivity. Its constructor looks up each bound view by
 * id under a root view and writes it into the activity's matching field, and unbind sets those
 * fields back to null. The stored target lets unbind run only once: a second call finds it null
 * and throws IllegalStateException.
 */
package com.sw.selfpropelledboat.ui.activity.littlehelp;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
    private NotificationSettingActivity target;

    public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout has to
        // be in place before binding.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under the root or the view has
        // another type; the quoted field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mIvAgreeAndLike = Utils.findRequiredViewAsType(source, R.id.iv_agree_and_like, "field 'mIvAgreeAndLike'", ImageView.class);
        target.mIvCommentNotification = Utils.findRequiredViewAsType(source, R.id.iv_comment_notification, "field 'mIvCommentNotification'", ImageView.class);
        target.mIvAboutMine = Utils.findRequiredViewAsType(source, R.id.iv_about_mine, "field 'mIvAboutMine'", ImageView.class);
        target.mIvGetTicket = Utils.findRequiredViewAsType(source, R.id.iv_get_ticket, "field 'mIvGetTicket'", ImageView.class);
        target.mIvFocusNotification = Utils.findRequiredViewAsType(source, R.id.iv_focus_notification, "field 'mIvFocusNotification'", ImageView.class);
        target.mIvForwardNotification = Utils.findRequiredViewAsType(source, R.id.iv_task_notification, "field 'mIvForwardNotification'", ImageView.class);
        target.mIvServiceNotification = Utils.findRequiredViewAsType(source, R.id.iv_service_notification, "field 'mIvServiceNotification'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so the binder stops holding the activity
        // and a repeated unbind is caught by the check above.
        this.target = null;

        target.mToolbar = null;
        target.mIvAgreeAndLike = null;
        target.mIvCommentNotification = null;
        target.mIvAboutMine = null;
        target.mIvGetTicket = null;
        target.mIvFocusNotification = null;
        target.mIvForwardNotification = null;
        target.mIvServiceNotification = null;
    }
}
