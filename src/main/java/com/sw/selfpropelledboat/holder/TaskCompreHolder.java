/*
 * Holds the fourteen views of one row as public fields (a Button, three ImageViews and ten
 * TextViews), so code showing a row can set them directly without lookups.
 * TaskCompreHolder_ViewBinding assigns each field from its id, and ids do not always match field
 * names, e.g. mTvContributeNum comes from tv_task_contribute_num.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class TaskCompreHolder extends BaseHolder {

    @BindView(R.id.btn_type)
    public Button mBtnType;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_item)
    public TextView mTvItem;
    @BindView(R.id.tv_location)
    public TextView mTvLocation;
    @BindView(R.id.text_money)
    public TextView mTextMoney;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.iv_photo)
    public ImageView mIvPhoto;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.iv_renzhen)
    public ImageView mIvRenzhen;
    @BindView(R.id.iv_add)
    public ImageView mIvAdd;
    @BindView(R.id.tv_tou)
    public TextView mTvTou;
    @BindView(R.id.tv_task_contribute_num)
    public TextView mTvContributeNum;
    @BindView(R.id.tv_zhong)
    public TextView mTvZhong;
    @BindView(R.id.tv_task_end_num)
    public TextView mTvEndNum;

    public TaskCompreHolder(View itemView) {
        super(itemView);
    }

}
