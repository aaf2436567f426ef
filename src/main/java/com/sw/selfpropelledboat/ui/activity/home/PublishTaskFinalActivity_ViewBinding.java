/*
 * Connects each view field of PublishTaskFinalActivity to its view in the layout, and later clears
 * those links. The one-argument constructor uses the activity window's decor view as the search
 * root. The two-argument form looks up every id under that root and casts the view to the field's
 * type through Utils.findRequiredViewAsType, which fails when a view is missing or has a different
 * type. unbind nulls the same fields so the activity no longer holds the views, and it may run
 * only once.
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

public class PublishTaskFinalActivity_ViewBinding implements Unbinder {
  private PublishTaskFinalActivity target;

  public PublishTaskFinalActivity_ViewBinding(PublishTaskFinalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names its field in the error raised when the id cannot be found, so it
   * should match the field name.
   */
  public PublishTaskFinalActivity_ViewBinding(PublishTaskFinalActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    target.mEtTaskTitle = Utils.findRequiredViewAsType(source, R.id.et_task_title, "field 'mEtTaskTitle'", EditText.class);
    target.mEtTaskContent = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'mEtTaskContent'", EditText.class);
    target.mTvLocationLabel = Utils.findRequiredViewAsType(source, R.id.tv_location_label, "field 'mTvLocationLabel'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mRlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    target.mTvLevyModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_levy_mode_title, "field 'mTvLevyModeTitle'", TextView.class);
    target.mIvLevyCheck = Utils.findRequiredViewAsType(source, R.id.iv_levy_check, "field 'mIvLevyCheck'", ImageView.class);
    target.mTvPieceModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_piece_mode_title, "field 'mTvPieceModeTitle'", TextView.class);
    target.mTvMove = Utils.findRequiredViewAsType(source, R.id.tv_understand_more, "field 'mTvMove'", TextView.class);
    target.mIvPieceCheck = Utils.findRequiredViewAsType(source, R.id.iv_piece_check, "field 'mIvPieceCheck'", ImageView.class);
    target.mIvCheckLocalTask = Utils.findRequiredViewAsType(source, R.id.iv_check_local_task, "field 'mIvCheckLocalTask'", ImageView.class);
    target.mTvSelectOtherLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_other_location, "field 'mTvSelectOtherLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishTaskFinalActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTvNext = null;
    target.mRvPic = null;
    target.mEtTaskTitle = null;
    target.mEtTaskContent = null;
    target.mTvLocationLabel = null;
    target.mTvLocation = null;
    target.mRlLocation = null;
    target.mTvLevyModeTitle = null;
    target.mIvLevyCheck = null;
    target.mTvPieceModeTitle = null;
    target.mTvMove = null;
    target.mIvPieceCheck = null;
    target.mIvCheckLocalTask = null;
    target.mTvSelectOtherLocation = null;
  }
}
