/*
 * Keeps a title text view and the v_tiao view of one RecyclerView item, both found by id once when
 * the holder is built.
 */
package com.sw.selfpropelledboat.holder.selfboat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;

public class ClassIfyHolder extends RecyclerView.ViewHolder {

    public TextView mTitle;
    public View mVTiao;
    public ClassIfyHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.tv_title);
        mVTiao = itemView.findViewById(R.id.v_tiao);
    }
}
