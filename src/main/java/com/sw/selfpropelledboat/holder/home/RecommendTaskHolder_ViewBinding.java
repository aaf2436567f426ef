/*
 * Assigns each of RecommendTaskHolder's fourteen fields from source by resource id and type, and
 * clears them all on unbind. The constructor must finish without throwing for the holder to be
 * usable. unbind may run once per binding object.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class RecommendTaskHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind reads and clears it, so it also serves as the bound/unbound
     * flag.
     */
    private RecommendTaskHolder target;

    /**
     * Lookups run in declaration order. If one id is missing, the constructor throws at that point
     * and the fields after it stay unassigned.
     */
    public RecommendTaskHolder_ViewBinding(RecommendTaskHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTvTitle'", TextView.class);
        target.mTvClassification = Utils.findRequiredViewAsType(source, R.id.tv_task_classification, "field 'mTvClassification'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_address, "field 'mTvAddress'", TextView.class);
        // mTvModel is the one field in this file whose name does not follow the suffix of its id.
        target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_task_label, "field 'mTvModel'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_task_price, "field 'mTvPrice'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvContent'", TextView.class);
        target.mTvContributeNum = Utils.findRequiredViewAsType(source, R.id.tv_task_contribute_num, "field 'mTvContributeNum'", TextView.class);
        target.mTvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_task_end_num, "field 'mTvEndNum'", TextView.class);
        target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_task_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_task_nickname, "field 'mTvNickname'", TextView.class);
        // TaskHolder_ViewBinding also looks up tv_tou and tv_zhong. Each search stays within its
        // own source, so the two holders get separate views.
        target.mTvTou = Utils.findRequiredViewAsType(source, R.id.tv_tou, "field 'mTvTou'", TextView.class);
        target.mTvZhong = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'mTvZhong'", TextView.class);
        target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_task_brand, "field 'mIvBrand'", ImageView.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_task_add, "field 'mIvAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecommendTaskHolder target = this.target;
        // A null target means unbind already ran. Throwing keeps a double unbind from passing
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Must list the same fourteen fields as the constructor, otherwise a view reference would
        // outlive unbind.
        target.mTvTitle = null;
        target.mTvClassification = null;
        target.mTvAddress = null;
        target.mTvModel = null;
        target.mTvPrice = null;
        target.mTvContent = null;
        target.mTvContributeNum = null;
        target.mTvEndNum = null;
        target.mIvHeadPortrait = null;
        target.mTvNickname = null;
        target.mTvTou = null;
        target.mTvZhong = null;
        target.mIvBrand = null;
        target.mIvAdd = null;
    }
}
