/*
 * Holds eight views of one row as public fields, four ImageViews and four TextViews, so code
 * showing the row can set them directly. FocusHolder_ViewBinding assigns each field from the id
 * with the same name in snake case, such as mTvZanNum from tv_zan_num.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class FocusHolder extends BaseHolder {
    @BindView(R.id.iv_bag)
    public ImageView mIvBag;
    @BindView(R.id.tv_intro)
    public TextView mTvIntro;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.iv_renzhen)
    public ImageView mIvRenzhen;
    @BindView(R.id.iv_zan)
    public ImageView mIvZan;
    @BindView(R.id.tv_zan_num)
    public TextView mTvZanNum;

    public FocusHolder(View itemView) {
        super(itemView);
    }
}
