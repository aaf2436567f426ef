/*
 * Connects ServiceHolder's nine fields to views inside source and releases them on unbind. Every
 * lookup is required, and unbind can run only once.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceHolder_ViewBinding implements Unbinder {
    private ServiceHolder target;

    public ServiceHolder_ViewBinding(ServiceHolder target, View source) {
        this.target = target;

        target.mIvRenZhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'mIvRenZhen'", ImageView.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
        target.mIvSteamer = Utils.findRequiredViewAsType(source, R.id.iv_steamer, "field 'mIvSteamer'", ImageView.class);
        // The lookup is cast to CircleImageView. A plain ImageView at civ_photo makes it throw
        // rather than return a view of the wrong type.
        target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // tv_task_content, tv_task_money and tv_task_num feed mTvContent, mTvMoney and mTvNum.
        // RecommendTaskHolder and TaskHolder also bind tv_task_content, but each lookup stays
        // within its own source.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvContent'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'mTvMoney'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'mTvNum'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceHolder target = this.target;
        // Guards against a second unbind, since target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same nine fields, in the same order, that the constructor set.
        target.mIvRenZhen = null;
        target.mIvPic = null;
        target.mIvSteamer = null;
        target.mCivPhoto = null;
        target.mTvName = null;
        target.mTvContent = null;
        target.mTvMoney = null;
        target.mTvNum = null;
        target.mTvScore = null;
    }
}
