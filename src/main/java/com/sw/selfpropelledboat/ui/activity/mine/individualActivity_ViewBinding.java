/*
 * Binds individualActivity's submit button, toolbar, its text fields and its five image slots to
 * its fields through ButterKnife, and sets them all back to null in unbind. The activity
 * dereferences each of these fields, so they are only usable between construction and unbind.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class individualActivity_ViewBinding implements Unbinder {
  private individualActivity target;

  @UiThread
  public individualActivity_ViewBinding(individualActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's layout must
    // already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public individualActivity_ViewBinding(individualActivity target, View source) {
    // target is kept so unbind can reach the fields, and it also serves as the already-unbound
    // flag.
    this.target = target;

    // Lookups run in field order; the first id that is missing from the layout or bound to another
    // view class throws, leaving the fields after it unset.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAuthentication = Utils.findRequiredViewAsType(source, R.id.et_authentication, "field 'mEtAuthentication'", EditText.class);
    target.mIvAddBusiness = Utils.findRequiredViewAsType(source, R.id.iv_add_business, "field 'mIvAddBusiness'", ImageView.class);
    target.mIvLegalPositve = Utils.findRequiredViewAsType(source, R.id.iv_legal_positve, "field 'mIvLegalPositve'", ImageView.class);
    target.mIvLegalBackside = Utils.findRequiredViewAsType(source, R.id.iv_legal_backside, "field 'mIvLegalBackside'", ImageView.class);
    target.mIvAddMime = Utils.findRequiredViewAsType(source, R.id.iv_add_mime, "field 'mIvAddMime'", ImageView.class);
    target.mIvQualifications = Utils.findRequiredViewAsType(source, R.id.iv_qualifications, "field 'mIvQualifications'", ImageView.class);
    target.mEtLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'mEtLegalName'", EditText.class);
    target.mEtLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'mEtLegalPhone'", EditText.class);
    target.mEtLegalEmail = Utils.findRequiredViewAsType(source, R.id.et_legal_email, "field 'mEtLegalEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    individualActivity target = this.target;
    // Unbinding twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mToolBar = null;
    target.mEtName = null;
    target.mEtAuthentication = null;
    target.mIvAddBusiness = null;
    target.mIvLegalPositve = null;
    target.mIvLegalBackside = null;
    target.mIvAddMime = null;
    target.mIvQualifications = null;
    target.mEtLegalName = null;
    target.mEtLegalPhone = null;
    target.mEtLegalEmail = null;
  }
}
