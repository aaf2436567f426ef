/*
 * Binds the category labels and the hot-service RecyclerView of ServiceFragment on top of the
 * bindings made by BaseRefreshFragment_ViewBinding. Any missing view or wrong type fails at bind
 * time.
 */
package com.sw.selfpropelledboat.ui.fragment.selfboat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseRefreshFragment_ViewBinding;

public class ServiceFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private ServiceFragment target;

  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    // The base binding runs first, so the inherited fields are set before this class binds its
    // own.
    super(target, source);

    this.target = target;

    target.mTvAllClassification = Utils.findRequiredViewAsType(source, R.id.tv_all_classification, "field 'mTvAllClassification'", TextView.class);
    target.mTvAllIfication = Utils.findRequiredViewAsType(source, R.id.tv_all_ification, "field 'mTvAllIfication'", TextView.class);
    target.mRyService = Utils.findRequiredViewAsType(source, R.id.ry_service, "field 'mRyService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllClassification = null;
    target.mTvAllIfication = null;
    target.mRyService = null;

    // This class's fields are cleared first, then the base class clears its own through its own
    // target reference.
    super.unbind();
  }
}
