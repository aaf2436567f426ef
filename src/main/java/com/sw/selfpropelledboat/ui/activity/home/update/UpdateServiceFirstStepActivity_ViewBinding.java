/*
 * Binds the activity's seven view fields, including both text inputs, by id and clears them on
 * unbind. Each lookup goes through ButterKnife's findRequiredViewAsType. That call throws an
 * IllegalStateException naming the field when a view is missing or of the wrong type, so the
 * layout must contain every listed id.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class UpdateServiceFirstStepActivity_ViewBinding implements Unbinder {
  private UpdateServiceFirstStepActivity target;

  public UpdateServiceFirstStepActivity_ViewBinding(UpdateServiceFirstStepActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateServiceFirstStepActivity_ViewBinding(UpdateServiceFirstStepActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    target.mEtServiceTitle = Utils.findRequiredViewAsType(source, R.id.et_service_title, "field 'mEtServiceTitle'", EditText.class);
    target.mEtServiceContent = Utils.findRequiredViewAsType(source, R.id.et_service_content, "field 'mEtServiceContent'", EditText.class);
    target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateServiceFirstStepActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views held by the activity after unbind.
    target.mToolbar = null;
    target.mTvNext = null;
    target.mRvPic = null;
    target.mEtServiceTitle = null;
    target.mEtServiceContent = null;
    target.mTvGetHelp = null;
    target.mTvTitle = null;
  }
}
