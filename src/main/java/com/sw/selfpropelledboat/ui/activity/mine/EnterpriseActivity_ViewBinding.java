/*
 * Connects EnterpriseActivity's annotated view fields to views from its layout, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches a given root. Each lookup through Utils.findRequiredViewAsType fails
 * if the id is absent or the view has another type, and the quoted field name identifies the field
 * in that error.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class EnterpriseActivity_ViewBinding implements Unbinder {
  private EnterpriseActivity target;

  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseActivity_ViewBinding(EnterpriseActivity target, View source) {
    this.target = target;

    // The lookup order follows the field order in the activity. Only the ids and target types
    // matter for correctness.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAuthentication = Utils.findRequiredViewAsType(source, R.id.et_authentication, "field 'mEtAuthentication'", EditText.class);
    target.mIvAddBusiness = Utils.findRequiredViewAsType(source, R.id.iv_add_business, "field 'mIvAddBusiness'", ImageView.class);
    target.mIvCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'mIvCertification'", ImageView.class);
    target.mTvEntApprove = Utils.findRequiredViewAsType(source, R.id.tv_ent_approve, "field 'mTvEntApprove'", TextView.class);
    target.mIvQualifications = Utils.findRequiredViewAsType(source, R.id.iv_qualifications, "field 'mIvQualifications'", ImageView.class);
    target.mEtOperatorName = Utils.findRequiredViewAsType(source, R.id.et_operator_name, "field 'mEtOperatorName'", EditText.class);
    target.mEtOperatorPhone = Utils.findRequiredViewAsType(source, R.id.et_operator_phone, "field 'mEtOperatorPhone'", EditText.class);
    target.mEtOperatorEmail = Utils.findRequiredViewAsType(source, R.id.et_operator_email, "field 'mEtOperatorEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    EnterpriseActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    // Nulling each field then lets the activity drop its references to the views.
    this.target = null;

    target.mTvSubmit = null;
    target.mToolBar = null;
    target.mEtName = null;
    target.mEtAuthentication = null;
    target.mIvAddBusiness = null;
    target.mIvCertification = null;
    target.mTvEntApprove = null;
    target.mIvQualifications = null;
    target.mEtOperatorName = null;
    target.mEtOperatorPhone = null;
    target.mEtOperatorEmail = null;
  }
}
