/*
 * Exposes the six views of one recommended-service item as public fields: title icon and text,
 * photo, name, the mIvRenzhen image and money. RecommendServiceHolder_ViewBinding assigns them
 * from the item view, and they are null before that.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class RecommendServiceHolder extends BaseHolder{
    @BindView(R.id.iv_title)
    public ImageView mIvTitle;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.iv_photo)
    public ImageView mIvPhoto;

    @BindView(R.id.tv_name)
    public TextView mTvName;

    @BindView(R.id.iv_renzhen)
    public ImageView mIvRenzhen;

    @BindView(R.id.tv_money)
    public TextView mTvMoney;

    public RecommendServiceHolder(View view) {
        super(view);
    }
}
