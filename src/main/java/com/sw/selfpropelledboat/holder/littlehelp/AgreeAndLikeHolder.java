/*
 * Holds the views of one row: a round photo and a group of three more round photos, two
 * notification lines, a picture, content text, times and two layout groups. The constructor looks
 * up every view by id inside the row view once, so code that reuses this holder for other items
 * reads the cached fields without searching the view tree again. findViewById returns null for an
 * id the layout lacks, so such a field stays null rather than failing here.
 */
package com.sw.selfpropelledboat.holder.littlehelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgreeAndLikeHolder extends RecyclerView.ViewHolder {

    public TextView mTvTime2;
    public TextView mTvContent;
    public ImageView mIvPic;
    public CircleImageView mCivPhoto1;
    public CircleImageView mCivPhoto2;
    public CircleImageView mCivPhoto3;
    public TextView mTvTime1;
    public CircleImageView mCivPhoto;
    public TextView mTvNotificationContent1;
    public TextView mTvNotificationContent2;
    public RelativeLayout mRlPhoto;
    public RelativeLayout mRlLl;

    /**
     * Each lookup searches the row's whole view tree under itemView, so the ids only need to exist
     * somewhere inside the row, not as direct children.
     */
    public AgreeAndLikeHolder(View itemView) {
        super(itemView);
        // mRlPhoto is found by the id rl_civ.
        mRlPhoto = itemView.findViewById(R.id.rl_civ);
        mRlLl = itemView.findViewById(R.id.rl_ll);
        mCivPhoto = itemView.findViewById(R.id.civ_photo);
        mTvNotificationContent1 = itemView.findViewById(R.id.tv_notification_content1);
        mTvNotificationContent2 = itemView.findViewById(R.id.tv_notification_content2);
        mIvPic = itemView.findViewById(R.id.iv_pic);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mTvTime1 = itemView.findViewById(R.id.tv_time);
        mCivPhoto1 = itemView.findViewById(R.id.civ_photo1);
        mCivPhoto2 = itemView.findViewById(R.id.civ_photo2);
        mCivPhoto3 = itemView.findViewById(R.id.civ_photo3);
        mTvTime1 = itemView.findViewById(R.id.tv_time1);
        mTvTime2 = itemView.findViewById(R.id.tv_time2);
    }


}
