/*
 * Holds six views of one row as public fields: two TextViews, two ImageViews and two plain Views.
 * Field names differ from ids, e.g. mTvTitle comes from accept_station_tv and mIvdot from dot_iv.
 */
package com.sw.selfpropelledboat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class TaskDetailsHolder extends BaseHolder {
    @BindView(R.id.accept_station_tv)
    public TextView mTvTitle;
    @BindView(R.id.accept_time_tv)
    public TextView mTvTime;
    @BindView(R.id.time_line_view)
    public View mView;
    @BindView(R.id.time_line_view_blue)
    public View mViewBlue;
    @BindView(R.id.dot_iv)
    public ImageView mIvdot;
    @BindView(R.id.dot_iv_blue)
    public ImageView mIvdotBlue;

    public TaskDetailsHolder(View itemView) {
        super(itemView);
    }
}
