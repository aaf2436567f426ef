/*
 * Adapts a list of notification records to RecyclerView rows. Each row shows the sender's circular
 * avatar, the nickname followed by "@了你", the message, a right-hand text, and the time elapsed
 * since the record was updated. Taps are reported through an optional AboutLintener, which is read
 * when each row binds.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.holder.littlehelp.AboutMineHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

public class AboutMineAdapter extends RecyclerView.Adapter<AboutMineHolder> {
    private Context mContext;
    private List<NotificationListBean.DataBean> data;

    public AboutMineAdapter(Context mContext, List<NotificationListBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public AboutMineHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the layout_ attributes on the row's root element are not
        // applied against the RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_about_mine, null);
        AboutMineHolder dayMineHolder = new AboutMineHolder(inflate);
        return dayMineHolder;
    }

    @Override
    public void onBindViewHolder(AboutMineHolder holder, int position) {
        NotificationListBean.DataBean dataBean = data.get(position);

        GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), holder.mCivPhoto);
        holder.mTvNotificationContent.setText(dataBean.getNickname() + "@了你");
        holder.mTvContent.setText(dataBean.getMsg());
        holder.mTvRight.setText(dataBean.getText());
        // Elapsed time is the difference between the current time and updateTime formatted as a
        // date string, with "前" appended.
        TimeUtils timeUtils = new TimeUtils();
        String nowTime = timeUtils.getNowTime();
        String timeDifference = timeUtils.getTimeDifference(nowTime, timeUtils.getDateToString(dataBean.getUpdateTime()));
        holder.mTvTime.setText(timeDifference + "前");
        // Handlers are attached only if a listener is already set when the row binds, so rows
        // bound earlier get none until they are bound again.
        if (mLintener != null) {
            // The avatar reports only the focused phone, while a tap anywhere on the row passes
            // the whole record.
            holder.mCivPhoto.setOnClickListener(view -> mLintener.onHeadClick(dataBean.getFocusedPhone()));
            holder.itemView.setOnClickListener(view -> mLintener.onItemClick(dataBean));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLintener(AboutLintener Lintener) {
        this.mLintener = Lintener;
    }

    private AboutLintener mLintener;

    public interface AboutLintener {
        void onHeadClick(String phone);

        void onItemClick(NotificationListBean.DataBean dataBean);
    }
}
