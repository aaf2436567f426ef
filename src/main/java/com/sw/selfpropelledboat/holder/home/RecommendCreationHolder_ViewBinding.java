/*
 * Fills and clears RecommendCreationHolder's view fields. The constructor looks up each id in the
 * item view and stores the cast result in the matching field. unbind later nulls every field and
 * drops the stored target, so one binding object can be unbound once.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.selfpropelledboat.R;

public class RecommendCreationHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value afterwards marks the binding as spent.
     */
    private RecommendCreationHolder target;

    public RecommendCreationHolder_ViewBinding(RecommendCreationHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view is not the requested type. A layout missing any of these eight ids therefore cannot
        // be bound. The quoted string is used only in that message.
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_creation_pic, "field 'mIvPic'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_creation_title, "field 'mTvTitle'", TextView.class);
        target.mTvClassification = Utils.findRequiredViewAsType(source, R.id.tv_creation_classification, "field 'mTvClassification'", TextView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_creation_nickname, "field 'mTvNickname'", TextView.class);
        target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_creation_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
        target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_creation_brand, "field 'mIvBrand'", ImageView.class);
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_creation_like, "field 'mIvLike'", ImageView.class);
        target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_creation_like_num, "field 'mTvLikeNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local, checking it and then clearing the field makes a second unbind throw
        // instead of quietly nulling an already cleared holder.
        RecommendCreationHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the views, so its fields must not
        // be used until it is bound again.
        target.mIvPic = null;
        target.mTvTitle = null;
        target.mTvClassification = null;
        target.mTvNickname = null;
        target.mIvHeadPortrait = null;
        target.mIvBrand = null;
        target.mIvLike = null;
        target.mTvLikeNum = null;
    }
}
