/*
 * Binds CertificationSubmittedActivity's four annotated view fields to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches any given root. Each lookup is required and typed, so
 * a missing view or one of the wrong class fails at bind time.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class CertificationSubmittedActivity_ViewBinding implements Unbinder {
  private CertificationSubmittedActivity target;

  public CertificationSubmittedActivity_ViewBinding(CertificationSubmittedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationSubmittedActivity_ViewBinding(CertificationSubmittedActivity target,
      View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'mTvOver'", TextView.class);
    target.mRyHelp = Utils.findRequiredViewAsType(source, R.id.ry_help, "field 'mRyHelp'", RecyclerView.class);
    target.mTvSuccessHelp = Utils.findRequiredViewAsType(source, R.id.tv_success_help, "field 'mTvSuccessHelp'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificationSubmittedActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvOver = null;
    target.mRyHelp = null;
    target.mTvSuccessHelp = null;
  }
}
