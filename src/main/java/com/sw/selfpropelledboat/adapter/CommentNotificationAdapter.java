/*
 * Binds notification entries into rows that show a sender avatar, a relative time, a title and a
 * message. Each row also shows either the first attached image or a text panel. Each bind parses
 * the item's image string into a list and loads its first entry. Taps on the avatar and on the row
 * go to the one listener set through setLintener. That listener is read only while binding, so it
 * must be set before rows are bound; rows bound while it is null get no click handlers until they
 * are bound again.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.holder.littlehelp.CommentNotificationHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 小助手通知/评论通知
 */

public class CommentNotificationAdapter extends RecyclerView.Adapter<CommentNotificationHolder> {

    /**
     * Held by reference and indexed directly, so the rows follow whatever the caller's list holds
     * at bind time.
     */
    private List<NotificationListBean.DataBean> data;

    public CommentNotificationAdapter(Context context, List<NotificationListBean.DataBean> data) {
        mContext = context;
        this.data = data;
    }
    private Context mContext;

    @NonNull
    @Override
    public CommentNotificationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_comment_notification, null);
        return new CommentNotificationHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentNotificationHolder holder, int i) {
        NotificationListBean.DataBean dataBean = data.get(i);
        TimeUtils timeUtils = new TimeUtils();
        // The elapsed time runs from the formatted update time to now and always gets the suffix
        // appended. Only the exact result "30秒前" is replaced by "刚刚"; every other value keeps its
        // suffix.
        String timeDifference = timeUtils.getTimeDifference(timeUtils.getNowTime(), timeUtils.getDateToString(dataBean.getUpdateTime()));
        timeDifference = timeDifference + "前";
        if ("30秒前".equals(timeDifference)) {
            timeDifference = "刚刚";
        }
        List<String> imageList = new ArrayList<>();
        String image = dataBean.getImage();
        if (!TextUtils.isEmpty(image)) {
            // The image value must carry two wrapper characters at each end around quoted,
            // comma-separated entries. For ["a","b"] the substring is a","b, splitting gives a"
            // and "b, and the stripping below yields a and b.
            image = image.substring(2, image.length() - 2);
            String[] split = image.split(",");
            for (int j = 0; j < split.length; j++) {
                String s1 = split[j].trim();
                // Stripping the first character of every entry after the first, and the last
                // character of every entry before the last, removes the quotes left on each side
                // of a comma; a single-entry value passes through unchanged.
                if (j > 0) {
                    s1 = s1.substring(1);
                }
                if (j < split.length - 1) {
                    s1 = s1.substring(0, s1.length() - 1);
                }
                imageList.add(s1);
            }
            // Only the first parsed entry is loaded, even when several images are listed.
            GlideUtils.getInstance().loadImg(imageList.get(0), holder.mIvPic);
            holder.mIvPic.setVisibility(View.VISIBLE);
            holder.mRlLl.setVisibility(View.GONE);
        } else {
            holder.mIvPic.setVisibility(View.GONE);
            holder.mRlLl.setVisibility(View.VISIBLE);
            holder.mTvRight.setText(dataBean.getMsg());
        }
        GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), holder.mCivPhoto);
        holder.mTvTime.setText(timeDifference);
        holder.mTvNotificationContent.setText(dataBean.getTitle());
        holder.mTvCommentContent.setText(dataBean.getMsg());

        //评论通知的点击事件
        if (mLintener!=null){
            holder.mCivPhoto.setOnClickListener(e->{
                //点击头像
                mLintener.onHeadClick(dataBean.getFocusedPhone());
            });
            holder.itemView.setOnClickListener(e->{
                //点击整个item
                mLintener.onItemClick(dataBean);
            });

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private CommentLintener mLintener;

    public void setLintener(CommentLintener mLintener) {
        this.mLintener = mLintener;
    }

    public interface CommentLintener {

        void onHeadClick(String phone);

        void onItemClick(NotificationListBean.DataBean dataBean);
    }
}
