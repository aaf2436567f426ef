/*
 * Binds the six views of PublishServiceFirstStepActivity by resource id into its fields when
 * constructed, and sets them back to null on unbind. With one argument, the views are searched in
 * the window decor view, so the activity's layout must already be set. Each lookup throws, naming
 * the field, if the id is missing or the view has another type.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublishServiceFirstStepActivity_ViewBinding implements Unbinder {
  private PublishServiceFirstStepActivity target;

  public PublishServiceFirstStepActivity_ViewBinding(PublishServiceFirstStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishServiceFirstStepActivity_ViewBinding(PublishServiceFirstStepActivity target,
                                                     View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    target.mEtServiceTitle = Utils.findRequiredViewAsType(source, R.id.et_service_title, "field 'mEtServiceTitle'", EditText.class);
    // mEtServiceContent must be an EditText, because the activity installs a length filter on it.
    target.mEtServiceContent = Utils.findRequiredViewAsType(source, R.id.et_service_content, "field 'mEtServiceContent'", EditText.class);
    target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishServiceFirstStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above rather than run again.
    this.target = null;

    target.mToolbar = null;
    target.mTvNext = null;
    target.mRvPic = null;
    target.mEtServiceTitle = null;
    target.mEtServiceContent = null;
    target.mTvGetHelp = null;
  }
}
