/*
 * Caches the title, number, description and time text views of one ticket bill row, looked up once
 * from the item view when the holder is created.
 */
package com.sw.selfpropelledboat.holder.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;

public class BillTicketHolder extends RecyclerView.ViewHolder {

    public TextView mTvBillTitle;
    public TextView mTvBillNum;
    public TextView mTvBillDesc;
    public TextView mTvBillTime;

    /**
     * The ids match those of BillMoneyHolder, so both holders can use layouts that share these
     * ids, and a missing id leaves its field null.
     */
    public BillTicketHolder(View itemView) {
        super(itemView);
        mTvBillTitle = itemView.findViewById(R.id.tv_bill_title);
        mTvBillNum = itemView.findViewById(R.id.tv_bill_num);
        mTvBillDesc = itemView.findViewById(R.id.tv_bill_desc);
        mTvBillTime = itemView.findViewById(R.id.tv_bill_time);
    }
}
