/*
 * Holds the views of one list row: a round photo, notification text, content text, a right-side
 * label, a picture and a time, each tied by annotation to a view id.
 */
package com.sw.selfpropelledboat.holder.littlehelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class AboutMineHolder extends BaseHolder {

    @BindView(R.id.civ_photo)
    public CircleImageView mCivPhoto;
    @BindView(R.id.tv_notification_content)
    public TextView mTvNotificationContent;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.iv_pic)
    public ImageView mIvPic;
    @BindView(R.id.tv_time)
    public TextView mTvTime;

    /**
     * Only hands the row view to BaseHolder; the six annotated fields are assigned by
     * AboutMineHolder_ViewBinding, not here.
     */
    public AboutMineHolder(View itemView) {
        super(itemView);
    }
}
