/*
 * Adapts a list of like and approval notifications to RecyclerView rows. Each bind first runs
 * setImageList, which parses the record's image and profile strings into two list fields shared by
 * all rows. It then takes the action text from the sort code and shows either a single-sender
 * layout or a grouped one with up to three avatars, depending on getNumber. Both layouts live in
 * the same row, and isOnePhoto switches between them. If a content image exists, its first entry
 * is shown; otherwise the record's text is.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.holder.littlehelp.AgreeAndLikeHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AgreeAndLikeAdapter extends RecyclerView.Adapter<AgreeAndLikeHolder> {
    private Context mContext;
    private List<NotificationListBean.DataBean> data;
    /**
     * Scratch lists refilled on every bind, so they hold data for the row currently being bound
     * only.
     */
    List<String> imageList = new ArrayList<>();
    List<String> profileList = new ArrayList<>();

    public AgreeAndLikeAdapter(Context mContext, List<NotificationListBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public AgreeAndLikeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_agree_and_like, null);
        AgreeAndLikeHolder dayMineHolder = new AgreeAndLikeHolder(inflate);
        return dayMineHolder;
    }

    /**
     * Action text chosen in onBindViewHolder; for a sort code other than 0 to 3 the switch leaves
     * the value from the previous bind in place.
     */
    String sort;

    @Override
    public void onBindViewHolder(AgreeAndLikeHolder holder, int position) {
        NotificationListBean.DataBean dataBean = data.get(position);
        // Must run before anything below, which reads imageList and profileList.
        setImageList(dataBean);
        //time
        TimeUtils timeUtils = new TimeUtils();
        String nowTime = timeUtils.getNowTime();
        String timeDifference = timeUtils.getTimeDifference(nowTime, timeUtils.getDateToString(dataBean.getUpdateTime()));
        String s = timeDifference + "前";
        // Only the exact result "30秒前" is replaced; for example, "5分钟前" stays as it is.
        if ("30秒前".equals(s)) s = "刚刚";
        switch (dataBean.getSort()) {
            case 0:
                sort = "给你的评论按了喜欢";
                break;
            case 1:
                sort = "赞了你的创作";
                break;
            case 2:
                sort = "赞了你的投稿";
                break;
            case 3:
                sort = "赞了你的服务";
                break;
        }

        // A count of 1 uses the single avatar from profileList[0]; any other count reads indexes 0
        // and 1, so profile must then list at least two entries.
        if (dataBean.getNumber() == 1) {
            isOnePhoto(true, holder);
            GlideUtils.getInstance().loadCircleImg(profileList.get(0), holder.mCivPhoto);
            holder.mTvTime1.setText(s);
            holder.mTvNotificationContent1.setText(dataBean.getNickname() + sort);
            //image
            if (imageList.size() == 0) {
                //没有图片就直接显示文字
                holder.mIvPic.setVisibility(View.GONE);
                holder.mRlLl.setVisibility(View.VISIBLE);
                holder.mTvContent.setText(dataBean.getText());
            } else {
                // When images exist, only the first is loaded and the text block is hidden.
                holder.mIvPic.setVisibility(View.VISIBLE);
                holder.mRlLl.setVisibility(View.GONE);
                GlideUtils.getInstance().loadImg(imageList.get(0), holder.mIvPic);
            }

        } else {

            isOnePhoto(false, holder);

            GlideUtils.getInstance().loadCircleImg(profileList.get(0), holder.mCivPhoto1);
            GlideUtils.getInstance().loadCircleImg(profileList.get(1), holder.mCivPhoto2);
            // A third avatar appears only if a non-empty third entry exists; with two entries it
            // is hidden so a recycled row shows no stale picture.
            if (profileList.size() > 2 && !TextUtils.isEmpty(profileList.get(2))) {
                holder.mCivPhoto3.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadCircleImg(profileList.get(2), holder.mCivPhoto3);
            } else {
                holder.mCivPhoto3.setVisibility(View.GONE);
            }
            holder.mTvTime2.setText(s);
            String substring = "";
            // Nicknames longer than three characters are cut, for example "abcdef" becomes
            // "abc..", giving "abc..等5人赞了你的创作" for number 5 and sort 1.
            if (dataBean.getNickname().length() > 3) {
                substring = dataBean.getNickname().substring(0, 3) + "..";
            } else {
                substring = dataBean.getNickname();
            }
            holder.mTvNotificationContent2.setText(substring + "等" + dataBean.getNumber() + "人" + sort);

            //image
            if (imageList.size() == 0) {
                //没有图片就直接显示文字
                holder.mIvPic.setVisibility(View.GONE);
                holder.mRlLl.setVisibility(View.VISIBLE);
                holder.mTvContent.setText(dataBean.getText());
            } else {
                holder.mIvPic.setVisibility(View.VISIBLE);
                holder.mRlLl.setVisibility(View.GONE);
                GlideUtils.getInstance().loadImg(imageList.get(0), holder.mIvPic);
            }

        }
        if (mLintener != null) {
            holder.mCivPhoto.setOnClickListener(view -> mLintener.onHeadClick(dataBean.getFocusedPhone()));
            // The grouped avatar area reports the record id rather than a phone.
            holder.mRlPhoto.setOnClickListener(view -> mLintener.onHeadDuoClick(dataBean.getId()));
            holder.itemView.setOnClickListener(view -> mLintener.onItemClick(dataBean));
        }
    }

    /**
     * Parses a bracketed, quoted list by dropping two characters at each end, splitting on commas,
     * then stripping the quote left on each piece. For example, ["a.jpg", "b.jpg"] gives a.jpg",
     * "b.jpg, then a.jpg and b.jpg.
     */
    private void setImageList(NotificationListBean.DataBean dataBean) {
        // The lists are shared fields, so they are cleared first to avoid mixing entries from
        // other rows.
        profileList.clear();
        imageList.clear();
        String image = dataBean.getImage();
        // A null or empty image leaves imageList empty, which makes the row show text instead.
        if (!TextUtils.isEmpty(image)) {
            String substring = image.substring(2, image.length() - 2);
            String[] split = substring.split(",");
            for (int i = 0; i < split.length; i++) {
                String substring1 = split[i].trim();
                if (i > 0) substring1 = substring1.substring(1);
                if (i < split.length - 1) substring1 = substring1.substring(0, substring1.length() - 1);
                imageList.add(substring1);
            }
        }

        // Unlike image, profile is parsed without a check, so it must be non-null and at least
        // four characters long.
        String profile = dataBean.getProfile();
        String substring = profile.substring(2, profile.length() - 2);
        String[] split = substring.split(",");
        for (int i = 0; i < split.length; i++) {
            String substring1 = split[i].trim();
            if (i > 0) substring1 = substring1.substring(1);
            if (i < split.length - 1) substring1 = substring1.substring(0, substring1.length() - 1);
            profileList.add(substring1);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sets every view of both layouts on each call, because a recycled row may still show the
     * other layout.
     */
    private void isOnePhoto(boolean isOne, AgreeAndLikeHolder holder) {
        if (isOne) {
            holder.mRlPhoto.setVisibility(View.GONE);
            holder.mTvNotificationContent2.setVisibility(View.GONE);
            holder.mTvTime2.setVisibility(View.GONE);

            holder.mTvNotificationContent1.setVisibility(View.VISIBLE);
            holder.mTvTime1.setVisibility(View.VISIBLE);
            holder.mCivPhoto.setVisibility(View.VISIBLE);
        } else {
            holder.mRlPhoto.setVisibility(View.VISIBLE);
            holder.mTvNotificationContent2.setVisibility(View.VISIBLE);
            holder.mTvTime2.setVisibility(View.VISIBLE);

            holder.mTvNotificationContent1.setVisibility(View.GONE);
            holder.mTvTime1.setVisibility(View.GONE);
            holder.mCivPhoto.setVisibility(View.GONE);
        }
    }


    public void setLintener(AgreeLintener Lintener) {
        this.mLintener = Lintener;
    }

    private AgreeLintener mLintener;

    public interface AgreeLintener {
        void onHeadClick(String phone);

        /**
         * Receives the record id from a tap on the grouped avatar area.
         */
        void onHeadDuoClick(int id);

        void onItemClick(NotificationListBean.DataBean dataBean);
    }
}
