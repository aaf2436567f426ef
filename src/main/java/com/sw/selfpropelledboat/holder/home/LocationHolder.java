/*
 * Holds a single TextView bound to tv_location, which is set by LocationHolder_ViewBinding and
 * cleared by its unbind.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

public class LocationHolder extends BaseHolder {
	@BindView(R.id.tv_location) public TextView mTvLocation;

    public LocationHolder(View itemView) {
		super(itemView);
	}
}
