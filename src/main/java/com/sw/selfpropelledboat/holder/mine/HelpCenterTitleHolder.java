/*
 * A BaseHolder for a title row with one name text view, whose @BindView annotation ties mTvName to
 * the tv_name view.
 */
package com.sw.selfpropelledboat.holder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class HelpCenterTitleHolder extends BaseHolder {
    @BindView(R.id.tv_name)
    public TextView mTvName;


    public HelpCenterTitleHolder(View itemView) {
        super(itemView);
    }
}
