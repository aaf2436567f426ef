/*
 * Looks up the eight views of PublishCreationActivity by resource id and stores them in the
 * activity's fields, then sets those fields back to null on unbind. All binding happens in the
 * constructor. The target field marks whether the fields are still bound, so unbind can run only
 * once per instance.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class PublishCreationActivity_ViewBinding implements Unbinder {
  private PublishCreationActivity target;

  public PublishCreationActivity_ViewBinding(PublishCreationActivity target) {
    // Without an explicit root, the lookups search the window's decor view, so the activity's
    // layout must already be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PublishCreationActivity_ViewBinding(PublishCreationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class, so a layout change must keep every id and type listed here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    target.mEtCreationContent = Utils.findRequiredViewAsType(source, R.id.et_creation_content, "field 'mEtCreationContent'", EditText.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    target.mRlParticipateInTopic = Utils.findRequiredViewAsType(source, R.id.rl_participate_in_topic, "field 'mRlParticipateInTopic'", RelativeLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select_topic_logo, "field 'mIvSelect'", ImageView.class);
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishCreationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above instead
    // of running again.
    this.target = null;

    target.mToolbar = null;
    target.mTvPublish = null;
    target.mEtCreationContent = null;
    target.mRvPic = null;
    target.mRlParticipateInTopic = null;
    target.mIvSelect = null;
    target.mTvTopic = null;
    target.mTvDone = null;
  }
}
