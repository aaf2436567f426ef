/*
 * Holds the views of one comment notification row: a round photo, notification text, a picture, a
 * time, the comment text, a right-side label and a layout group, each tied by annotation to a view
 * id.
 */
package com.sw.selfpropelledboat.holder.littlehelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentNotificationHolder extends BaseHolder {

    @BindView(R.id.civ_photo)
    public CircleImageView mCivPhoto;
    @BindView(R.id.tv_notification_content)
    public TextView mTvNotificationContent;
    @BindView(R.id.iv_pic)
    public ImageView mIvPic;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_comment_content)
    public TextView mTvCommentContent;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.rl_ll)
    public RelativeLayout mRlLl;

    /**
     * Only hands the row view to BaseHolder; the seven annotated fields are assigned by
     * CommentNotificationHolder_ViewBinding.
     */
    public CommentNotificationHolder(View itemView) {
        super(itemView);
    }
}
