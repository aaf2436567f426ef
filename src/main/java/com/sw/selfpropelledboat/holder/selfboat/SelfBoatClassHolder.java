/*
 * A BaseHolder for an item with a picture and a title, where the @BindView ids iv_pic and tv_title
 * tell ButterKnife which views fill each field.
 */
package com.sw.selfpropelledboat.holder.selfboat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class SelfBoatClassHolder extends BaseHolder {

    @BindView(R.id.iv_pic)
    public ImageView mIvPic;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;


    public SelfBoatClassHolder(View itemView) {
        super(itemView);
    }
}
