/*
 * Assigns TaskHolder's fourteen fields from source by id and expected type, then clears them on
 * unbind. The constructor is the only place the fields are set. unbind nulls them and the stored
 * target, so a second unbind throws.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskHolder_ViewBinding implements Unbinder {
    private TaskHolder target;

    public TaskHolder_ViewBinding(TaskHolder target, View source) {
        this.target = target;

        // A required lookup cast to CircleImageView. An absent view, or one of a different type,
        // throws with the field name in the message.
        target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvTaskContent'", TextView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        // The lookups for tv_tou, tv_task_contribute_num, tv_zhong and tv_task_end_num are
        // interleaved in field order. The order matters only for which fields are already set when
        // a failing lookup throws.
        target.mTvTou = Utils.findRequiredViewAsType(source, R.id.tv_tou, "field 'mTvTou'", TextView.class);
        target.mTvContributeNum = Utils.findRequiredViewAsType(source, R.id.tv_task_contribute_num, "field 'mTvContributeNum'", TextView.class);
        target.mTvZhong = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'mTvZhong'", TextView.class);
        target.mTvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_task_end_num, "field 'mTvEndNum'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskHolder target = this.target;
        // Reading target into a local before nulling the field lets the clearing below still reach
        // the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so keep both lists in step when
        // adding a view.
        target.mCivPhoto = null;
        target.mTvName = null;
        target.mIvRenzhen = null;
        target.mTvTime = null;
        target.mTvTitle = null;
        target.mTvType = null;
        target.mTvLocation = null;
        target.mTvMoney = null;
        target.mTvTaskContent = null;
        target.mIvShare = null;
        target.mTvTou = null;
        target.mTvContributeNum = null;
        target.mTvZhong = null;
        target.mTvEndNum = null;
    }
}
