/*
 * Shows task notifications in a RecyclerView using the same row layout and holder as the system
 * notifications. Every row gets the task notification title and icon, plus the entry's formatted
 * creation time and its message.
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
 * 任务通知适配器
 */
public class TaskNotificationAdapter extends RecyclerView.Adapter<NotificationCommonHolder>{

    private Context mContext;
    private List<NotificationListBean.DataBean> data;

    public TaskNotificationAdapter(Context context, List<NotificationListBean.DataBean> list){
        mContext = context;
        data = list;
    }

    @NonNull
    @Override
    public NotificationCommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notification_common, null);
        return new NotificationCommonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationCommonHolder holder, int position) {

        // The title and icon are the same for every row but are set on each bind, so the row never
        // depends on the layout's defaults.
        holder.mTvTitle.setText(mContext.getString(R.string.task_notification_label));
        holder.mIvIcon.setImageResource(R.drawable.missionnotice);

        NotificationListBean.DataBean dataBean = data.get(position);
        TimeUtils timeUtils = new TimeUtils();
        String time = timeUtils.getDateToString(dataBean.getCreateTime());
        holder.mTvTime.setText(time);
        holder.mTvNotificationContent.setText(dataBean.getMsg());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
