/*
 * Shows a mixed list of bill entries in a RecyclerView, choosing one of two row layouts for each
 * entry from its currency type. getItemViewType passes the raw currency type to
 * onCreateViewHolder, which inflates the cash layout for 0 and the voucher layout for any other
 * value. onBindViewHolder repeats the same test to cast the holder, so the two tests must stay in
 * step. Both row kinds show a title, a signed amount, a description and an update time.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.BillBean;
import com.sw.selfpropelledboat.holder.mine.BillMoneyHolder;
import com.sw.selfpropelledboat.holder.mine.BillTicketHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BillAllAdapter extends RecyclerView.Adapter{

    /**
     * View type for entries whose currency type is 0; every other value gets the layout used for
     * TYPE_TWO.
     */
    private static final int TYPE_ONE = 0;//人民币账单
    private static final int TYPE_TWO = 1;//代金券账单

    private Context mContext;
    private List<BillBean.DataBean.ListBean> mList;

    public BillAllAdapter(Context context, List<BillBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_rmb_bill, null);
            RecyclerView.ViewHolder holder = new BillMoneyHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_ticket_bill, null);
            RecyclerView.ViewHolder holder = new BillTicketHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillBean.DataBean.ListBean listBean = mList.get(position);
        DecimalFormat df = new DecimalFormat("#0.00");
        // The pattern always gives two decimals and at least one integer digit, so 5 becomes
        // "5.00" and 0.5 becomes "0.50".
        String accout = df.format(listBean.getMoney());

        if (listBean.getCurrencyType() == 0) {
            BillMoneyHolder holder2 = (BillMoneyHolder) holder;
            holder2.mTvBillTitle.setText(listBean.getTitle());

            // Only positive amounts get an explicit "+". A negative amount already carries "-"
            // from the format, and zero shows as "0.00" with no sign.
            if (listBean.getMoney() > 0.0) {
                holder2.mTvBillNum.setText("+" + accout);
            } else {
                holder2.mTvBillNum.setText("" + accout);
            }

            holder2.mTvBillDesc.setText(listBean.getDescription());

            // The update time is read as epoch milliseconds and printed in the device's default
            // time zone.
            Date date = new Date(listBean.getUpdateTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String timeText = sdf.format(date);
            holder2.mTvBillTime.setText(timeText);
        } else {
            BillTicketHolder holder2 = (BillTicketHolder) holder;
            holder2.mTvBillTitle.setText(listBean.getTitle());

            if (listBean.getMoney() > 0.0) {
                holder2.mTvBillNum.setText("+" + accout);
            } else {
                holder2.mTvBillNum.setText("" + accout);
            }

            holder2.mTvBillDesc.setText(listBean.getDescription());

            Date date = new Date(listBean.getUpdateTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String timeText = sdf.format(date);
            holder2.mTvBillTime.setText(timeText);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The currency type itself is the view type, so 0 matches TYPE_ONE and any other value is
        // handled as TYPE_TWO.
        return mList.get(position).getCurrencyType();
    }
}
