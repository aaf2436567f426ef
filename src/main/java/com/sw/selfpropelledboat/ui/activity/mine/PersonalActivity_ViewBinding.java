/*
 * Binds the views of the PersonalActivity layout into that activity's fields, and clears them
 * again. Each id is looked up under one root view, and the binding fails at once if a view is
 * missing or has the wrong type. unbind sets the eight fields to null and works only once per
 * binding object.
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

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected and rejected.
   */
  private PersonalActivity target;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_submit is absent under source or is not a TextView. The
    // quoted field name is used only in that error message.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvIndividual = Utils.findRequiredViewAsType(source, R.id.tv_individual, "field 'mTvIndividual'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", EditText.class);
    target.mIvPositve = Utils.findRequiredViewAsType(source, R.id.iv_positve, "field 'mIvPositve'", ImageView.class);
    target.mIvBackside = Utils.findRequiredViewAsType(source, R.id.iv_backside, "field 'mIvBackside'", ImageView.class);
    target.mIvAddMime = Utils.findRequiredViewAsType(source, R.id.iv_add_mime, "field 'mIvAddMime'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // Clearing target first means any later unbind hits this check instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mTvIndividual = null;
    target.mToolBar = null;
    target.mEtName = null;
    target.mEtCard = null;
    target.mIvPositve = null;
    target.mIvBackside = null;
    target.mIvAddMime = null;
  }
}
