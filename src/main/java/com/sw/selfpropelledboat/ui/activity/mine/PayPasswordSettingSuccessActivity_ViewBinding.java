/*
 * Butter Knife binding that looks up PayPasswordSettingSuccessActivity's toolbar, three text views
 * and help list in a root view, and nulls them in unbind.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PayPasswordSettingSuccessActivity_ViewBinding implements Unbinder {
  private PayPasswordSettingSuccessActivity target;

  public PayPasswordSettingSuccessActivity_ViewBinding(PayPasswordSettingSuccessActivity target) {
    // Defaults the root to the window decor view, which holds the layout once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordSettingSuccessActivity_ViewBinding(PayPasswordSettingSuccessActivity target,
                                                       View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of the wrong class throws, with the quoted
    // field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.mTvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'mTvCompleted'", TextView.class);
    target.mTvHelpCenter = Utils.findRequiredViewAsType(source, R.id.tv_help_center, "field 'mTvHelpCenter'", TextView.class);
    target.mTvSeePayHelp = Utils.findRequiredViewAsType(source, R.id.tv_see_pay_help, "field 'mTvSeePayHelp'", TextView.class);
    target.mRyHelp = Utils.findRequiredViewAsType(source, R.id.ry_help, "field 'mRyHelp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayPasswordSettingSuccessActivity target = this.target;
    // Unbinding twice throws. The target is cleared before the fields, so a repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvCompleted = null;
    target.mTvHelpCenter = null;
    target.mTvSeePayHelp = null;
    target.mRyHelp = null;
  }
}
