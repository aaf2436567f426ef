/*
 * Caches the four text views of one bill row so an adapter can set title, number, description and
 * time on each bind without searching the layout again.
 */
package com.sw.selfpropelledboat.holder.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;

public class BillMoneyHolder extends RecyclerView.ViewHolder {

    public TextView mTvBillTitle;
    public TextView mTvBillNum;
    public TextView mTvBillDesc;
    public TextView mTvBillTime;

    /**
     * Each lookup runs once per holder, and findViewById returns null if the inflated layout lacks
     * that id, so the field would then stay null.
     */
    public BillMoneyHolder(View itemView) {
        super(itemView);
        mTvBillTitle = itemView.findViewById(R.id.tv_bill_title);
        mTvBillNum = itemView.findViewById(R.id.tv_bill_num);
        mTvBillDesc = itemView.findViewById(R.id.tv_bill_desc);
        mTvBillTime = itemView.findViewById(R.id.tv_bill_time);
    }
}
