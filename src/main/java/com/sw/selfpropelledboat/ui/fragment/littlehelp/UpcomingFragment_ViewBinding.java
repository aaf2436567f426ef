/*
 * Binds and releases the single RecyclerView field of UpcomingFragment on top of the base
 * refresh-fragment bindings. The constructor runs the base bindings first, then looks up the view
 * with id rv as a RecyclerView. unbind clears it before the base unbind and throws
 * IllegalStateException if called a second time.
 */
package com.sw.selfpropelledboat.ui.fragment.littlehelp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseRefreshFragment_ViewBinding;

public class UpcomingFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private UpcomingFragment target;

  public UpcomingFragment_ViewBinding(UpcomingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpcomingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
