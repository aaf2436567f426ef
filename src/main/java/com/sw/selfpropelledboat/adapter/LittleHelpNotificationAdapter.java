package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.InformBean;
import com.sw.selfpropelledboat.holder.littlehelp.LittleHelpNotificationHolder;

/**
 * 小马帮消息列表适配器
 */
public class LittleHelpNotificationAdapter extends RecyclerView.Adapter<LittleHelpNotificationHolder> {
    private Context mContext;
    private String[] mTitles;
    private INotificationListener mListener;
    private InformBean.DataBean data;

    public LittleHelpNotificationAdapter(Context context) {
        mContext = context;
        // The row count comes from this title array. littleHelpHeadList and the switch below are
        // indexed by the same positions, so all three must stay in the same order.
        mTitles = context.getResources().getStringArray(R.array.littleHelpNotificationList);
    }

    @Override
    public LittleHelpNotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_little_help_notification, null);
        return new LittleHelpNotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(LittleHelpNotificationHolder holder, final int position) {
        holder.mTvTitle.setText(mTitles[position]);
        TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.littleHelpHeadList);
        // If the icon array has no entry at this position, resource 0 is passed on.
        int resource = typedArray.getResourceId(position, 0);
        holder.mIvIcon.setImageResource(resource);
        int notificationNum = 0;
        String content = null;
        // Until setNoticeSwitch supplies data, the badges and message text keep whatever the
        // inflated or recycled row shows.
        if (data != null) {
            // Positions 0 to 7 map to fixed counters. A position above 7 keeps count 0 and null
            // content, which hides both badges.
            switch (position) {
                case 0://赞
                    notificationNum = data.getLoveNumber();
                    content = data.getLoveMsg();
                    break;
                case 1://系统通知
                    notificationNum = data.getSystemNumber();
                    content = data.getSystemMsg();
                    break;
                case 2://任务通知
                    notificationNum = data.getTaskNumber();
                    content = data.getTaskMsg();
                    break;
                case 3://维修服务
                    notificationNum = data.getServiceNumber();
                    content = data.getServiceMsg();
                    break;
                case 4://评论
                    notificationNum = data.getCommentNumber();
                    content = data.getCommentMsg();
                    break;
                case 5://@
                    notificationNum = data.getAtNumber();
                    content = data.getAtMsg();
                    break;
                case 6://抽奖券页面
                    notificationNum = data.getTicketNumber();
                    content = data.getTicketMsg();
                    break;
                case 7://新增关注
                    notificationNum = data.getConcernNumber();
                    content = data.getConcernMsg();
                    break;
            }
            // 0 hides both badges. -1 shows only the dot. Any other value, including other
            // negatives, shows the number.
            if (notificationNum == 0){
                holder.mViewPrompt.setVisibility(View.GONE);
                holder.mRlPromptNum.setVisibility(View.GONE);
            }else if (notificationNum == -1){
                holder.mViewPrompt.setVisibility(View.VISIBLE);
                holder.mRlPromptNum.setVisibility(View.GONE);
            }else {
                holder.mViewPrompt.setVisibility(View.GONE);
                holder.mRlPromptNum.setVisibility(View.VISIBLE);
                holder.mTvPromptNum.setText(notificationNum + "");
            }
            holder.mTvNotificationContent.setText(content);
        }

        holder.itemView.setOnClickListener(view -> {
            // The position passed on indexes the title array.
            if (mListener != null) mListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mTitles.length;
    }

    /**
     * Replaces all counters at once and redraws every row.
     */
    public void setNoticeSwitch(InformBean.DataBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnNotificationListener(INotificationListener listener) {
        this.mListener = listener;
    }

    public interface INotificationListener {
        void onClick(int position);
    }
}
