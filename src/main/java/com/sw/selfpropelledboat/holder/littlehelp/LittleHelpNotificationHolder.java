/*
 * Holds the views of one notification row: an icon, a title, notification text, a prompt view and
 * a count group with its text. The constructor finds all six once by id in the row view, so reused
 * holders need no further searches; an id absent from the layout leaves its field null.
 */
package com.sw.selfpropelledboat.holder.littlehelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;

public class LittleHelpNotificationHolder extends RecyclerView.ViewHolder {

    public ImageView mIvIcon;
    public TextView mTvTitle;
    public TextView mTvNotificationContent;
    public View mViewPrompt;
    public RelativeLayout mRlPromptNum;
    public TextView mTvPromptNum;

    public LittleHelpNotificationHolder(View itemView) {
        super(itemView);

        mIvIcon = itemView.findViewById(R.id.iv_icon);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvNotificationContent = itemView.findViewById(R.id.tv_notification_content);
        mViewPrompt = itemView.findViewById(R.id.view_prompt);
        mRlPromptNum = itemView.findViewById(R.id.rl_prompt_num);
        mTvPromptNum = itemView.findViewById(R.id.tv_prompt_num);
    }
}
