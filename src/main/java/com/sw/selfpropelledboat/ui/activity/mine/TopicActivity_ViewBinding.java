/*
 * Binds TopicActivity's search field, cancel button, hot-topic label and topic list to its fields
 * through ButterKnife, and releases them in unbind.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvReMen = Utils.findRequiredViewAsType(source, R.id.tv_remen, "field 'mTvReMen'", TextView.class);
    target.mRyTopic = Utils.findRequiredViewAsType(source, R.id.ry_topic, "field 'mRyTopic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mEtSearch = null;
    target.mTvCancel = null;
    target.mTvReMen = null;
    target.mRyTopic = null;
  }
}
