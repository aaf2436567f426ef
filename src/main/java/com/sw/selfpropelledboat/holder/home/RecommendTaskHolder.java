/*
 * Holds fourteen views of one recommended-task item as public fields. The text fields are title,
 * classification, address, mTvModel, price, content, two counts, nickname, mTvTou and mTvZhong,
 * and the images are head portrait, brand and add. RecommendTaskHolder_ViewBinding fills them from
 * the item view.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class RecommendTaskHolder extends BaseHolder{

    @BindView(R.id.tv_task_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_task_classification)
    public TextView mTvClassification;

    @BindView(R.id.tv_task_address)
    public TextView mTvAddress;

    /**
     * Named mTvModel but bound to R.id.tv_task_label. When tracing the layout, search for the id,
     * not the field name.
     */
    @BindView(R.id.tv_task_label)
    public TextView mTvModel;

    @BindView(R.id.tv_task_price)
    public TextView mTvPrice;

    @BindView(R.id.tv_task_content)
    public TextView mTvContent;

    @BindView(R.id.tv_task_contribute_num)
    public TextView mTvContributeNum;

    @BindView(R.id.tv_task_end_num)
    public TextView mTvEndNum;

    @BindView(R.id.iv_task_head_portrait)
    public ImageView mIvHeadPortrait;

    @BindView(R.id.tv_task_nickname)
    public TextView mTvNickname;

    @BindView(R.id.tv_tou)
    public TextView mTvTou;

    @BindView(R.id.tv_zhong)
    public TextView mTvZhong;

    @BindView(R.id.iv_task_brand)
    public ImageView mIvBrand;

    @BindView(R.id.iv_task_add)
    public ImageView mIvAdd;

    public RecommendTaskHolder(View view) {
        super(view);
    }
}
