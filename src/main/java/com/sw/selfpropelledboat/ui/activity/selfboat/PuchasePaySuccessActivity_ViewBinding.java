/*
 * Binds the five views PuchasePaySuccessActivity reads, by ID, and clears them on unbind, which
 * may run only once per binding.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

/**
 * 支付成功界面
 *
 */
public class PuchasePaySuccessActivity_ViewBinding implements Unbinder {
    private PuchasePaySuccessActivity target;

    public PuchasePaySuccessActivity_ViewBinding(PuchasePaySuccessActivity target) {
        // Uses the window's decor view as the search root, so the activity layout must be inflated
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public PuchasePaySuccessActivity_ViewBinding(PuchasePaySuccessActivity target, View source) {
        this.target = target;

        // If any of these IDs is missing or its view is not the named type, the lookup throws and
        // the fields after it stay unset.
        target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details, "field 'mTvOrderDetails'", TextView.class);
        target.mTvOrderBack = Utils.findRequiredViewAsType(source, R.id.tv_order_back, "field 'mTvOrderBack'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field lets the fields below still be
        // cleared, while any later call sees null and throws.
        PuchasePaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound above is nulled here so the activity no longer holds the views; keep
        // this list in step with the constructor's.
        target.mTvDone = null;
        target.mToolBar = null;
        target.mTvPrice = null;
        target.mTvOrderDetails = null;
        target.mTvOrderBack = null;
    }
}
