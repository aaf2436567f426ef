/*
 * Keeps a title text view and a nested RecyclerView for one item, found once by id so a bind can
 * reach both without searching the layout again.
 */
package com.sw.selfpropelledboat.holder.selfboat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;

public class ClassIfyZiHolder extends RecyclerView.ViewHolder {

    public TextView mTitle;
    public RecyclerView mRyZi;
    public ClassIfyZiHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.tv_title);
        mRyZi = itemView.findViewById(R.id.ry_zi);
    }
}
