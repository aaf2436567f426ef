/*
 * Holds the single add icon of one RecyclerView item, found once by id when the holder is created
 * so each bind can reuse it.
 */
package com.sw.selfpropelledboat.holder.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;

public class FeedBackPicHolder extends RecyclerView.ViewHolder {


    public ImageView mIvAdd;

    public FeedBackPicHolder(View itemView) {
        super(itemView);
        mIvAdd = itemView.findViewById(R.id.iv_add);
    }
}
