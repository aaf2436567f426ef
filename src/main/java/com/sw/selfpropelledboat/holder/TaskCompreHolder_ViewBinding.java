/*
 * Fills all fourteen TaskCompreHolder fields from the row view handed to the constructor and keeps
 * the holder in target. unbind nulls every field and the target, so the holder no longer refers to
 * the row's views.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class TaskCompreHolder_ViewBinding implements Unbinder {
  private TaskCompreHolder target;

  public TaskCompreHolder_ViewBinding(TaskCompreHolder target, View source) {
    this.target = target;

    // Each lookup throws and names the field if its id is missing from source or the view is not
    // the requested class, so a layout lacking any of these fourteen ids cannot be bound.
    target.mBtnType = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'mBtnType'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // Field and id names differ here and below: mTextMoney reads text_money, while
    // mTvContributeNum and mTvEndNum read tv_task_contribute_num and tv_task_end_num.
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTextMoney'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvTou = Utils.findRequiredViewAsType(source, R.id.tv_tou, "field 'mTvTou'", TextView.class);
    target.mTvContributeNum = Utils.findRequiredViewAsType(source, R.id.tv_task_contribute_num, "field 'mTvContributeNum'", TextView.class);
    target.mTvZhong = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'mTvZhong'", TextView.class);
    target.mTvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_task_end_num, "field 'mTvEndNum'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskCompreHolder target = this.target;
    // Throws on a second unbind. target is set to null before the fields are cleared, so every
    // repeated call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnType = null;
    target.mTvTitle = null;
    target.mTvItem = null;
    target.mTvLocation = null;
    target.mTextMoney = null;
    target.mTvContent = null;
    target.mIvPhoto = null;
    target.mTvName = null;
    target.mIvRenzhen = null;
    target.mIvAdd = null;
    target.mTvTou = null;
    target.mTvContributeNum = null;
    target.mTvZhong = null;
    target.mTvEndNum = null;
  }
}
