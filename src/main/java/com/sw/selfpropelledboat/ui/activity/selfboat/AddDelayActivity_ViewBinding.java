/*
 * Binds AddDelayActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id with Utils.findRequiredViewAsType and assigns the typed result
 * straight into the activity's fields. unbind nulls every bound field and can run only once per
 * binding.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.sw.selfpropelledboat.R;

public class AddDelayActivity_ViewBinding implements Unbinder {
  private AddDelayActivity target;

  @UiThread
  public AddDelayActivity_ViewBinding(AddDelayActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDelayActivity_ViewBinding(AddDelayActivity target, View source) {
    this.target = target;

    // The quoted field name identifies the field in the error raised when a lookup fails.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvCheckOne = Utils.findRequiredViewAsType(source, R.id.iv_check_one, "field 'mIvCheckOne'", ImageView.class);
    target.mIvCheckTwo = Utils.findRequiredViewAsType(source, R.id.iv_check_two, "field 'mIvCheckTwo'", ImageView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_day, "field 'mSeekBar'", RangeSeekBar.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'mTvDeadLine'", TextView.class);
    target.mTvDelayMon = Utils.findRequiredViewAsType(source, R.id.tv_delay_mon, "field 'mTvDelayMon'", TextView.class);
    target.mTvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_numbre, "field 'mTvItemNumber'", TextView.class);
    target.mRyContent = Utils.findRequiredViewAsType(source, R.id.ry_content, "field 'mRyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDelayActivity target = this.target;
    // A second call finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvCheckOne = null;
    target.mIvCheckTwo = null;
    target.mEtTitle = null;
    target.mSeekBar = null;
    target.mBtnConfirm = null;
    target.mTvDeadLine = null;
    target.mTvDelayMon = null;
    target.mTvItemNumber = null;
    target.mRyContent = null;
  }
}
