/*
 * Binds the five views of PublishServiceFinalStepActivity by id into its fields when constructed,
 * and nulls them on unbind. The one-argument form searches the window decor view, so the layout
 * must be set first. A missing id or a wrong view type throws an exception naming the field.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublishServiceFinalStepActivity_ViewBinding implements Unbinder {
  private PublishServiceFinalStepActivity target;

  public PublishServiceFinalStepActivity_ViewBinding(PublishServiceFinalStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishServiceFinalStepActivity_ViewBinding(PublishServiceFinalStepActivity target,
                                                     View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    target.mRyLabel = Utils.findRequiredViewAsType(source, R.id.ry_label, "field 'mRyLabel'", RecyclerView.class);
    target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", TextView.class);
    // mTvSubmit must resolve to a TextView, because the activity toggles its clickability during
    // submit.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishServiceFinalStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind call throws at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTvPreview = null;
    target.mRyLabel = null;
    target.mTvGetHelp = null;
    target.mTvSubmit = null;
  }
}
