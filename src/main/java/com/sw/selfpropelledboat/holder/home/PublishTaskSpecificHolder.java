/*
 * Passes the row view to BaseHolder and declares no view fields of its own.
 */
package com.sw.selfpropelledboat.holder.home;

import android.view.View;

import com.sw.selfpropelledboat.base.BaseHolder;

public class PublishTaskSpecificHolder extends BaseHolder {

    public PublishTaskSpecificHolder(View itemView) {
		super(itemView);
	}
}
