/*
 * Binds the three views ClassIfyActivity reads to their layout IDs and releases them again on
 * unbind.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

/**
 * 分类页面
 *
 */
public class ClassIfyActivity_ViewBinding implements Unbinder {
    private ClassIfyActivity target;

    public ClassIfyActivity_ViewBinding(ClassIfyActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public ClassIfyActivity_ViewBinding(ClassIfyActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if its ID is absent or the view
        // has another type.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mRyLeft = Utils.findRequiredViewAsType(source, R.id.ry_left, "field 'mRyLeft'", RecyclerView.class);
        target.mRyRight = Utils.findRequiredViewAsType(source, R.id.ry_right, "field 'mRyRight'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassIfyActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mRyLeft = null;
        target.mRyRight = null;
    }
}
