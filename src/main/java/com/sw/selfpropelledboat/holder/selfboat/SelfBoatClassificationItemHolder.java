/*
 * A BaseHolder for an item with an inner RecyclerView and two text views, tv_all and tv_classfa.
 * ButterKnife fills the three fields from those ids through @BindView.
 */
package com.sw.selfpropelledboat.holder.selfboat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class SelfBoatClassificationItemHolder extends BaseHolder {

    @BindView(R.id.rv_classification)
    public RecyclerView mRvClassiFication;
    @BindView(R.id.tv_all)
    public TextView mTvAll;
    @BindView(R.id.tv_classfa)
    public TextView mTvClassfa;

    public SelfBoatClassificationItemHolder(View itemView) {
        super(itemView);
    }
}
