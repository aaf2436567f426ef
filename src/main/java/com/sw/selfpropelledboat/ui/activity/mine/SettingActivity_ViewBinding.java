/*
 * Binds each of the thirteen @BindView fields of SettingActivity to the view with its id. unbind
 * nulls the same fields, so the activity keeps no view references afterwards.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view of the activity's window, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The fields are bound in a different order from their declarations in SettingActivity; the
    // order has no effect, because each lookup stands alone.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mRlPayPasswordSetting = Utils.findRequiredViewAsType(source, R.id.rl_pay_password_setting, "field 'mRlPayPasswordSetting'", RelativeLayout.class);
    target.mRlCrewLegalize = Utils.findRequiredViewAsType(source, R.id.rl_crew_legalize, "field 'mRlCrewLegalize'", RelativeLayout.class);
    target.mRlPushNotificationSetting = Utils.findRequiredViewAsType(source, R.id.rl_push_notification_setting, "field 'mRlPushNotificationSetting'", RelativeLayout.class);
    // mTvCacheData and mTvCustomerServicePhone never get click listeners, but they must still
    // exist in the layout. Every lookup here is required and throws IllegalStateException on a
    // missing id or a wrong class.
    target.mTvCacheData = Utils.findRequiredViewAsType(source, R.id.tv_cache_data, "field 'mTvCacheData'", TextView.class);
    target.mRlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
    target.mRlVersionUpdate = Utils.findRequiredViewAsType(source, R.id.rl_version_update, "field 'mRlVersionUpdate'", RelativeLayout.class);
    target.mRlHelpAndFeedback = Utils.findRequiredViewAsType(source, R.id.rl_help_and_feedback, "field 'mRlHelpAndFeedback'", RelativeLayout.class);
    target.mRlAboutApp = Utils.findRequiredViewAsType(source, R.id.rl_about_app, "field 'mRlAboutApp'", RelativeLayout.class);
    target.mRlContactCustomerService = Utils.findRequiredViewAsType(source, R.id.rl_contact_customer_service, "field 'mRlContactCustomerService'", RelativeLayout.class);
    target.mRlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rl_privacy_policy, "field 'mRlPrivacyPolicy'", RelativeLayout.class);
    target.mTvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'mTvLoginOut'", TextView.class);
    target.mTvCustomerServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_phone, "field 'mTvCustomerServicePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRlPayPasswordSetting = null;
    target.mRlCrewLegalize = null;
    target.mRlPushNotificationSetting = null;
    target.mTvCacheData = null;
    target.mRlClearCache = null;
    target.mRlVersionUpdate = null;
    target.mRlHelpAndFeedback = null;
    target.mRlAboutApp = null;
    target.mRlContactCustomerService = null;
    target.mRlPrivacyPolicy = null;
    target.mTvLoginOut = null;
    target.mTvCustomerServicePhone = null;
  }
}
