/*
 * Finds the tv_location TextView under the row view for a LocationHolder and clears it on unbind.
 * A missing id, or a view that is not a TextView, throws IllegalStateException at construction,
 * and a second unbind throws as well.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class LocationHolder_ViewBinding implements Unbinder {
  private LocationHolder target;

  public LocationHolder_ViewBinding(LocationHolder target, View source) {
    this.target = target;

    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocation = null;
  }
}
