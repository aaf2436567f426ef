/*
 * Assigns the fragment's four TextView fields from views looked up by id in the inflated layout,
 * after the base class binds its own views. unbind nulls them and then hands off to the base.
 */
package com.sw.selfpropelledboat.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseRefreshFragment_ViewBinding;

public class FocusFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  private FocusFragment target;

  public FocusFragment_ViewBinding(FocusFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.mTvPublishCreation = Utils.findRequiredViewAsType(source, R.id.tv_publish_creation, "field 'mTvPublishCreation'", TextView.class);
    target.mTvPublishTask = Utils.findRequiredViewAsType(source, R.id.tv_publish_task, "field 'mTvPublishTask'", TextView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
    target.mTvPublishService = Utils.findRequiredViewAsType(source, R.id.tv_publish_service, "field 'mTvPublishService'", TextView.class);
  }

  @Override
  public void unbind() {
    FocusFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPublishCreation = null;
    target.mTvPublishTask = null;
    target.mTvUpload = null;
    target.mTvPublishService = null;

    super.unbind();
  }
}
