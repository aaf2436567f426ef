/*
 * Fills the three views of a SelfBoatClassificationItemHolder from a source view when constructed
 * and releases them in unbind. The target field is the only state, and unbind reads it, nulls it,
 * then clears the holder's fields, so a second call throws.
 */
package com.sw.selfpropelledboat.holder.selfboat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class SelfBoatClassificationItemHolder_ViewBinding implements Unbinder {
  private SelfBoatClassificationItemHolder target;

  public SelfBoatClassificationItemHolder_ViewBinding(SelfBoatClassificationItemHolder target,
      View source) {
    this.target = target;

    // All three lookups are required, so a missing id or wrong view class stops construction with
    // an exception naming the field, before the later fields are set.
    target.mRvClassiFication = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'mRvClassiFication'", RecyclerView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvClassfa = Utils.findRequiredViewAsType(source, R.id.tv_classfa, "field 'mTvClassfa'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfBoatClassificationItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvClassiFication = null;
    target.mTvAll = null;
    target.mTvClassfa = null;
  }
}
