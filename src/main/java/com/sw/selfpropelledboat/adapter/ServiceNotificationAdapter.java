/*
 * Lists service notifications in a RecyclerView using the shared notification row layout. Every
 * row gets the same service-notification title and icon; only the time and the message vary per
 * entry. The creation time is formatted through TimeUtils before display.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.holder.littlehelp.NotificationCommonHolder;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

public class ServiceNotificationAdapter extends RecyclerView.Adapter<NotificationCommonHolder> {
    private Context mContext;
    private List<NotificationListBean.DataBean> data;

    public ServiceNotificationAdapter(Context context, List<NotificationListBean.DataBean> data) {
        mContext = context;
        // The caller's list is held by reference, so the caller's later changes show once the
        // adapter is notified.
        this.data = data;
    }

    @Override
    public NotificationCommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_notification_common, null);
        return new NotificationCommonHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NotificationCommonHolder holder, int position) {
        // Title and icon are fixed for this adapter, so they are set on each bind rather than
        // taken from the data.
        holder.mTvTitle.setText(mContext.getString(R.string.service_notification_label));
        holder.mIvIcon.setImageResource(R.drawable.servicenotice);
        NotificationListBean.DataBean dataBean = data.get(position);
        // A new TimeUtils is made for each row, and the string it returns is shown unchanged.
        String dateToString = new TimeUtils().getDateToString(dataBean.getCreateTime());
        holder.mTvTime.setText(dateToString);
        holder.mTvNotificationContent.setText(dataBean.getMsg());
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


}
