/*
 * Connects ProverTaskActivity's view fields to the views in its layout and releases them again.
 * The constructor looks up each id in a source view, casts the view to the field's type and stores
 * it straight into the activity's field. unbind nulls all of them and may run only once per
 * binding object.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProverTaskActivity_ViewBinding implements Unbinder {
    private ProverTaskActivity target;

    /**
     * With no root given, the window's decor view is searched, so the activity's content view must
     * already be set when this is called.
     */
    public ProverTaskActivity_ViewBinding(ProverTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProverTaskActivity_ViewBinding(ProverTaskActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or belongs to another
        // view type, and the quoted field name appears in that error. Each @BindView field in the
        // activity has a matching line here, so a new field needs a line here and another in
        // unbind.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvNameHead = Utils.findRequiredViewAsType(source, R.id.iv_name_head, "field 'mIvNameHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mRyContent1 = Utils.findRequiredViewAsType(source, R.id.ry_content1, "field 'mRyContent1'", RecyclerView.class);
        target.mTvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'mTvIntegrity'", TextView.class);
        target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
        target.mTvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'mTvBiaoti'", TextView.class);
        target.mTvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'mTvSortName'", TextView.class);
        target.mTvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'mTvTaskId'", TextView.class);
        target.mTvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'mTvTaskStatus'", TextView.class);
        target.mTvTaskEnd = Utils.findRequiredViewAsType(source, R.id.tv_task_end, "field 'mTvTaskEnd'", TextView.class);
        target.mTvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'mTvTaskTime'", TextView.class);
        target.mTvTaskNext = Utils.findRequiredViewAsType(source, R.id.tv_task_next, "field 'mTvTaskNext'", TextView.class);
        target.mIvTaskNext = Utils.findRequiredViewAsType(source, R.id.iv_task_next, "field 'mIvTaskNext'", ImageView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mTvItemName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied locally and this.target is cleared first, so a second unbind throws
        // IllegalStateException instead of nulling the fields twice.
        ProverTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once binding ends.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvNameHead = null;
        target.mTvName = null;
        target.mTvContent = null;
        target.mRyContent1 = null;
        target.mTvIntegrity = null;
        target.mIvRenzhen = null;
        target.mTvBiaoti = null;
        target.mTvSortName = null;
        target.mTvTaskId = null;
        target.mTvTaskStatus = null;
        target.mTvTaskEnd = null;
        target.mTvTaskTime = null;
        target.mTvTaskNext = null;
        target.mIvTaskNext = null;
        target.mTvMoney = null;
        target.mTvItemName = null;
    }
}
