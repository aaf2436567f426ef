/*
 * Holds the picture view and its delete icon for one RecyclerView item, looked up once when the
 * holder is built from the inflated item layout.
 */
package com.sw.selfpropelledboat.holder.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;

public class FeedBackAddedPicHolder extends RecyclerView.ViewHolder {


    public ImageView mIvDelete;
   public ImageView mIvPic;

    /**
     * Both fields come from itemView, so the item layout must contain iv_delete and iv_pic or the
     * fields are null.
     */
    public FeedBackAddedPicHolder(View itemView) {
        super(itemView);
        mIvDelete = itemView.findViewById(R.id.iv_delete);
        mIvPic = itemView.findViewById(R.id.iv_pic);
    }
}
