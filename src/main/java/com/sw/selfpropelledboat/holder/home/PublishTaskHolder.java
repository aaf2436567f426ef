/*
 * Holds two TextViews bound to tv_title and tv_task_content; tv_title is the same id that
 * PublishTaskThreeHolder binds.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class PublishTaskHolder extends BaseHolder {
	@BindView(R.id.tv_title) public TextView mTvTitle;
	@BindView(R.id.tv_task_content) public TextView mTvTaskContent;


    public PublishTaskHolder(View itemView) {
		super(itemView);
	}
}
