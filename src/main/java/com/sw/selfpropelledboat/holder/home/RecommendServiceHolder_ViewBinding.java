/*
 * Binds RecommendServiceHolder's six fields to views found by id in source and clears them on
 * unbind. Binding happens entirely in the constructor. unbind is one-shot, guarded by the target
 * field.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class RecommendServiceHolder_ViewBinding implements Unbinder {
    private RecommendServiceHolder target;

    public RecommendServiceHolder_ViewBinding(RecommendServiceHolder target, View source) {
        this.target = target;

        // ServiceHolder_ViewBinding and TaskHolder_ViewBinding also look up ids such as tv_name
        // and iv_renzhen. The search covers only source and its descendants, so each holder gets
        // the view in its own item.
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvRenzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenzhen'", ImageView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendServiceHolder target = this.target;
        // A second unbind throws IllegalStateException, because the first one already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all six fields assigned in the constructor. A field added there must also be
        // cleared here.
        target.mIvTitle = null;
        target.mTvTitle = null;
        target.mIvPhoto = null;
        target.mTvName = null;
        target.mIvRenzhen = null;
        target.mTvMoney = null;
    }
}
