/*
 * Binds the five PublisServiceHodel fields to views found in the row passed to the constructor,
 * and unbind sets those fields to null and forgets the holder.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublisServiceHodel_ViewBinding implements Unbinder {
  private PublisServiceHodel target;

  public PublisServiceHodel_ViewBinding(PublisServiceHodel target, View source) {
    this.target = target;

    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    // Looked up as EditText to match the field type, so the view at tv_project_name must be an
    // EditText or binding fails.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", EditText.class);
    target.etProjectContent = Utils.findRequiredViewAsType(source, R.id.et_project_content, "field 'etProjectContent'", EditText.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.etProjectPrice = Utils.findRequiredViewAsType(source, R.id.et_project_price, "field 'etProjectPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    PublisServiceHodel target = this.target;
    // unbind may run once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemove = null;
    target.tvProjectName = null;
    target.etProjectContent = null;
    target.tvServiceMoney = null;
    target.etProjectPrice = null;
  }
}
