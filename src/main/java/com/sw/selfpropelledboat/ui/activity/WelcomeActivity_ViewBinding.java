/*
 * Looks up WelcomeActivity's crew-number text, content text and start button under a root view,
 * which is the window decor view when the one-argument constructor is used. unbind() nulls them.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, naming the field.
    target.mTvCrewNum = Utils.findRequiredViewAsType(source, R.id.tv_crew_num, "field 'mTvCrewNum'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'mBtnStart'", Button.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCrewNum = null;
    target.mTvContent = null;
    target.mBtnStart = null;
  }
}
