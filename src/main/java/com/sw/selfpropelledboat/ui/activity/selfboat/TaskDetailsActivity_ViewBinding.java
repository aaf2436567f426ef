/*
 * Binds the views of a TaskDetailsActivity layout to the activity's fields and releases them
 * again, as a ButterKnife Unbinder. The two-argument constructor looks up each view by resource id
 * under a given root and stores it in the matching field on the activity. The one-argument form
 * uses the window's decor view as that root, so the content view must already be set. unbind() may
 * run once: it nulls every field the constructor assigned and drops its own reference to the
 * activity, so later reads of those fields see null.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; held until unbind() clears it, which is also how a second
   * unbind() call is detected.
   */
  private TaskDetailsActivity target;

  /**
   * Uses the whole window as the search root, so it only finds views once the activity's content
   * view is in place; calling it earlier makes the required lookups fail.
   */
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Utils throws if an id is absent under source, naming the field
   * from the description string, so a layout change that drops one of these ids breaks binding at
   * runtime rather than leaving a null field.
   */
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class; if the layout declares
    // a different widget type for the id, binding fails with an error naming the field.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    // Field and id names differ here: mRecyclerView takes the view with id ry_demand, so renaming
    // either side must keep this pairing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_demand, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    // mRvUp is bound as a RelativeLayout from rl_up; the class argument, not the field name,
    // decides the cast.
    target.mRvUp = Utils.findRequiredViewAsType(source, R.id.rl_up, "field 'mRvUp'", RelativeLayout.class);
    target.mRlZhengji = Utils.findRequiredViewAsType(source, R.id.rl_zhengji, "field 'mRlZhengji'", RelativeLayout.class);
    target.mTvOneBottom = Utils.findRequiredViewAsType(source, R.id.tv_one_bottom, "field 'mTvOneBottom'", TextView.class);
    target.mTvDetails5Title1 = Utils.findRequiredViewAsType(source, R.id.tv_details5_title1, "field 'mTvDetails5Title1'", TextView.class);
    target.mTvDetails5Title2 = Utils.findRequiredViewAsType(source, R.id.tv_details5_title2, "field 'mTvDetails5Title2'", TextView.class);
    target.mTvDetails5Title3 = Utils.findRequiredViewAsType(source, R.id.tv_details5_title3, "field 'mTvDetails5Title3'", TextView.class);
    // The avatar must be a CircleImageView in the layout, since the lookup casts to that class.
    target.mIvNameHead = Utils.findRequiredViewAsType(source, R.id.iv_name_head, "field 'mIvNameHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRyContent1 = Utils.findRequiredViewAsType(source, R.id.ry_content1, "field 'mRyContent1'", RecyclerView.class);
    target.mTvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'mTvIntegrity'", TextView.class);
    target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
    target.mTvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'mTvBiaoti'", TextView.class);
    target.mTvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'mTvSortName'", TextView.class);
    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mTvItemName'", TextView.class);
    target.mTvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'mTvTaskId'", TextView.class);
    target.mTvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'mTvTaskStatus'", TextView.class);
    target.mTvContribute = Utils.findRequiredViewAsType(source, R.id.tv_contribute, "field 'mTvContribute'", TextView.class);
    target.mTvTaskEnd = Utils.findRequiredViewAsType(source, R.id.tv_task_end, "field 'mTvTaskEnd'", TextView.class);
    target.mTvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'mTvTaskTime'", TextView.class);
    target.mTvTaskNext = Utils.findRequiredViewAsType(source, R.id.tv_task_next, "field 'mTvTaskNext'", TextView.class);
    target.mIvTaskNext = Utils.findRequiredViewAsType(source, R.id.iv_task_next, "field 'mIvTaskNext'", ImageView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mIvDetails1Collect = Utils.findRequiredViewAsType(source, R.id.iv_details1_collect, "field 'mIvDetails1Collect'", ImageView.class);
    target.mIvDetails1CollectIcon = Utils.findRequiredViewAsType(source, R.id.iv_details1_collect_icon, "field 'mIvDetails1CollectIcon'", ImageView.class);
    target.mTvDetails1NormalNum = Utils.findRequiredViewAsType(source, R.id.tv_details1_normal_num, "field 'mTvDetails1NormalNum'", TextView.class);
    target.mRlFankui = Utils.findRequiredViewAsType(source, R.id.rl_fankui, "field 'mRlFankui'", RelativeLayout.class);
    // These three ids are bound as plain View with no cast, so any widget type at that id is
    // accepted.
    target.mContribute = Utils.findRequiredView(source, R.id.include_contribute, "field 'mContribute'");
    target.mSubmit = Utils.findRequiredView(source, R.id.include_submit, "field 'mSubmit'");
    target.mAdmin = Utils.findRequiredView(source, R.id.include_admin, "field 'mAdmin'");
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ly_head, "field 'mLlHead'", LinearLayout.class);
    target.mRlTvOne = Utils.findRequiredViewAsType(source, R.id.rl_tv_one, "field 'mRlTvOne'", RelativeLayout.class);
    target.mRlTvTwo = Utils.findRequiredViewAsType(source, R.id.rl_tv_two, "field 'mRlTvTwo'", RelativeLayout.class);
    target.mIvDetails3Comment = Utils.findRequiredViewAsType(source, R.id.iv_details3_comment, "field 'mIvDetails3Comment'", ImageView.class);
    target.mIvDetails3Collect = Utils.findRequiredViewAsType(source, R.id.iv_details3_collect, "field 'mIvDetails3Collect'", ImageView.class);
    target.mTvButeTime = Utils.findRequiredViewAsType(source, R.id.tv_bute_time, "field 'mTvButeTime'", TextView.class);
    target.mTvButeLike = Utils.findRequiredViewAsType(source, R.id.tv_bute_like, "field 'mTvButeLike'", TextView.class);
    target.mTvButeBoat = Utils.findRequiredViewAsType(source, R.id.tv_bute_boat, "field 'mTvButeBoat'", TextView.class);
    target.mTvAnonymous = Utils.findRequiredViewAsType(source, R.id.tv_anonymous, "field 'mTvAnonymous'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the field can be cleared before the activity's fields
    // are nulled through the local.
    TaskDetailsActivity target = this.target;
    // A null target means unbind() already ran; repeating it is treated as an error rather than
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order; a field added to the
    // constructor needs its matching clear here, or the activity keeps a view reference after
    // unbinding.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mIvShare = null;
    target.mRecyclerView = null;
    target.mIvUp = null;
    target.mRvUp = null;
    target.mRlZhengji = null;
    target.mTvOneBottom = null;
    target.mTvDetails5Title1 = null;
    target.mTvDetails5Title2 = null;
    target.mTvDetails5Title3 = null;
    target.mIvNameHead = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mRyContent1 = null;
    target.mTvIntegrity = null;
    target.mIvRenzhen = null;
    target.mTvBiaoti = null;
    target.mTvSortName = null;
    target.mTvItemName = null;
    target.mTvTaskId = null;
    target.mTvTaskStatus = null;
    target.mTvContribute = null;
    target.mTvTaskEnd = null;
    target.mTvTaskTime = null;
    target.mTvTaskNext = null;
    target.mIvTaskNext = null;
    target.mTvAll = null;
    target.mTvMoney = null;
    target.mIvDetails1Collect = null;
    target.mIvDetails1CollectIcon = null;
    target.mTvDetails1NormalNum = null;
    target.mRlFankui = null;
    target.mContribute = null;
    target.mSubmit = null;
    target.mAdmin = null;
    target.mLlHead = null;
    target.mRlTvOne = null;
    target.mRlTvTwo = null;
    target.mIvDetails3Comment = null;
    target.mIvDetails3Collect = null;
    target.mTvButeTime = null;
    target.mTvButeLike = null;
    target.mTvButeBoat = null;
    target.mTvAnonymous = null;
  }
}
