/*
 * Holds the four child views of one notification row, looked up once when the row is inflated. The
 * adapter's bind step can then set icon, title, time and message directly on these public fields.
 */
package com.sw.selfpropelledboat.holder.littlehelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;

/**
 * Row of the system, task and service notification lists (item_notification_common): icon,
 * title, time and message.
 */
public class NotificationCommonHolder extends RecyclerView.ViewHolder {

    public ImageView mIvIcon;
    public TextView mTvTitle;
    public TextView mTvTime;
    public TextView mTvNotificationContent;

    /**
     * findViewById returns null for any id the row layout lacks, so the layout must contain all
     * four views.
     */
    public NotificationCommonHolder(View itemView) {
        super(itemView);
        mIvIcon = itemView.findViewById(R.id.iv_icon);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvNotificationContent = itemView.findViewById(R.id.tv_notification_content);
    }
}
