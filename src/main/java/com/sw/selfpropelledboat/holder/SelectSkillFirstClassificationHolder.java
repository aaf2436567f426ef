/*
 * Holds four views of one row as public fields, among them a nested RecyclerView for an inner
 * list. SelectSkillFirstClassificationHolder_ViewBinding fills them from the row view.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class SelectSkillFirstClassificationHolder extends BaseHolder {
    @BindView(R.id.tv_classification_name)
    public TextView mTvClassificationName;
    @BindView(R.id.iv_arrow_down)
    public ImageView mIvArrowDown;
    @BindView(R.id.tv_prompt_num)
    public TextView mTvPromptNum;
    @BindView(R.id.rv_classification)
    public RecyclerView mRvClassification;

    public SelectSkillFirstClassificationHolder(View itemView) {
        super(itemView);
    }
}
