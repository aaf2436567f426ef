/*
 * Holds the views of one notification row: a round photo, notification text, a time and three
 * layout groups with the ids rl_attention, rl_unattention and rl_mutual, each field tied by
 * annotation to its view id.
 */
package com.sw.selfpropelledboat.holder.littlehelp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class FocusNotificationHolder extends BaseHolder {

    @BindView(R.id.civ_photo)
    public CircleImageView mCivPhoto;
    @BindView(R.id.tv_notification_content)
    public TextView mTvNotificationContent;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.rl_attention)
    public RelativeLayout mRlAttention;
    @BindView(R.id.rl_unattention)
    public RelativeLayout mRlUnattention;
    @BindView(R.id.rl_mutual)
    public RelativeLayout mRlMutual;

    /**
     * Only passes the row view to BaseHolder; the six fields are assigned by
     * FocusNotificationHolder_ViewBinding.
     */
    public FocusNotificationHolder(View itemView) {
        super(itemView);
    }
}
