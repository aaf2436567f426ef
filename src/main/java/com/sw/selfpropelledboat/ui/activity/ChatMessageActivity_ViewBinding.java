/*
 * Binds ChatMessageActivity's view fields: construction looks up each id under the given root view
 * and assigns it to the matching field, and unbind() nulls those same fields. Both lists must stay
 * in step with the @BindView fields in the activity, so adding a bound field needs a lookup here
 * and a null in unbind().
 */
package com.sw.selfpropelledboat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which clears it so that a second call is detected.
   */
  private ChatMessageActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public ChatMessageActivity_ViewBinding(ChatMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatMessageActivity_ViewBinding(ChatMessageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view is of
    // another type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
    target.mCivAddattention = Utils.findRequiredViewAsType(source, R.id.civ_addattention, "field 'mCivAddattention'", ImageView.class);
    target.mRlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'mRlAttention'", RelativeLayout.class);
    target.mRlUnattention = Utils.findRequiredViewAsType(source, R.id.rl_unattention, "field 'mRlUnattention'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_crew_name, "field 'mTvName'", TextView.class);
    target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mRlMessageTop = Utils.findRequiredViewAsType(source, R.id.rl_message_top, "field 'mRlMessageTop'", RelativeLayout.class);
    target.mRlClearRecord = Utils.findRequiredViewAsType(source, R.id.rl_clear_record, "field 'mRlClearRecord'", RelativeLayout.class);
    target.mRlComplaint = Utils.findRequiredViewAsType(source, R.id.rl_complaint, "field 'mRlComplaint'", RelativeLayout.class);
    target.mIvBlacklist = Utils.findRequiredViewAsType(source, R.id.iv_blacklist, "field 'mIvBlacklist'", ImageView.class);
    target.mRlBlacklist = Utils.findRequiredViewAsType(source, R.id.rl_blacklist, "field 'mRlBlacklist'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessageActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity no longer references its views.
    target.mToolBar = null;
    target.mCivPhoto = null;
    target.mCivAddattention = null;
    target.mRlAttention = null;
    target.mRlUnattention = null;
    target.mTvName = null;
    target.mIvRenzhen = null;
    target.mTvTitle = null;
    target.mTvProfession = null;
    target.mIvMessage = null;
    target.mRlMessageTop = null;
    target.mRlClearRecord = null;
    target.mRlComplaint = null;
    target.mIvBlacklist = null;
    target.mRlBlacklist = null;
  }
}
