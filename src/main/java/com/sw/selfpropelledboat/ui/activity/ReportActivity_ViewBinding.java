/*
 * Assigns the five views of a ReportActivity layout (submit text, toolbar, flow layout,
 * description field and photo list) to the activity's fields, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. The target reference is dropped on the first unbind, so a second call throws.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.sw.selfpropelledboat.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // The views must already be inflated into the window, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", FlowLayout.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mToolBar = null;
    target.mFlow = null;
    target.mEtDescription = null;
    target.mRvPhoto = null;
  }
}
