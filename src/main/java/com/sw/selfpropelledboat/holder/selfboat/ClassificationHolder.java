/*
 * Keeps the one classification name text view of a RecyclerView item, looked up by
 * tv_classification_name when the holder is created.
 */
package com.sw.selfpropelledboat.holder.selfboat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;

public class ClassificationHolder extends RecyclerView.ViewHolder {


    public TextView mTvClassificationName;

    public ClassificationHolder(View itemView) {
        super(itemView);
        mTvClassificationName = itemView.findViewById(R.id.tv_classification_name);
    }
}
