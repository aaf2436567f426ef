/*
 * Shows a list of follow notifications: each row has the follower's round avatar,
 * "<nickname>关注了你", a relative time, and one of three relationship buttons picked by the item's
 * category. Rows are bound straight from the list passed to the constructor. Taps on the avatar
 * and the buttons go to an AttLintener, which must be set with setLintener before rows are bound.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.holder.littlehelp.FocusNotificationHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

/**
 * 小马帮--新增关注
 */
public class FocusNotificationAdapter extends RecyclerView.Adapter<FocusNotificationHolder> {
    private Context mContext;
    private List<NotificationListBean.DataBean> data;
    private AttLintener mLintener;

    public FocusNotificationAdapter(Context context,List<NotificationListBean.DataBean> list){
        mContext = context;
        data = list;
    }
    @Override
    public FocusNotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the root layout parameters in the item layout
        // are not applied against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_focus_notification,null);
        return new FocusNotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(FocusNotificationHolder holder, final int position) {
        final NotificationListBean.DataBean bean = data.get(position);
        //头像
        GlideUtils.getInstance().loadCircleImg(bean.getProfile(),holder.mCivPhoto);
        holder.mTvNotificationContent.setText(bean.getNickname() + "关注了你");
        TimeUtils timeUtils = new TimeUtils();
        // The difference is taken from now back to the creation time and "前" is appended. For
        // example, a result of "5分钟" shows as "5分钟前".
        String timeDifference = timeUtils.getTimeDifference(timeUtils.getNowTime(),
                timeUtils.getDateToString(bean.getCreateTime())) + "前";
        // Only an exact "30秒前" is replaced with "刚刚"; any other seconds value keeps the numeric
        // text.
        if ("30秒前".equals(timeDifference)){
            timeDifference = "刚刚";
        }
        holder.mTvTime.setText(timeDifference);
        //0未关注，1已关注，2相互关注
        if (bean.getCategory() == 0){
            holder.mRlAttention.setVisibility(View.VISIBLE);
            holder.mRlUnattention.setVisibility(View.GONE);
            holder.mRlMutual.setVisibility(View.GONE);
        }else if (bean.getCategory() == 1){
            holder.mRlAttention.setVisibility(View.GONE);
            holder.mRlUnattention.setVisibility(View.VISIBLE);
            holder.mRlMutual.setVisibility(View.GONE);
        }else if (bean.getCategory() == 2){
            holder.mRlAttention.setVisibility(View.GONE);
            holder.mRlUnattention.setVisibility(View.GONE);
            holder.mRlMutual.setVisibility(View.VISIBLE);
        }

        // Handlers are attached only if a listener exists at bind time; rows bound earlier get
        // them only when they are bound again.
        if (mLintener !=null){
            //头像
            holder.mCivPhoto.setOnClickListener(view->mLintener.onHeadClick(bean.getFocusedPhone()));
            // All three buttons report the same callback with the same phone; the listener has to
            // work out from the current state whether this is a follow or an unfollow.
            holder.mRlMutual.setOnClickListener(view->mLintener.onAttention(bean.getFocusedPhone()));
            holder.mRlAttention.setOnClickListener(view->mLintener.onAttention(bean.getFocusedPhone()));
            holder.mRlUnattention.setOnClickListener(view->mLintener.onAttention(bean.getFocusedPhone()));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public interface AttLintener{
       void onAttention(String phone);
       void onHeadClick(String phone);
    }

    public void setLintener(AttLintener attLintener){
        this.mLintener = attLintener;
    }
}
