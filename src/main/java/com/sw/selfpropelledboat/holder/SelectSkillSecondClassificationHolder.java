/*
 * Holds a row's title TextView and a nested RecyclerView as public fields.
 * SelectSkillSecondClassificationHolder_ViewBinding assigns both from tv_title and
 * rv_classification.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class SelectSkillSecondClassificationHolder extends BaseHolder {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rv_classification)
    public RecyclerView mRvClassification;

    public SelectSkillSecondClassificationHolder(View itemView) {
        super(itemView);
    }

}
