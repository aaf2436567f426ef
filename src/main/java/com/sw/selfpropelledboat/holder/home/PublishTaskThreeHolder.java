/*
 * Holds one TextView bound to tv_title, the same id PublishTaskHolder binds, filled by
 * PublishTaskThreeHolder_ViewBinding.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class PublishTaskThreeHolder extends BaseHolder {
	@BindView(R.id.tv_title) public TextView mTvTitle;


    public PublishTaskThreeHolder(View itemView) {
		super(itemView);
	}
}
