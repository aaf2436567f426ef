/*
 * Shows notification entries in a RecyclerView, one row per entry, with the entry's creation time
 * formatted by TimeUtils and its message text. The adapter keeps a reference to the list passed to
 * the constructor and reads it directly, so the owner must notify the adapter after changing that
 * list.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.holder.littlehelp.NotificationCommonHolder;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

/**
 * 系统通知适配器
 */
public class SystemNotificationAdapter extends RecyclerView.Adapter<NotificationCommonHolder>{

    private Context mContext;
    private List<NotificationListBean.DataBean> data;

    public SystemNotificationAdapter(Context context, List<NotificationListBean.DataBean> data){
        mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public NotificationCommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notification_common, null);
        return new NotificationCommonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationCommonHolder holder, int position) {

        NotificationListBean.DataBean bean = data.get(position);

        // Each bind creates a TimeUtils to turn the raw creation time into display text; the row's
        // title and icon are left as the layout defines them.
        String dateToString = new TimeUtils().getDateToString(bean.getCreateTime());
        holder.mTvTime.setText(dateToString);
        holder.mTvNotificationContent.setText(bean.getMsg());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
