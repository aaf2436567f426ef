/*
 * Shows vote-ticket notifications in a RecyclerView, switching each row between a plain text
 * layout and a layout with avatars and a picture. Category 0 and category 1 use the plain layout.
 * Any other category parses the entry's bracketed image and profile strings into imageList and
 * profileList, picks the vote action text, and fills either the one-avatar or the several-avatar
 * section. These lists and the sort text are adapter fields that each such bind overwrites. Clicks
 * go to an optional TickeLintener.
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
import com.sw.selfpropelledboat.holder.littlehelp.TicketNotificationHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 霸王票通知适配器
 */
public class TicketNotificationAdapter extends RecyclerView.Adapter<TicketNotificationHolder> {

    private Context mContext;
    private List<NotificationListBean.DataBean> data;
    /**
     * Scratch state shared by all rows: setImageList refills both lists on every avatar-style
     * bind, and sort holds the action text for the row being bound.
     */
    List<String> imageList = new ArrayList<>();
    List<String> profileList = new ArrayList<>();
    String sort;
    private TickeLintener mLintener;

    public TicketNotificationAdapter(Context context, List<NotificationListBean.DataBean> list){
        mContext = context;
        data = list;
    }

    @NonNull
    @Override
    public TicketNotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ticket_notification, null);

        TicketNotificationHolder holder = new TicketNotificationHolder(view);
        // The layout's original title is saved in the tag, so category 0 rows can restore it after
        // a recycled category 1 row has replaced it with its own title.
        holder.mTvNoPicTitle.setTag(holder.mTvNoPicTitle.getText());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TicketNotificationHolder holder, int position) {

        NotificationListBean.DataBean dataBean = data.get(position);

        TimeUtils timeUtils = new TimeUtils();
        String dateUpdateTime = timeUtils.getDateToString(dataBean.getUpdateTime());

        if (dataBean.getCategory() == 0){
            isHavePic(true, holder);
            holder.mCivNoPicPhoto.setImageResource(R.drawable.red_chuan);
            holder.mTvNoPicTitle.setText((CharSequence) holder.mTvNoPicTitle.getTag());
            holder.mTvNoPicContent.setText(dataBean.getMsg());
            holder.mTvNoPicTime.setText(dateUpdateTime);
        } else if (dataBean.getCategory() == 1){
            isHavePic(true, holder);
            holder.mCivNoPicPhoto.setImageResource(R.drawable.jai);
            holder.mTvNoPicTitle.setText("邀请奖励");
            holder.mTvNoPicContent.setText(dataBean.getMsg());
            holder.mTvNoPicTime.setText(dateUpdateTime);
        } else {    //有头像有图片

            setImageList(dataBean);
            // When the sort code is not 1, 2 or 3, sort keeps whatever the previous avatar-style
            // bind left in it.
            switch (dataBean.getSort()){
                case 1:
                    sort = "给你的创作投票了";
                    break;
                case 2:
                    sort = "给你的投稿投票了";
                    break;
                case 3:
                    sort = "给你的服务投票了";
                    break;
            }
            String newDateTime = timeUtils.getNowTime();    //当前年月日时分秒
            // The time shown on avatar-style rows is the elapsed time between the update time and
            // now, not the raw date.
            String diffTime = timeUtils.getTimeDifference(newDateTime, dateUpdateTime);

            isHavePic(false, holder);
            String nickName;
            // Nicknames longer than three characters are cut to three plus "..", e.g. "Alexander"
            // becomes "Ale..".
            if (dataBean.getNickname().length() > 3) {
                nickName = dataBean.getNickname().substring(0, 3) + "..";
            } else {
                nickName = dataBean.getNickname();
            }
            // Exactly one parsed profile gives the single-avatar layout; any other count takes the
            // several-avatar branch, which reads index 1 and so needs at least two entries.
            if (profileList.size() == 1){    //显示一个头像的布局
                holder.mRlOnePhoto.setVisibility(View.VISIBLE);
                holder.mRlThreePhoto.setVisibility(View.GONE);
                GlideUtils.getInstance().loadCircleImg(profileList.get(0), holder.mCivPhoto);
                holder.mTvNotificationContent1.setText(nickName+this.sort);
                holder.mTvTicketNum1.setText("+"+dataBean.getBoatTicketNumber()+"张");
                holder.mTvTime1.setText(diffTime);

                if (imageList.size() == 0){    //文字
                    holder.mIvPic1.setVisibility(View.GONE);
                    holder.mRlLL1.setVisibility(View.VISIBLE);
                    holder.mTvContent1.setText(dataBean.getText());
                } else {    //图片
                    holder.mIvPic1.setVisibility(View.VISIBLE);
                    holder.mRlLL1.setVisibility(View.GONE);
                    GlideUtils.getInstance().loadImg(imageList.get(0), holder.mIvPic1);
                }

            } else {    //显示多个头像
                holder.mRlOnePhoto.setVisibility(View.GONE);
                holder.mRlThreePhoto.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadCircleImg(profileList.get(0), holder.mCivPhoto1);
                GlideUtils.getInstance().loadCircleImg(profileList.get(1), holder.mCivPhoto2);
                // The third avatar is shown only when a third non-empty profile exists.
                if (profileList.size() > 2 && !TextUtils.isEmpty(profileList.get(2))){
                    holder.mCivPhoto3.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().loadCircleImg(profileList.get(2), holder.mCivPhoto3);
                } else {
                    holder.mCivPhoto3.setVisibility(View.GONE);
                }

                // For example, nickname "Ale..", number 5 and sort 3 read "Ale..等5人给你的服务投票了".
                holder.mTvNotificationContent2.setText(nickName+"等"+dataBean.getNumber()+"人"+sort);
                holder.mTvTicketNum2.setText("+"+dataBean.getBoatTicketNumber()+"张");
                holder.mTvTime2.setText(diffTime);

                if (imageList.size() == 0){    //文字
                    holder.mIvPic2.setVisibility(View.GONE);
                    holder.mRlLL2.setVisibility(View.VISIBLE);
                    holder.mTvContent2.setText(dataBean.getText());
                } else {    //图片
                    holder.mIvPic2.setVisibility(View.VISIBLE);
                    holder.mRlLL2.setVisibility(View.GONE);
                    GlideUtils.getInstance().loadImg(imageList.get(0), holder.mIvPic2);
                }

            }
        }

        // Listeners are attached only when one is set before binding, so rows bound earlier have
        // no click handling until they are bound again.
        if (mLintener != null){
            //个人头像
            holder.mCivPhoto.setOnClickListener(view->{
                mLintener.onHeadClick(dataBean.getFocusedPhone());
            });

            //多人
            holder.mRlThreePhoto.setOnClickListener(view->{
                mLintener.onHeadDuoClick(dataBean.getId());
            });

            //点击整个item时
            holder.itemView.setOnClickListener(view->{

                mLintener.onItemClick(dataBean);
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 设置布局是否有图文
     * @param b    有无图
     * @param holder    列表项holder
     */
    private void isHavePic(boolean b, TicketNotificationHolder holder) {
        if (b){
            holder.mRlNoPic.setVisibility(View.VISIBLE);
            holder.mRlHavePic.setVisibility(View.GONE);
        } else {
            holder.mRlNoPic.setVisibility(View.GONE);
            holder.mRlHavePic.setVisibility(View.VISIBLE);
        }
    }

    //"["pre1.jpg","pre2.jpg"]"
    private void setImageList(NotificationListBean.DataBean dataBean) {
        // Both lists are emptied first, so a row without images leaves imageList empty and shows
        // its text instead.
        profileList.clear();
        imageList.clear();
        String image = dataBean.getImage();
        if (!TextUtils.isEmpty(image)) {
            // Cutting two characters from each end and splitting on commas leaves stray quotes.
            // For ["a.jpg","b.jpg"] the parts are a.jpg" and "b.jpg, so every part but the last
            // loses its final character and every part but the first loses its first, giving a.jpg
            // and b.jpg. A single entry ["a.jpg"] yields a.jpg untouched.
            String substring = image.substring(2, image.length()-2);
            String[] split = substring.split(",");

            for (int i = 0; i < split.length; i++) {
                String st = split[i].trim();
                if (i > 0){      //去掉开头的引号
                    st = st.substring(1);
                }
                if (i < split.length - 1){      //去掉结尾的引号
                    st = st.substring(0, st.length() - 1);
                }
                imageList.add(st);
            }
        }

        //头像list
        String profile = dataBean.getProfile();
        // Unlike the image field, profile is parsed without an emptiness check, so it must be
        // present and in the same bracketed, quoted form.
        String profileSub = profile.substring(2, profile.length()-2);
        String[] split = profileSub.split(",");

        for (int i = 0; i < split.length; i++) {
            String st = split[i].trim();
            if (i > 0){      //去掉开头的引号
                st = st.substring(1);
            }
            if (i < split.length - 1){      //去掉结尾的引号
                st = st.substring(0, st.length() - 1);
            }
            profileList.add(st);
        }

    }

    //监听接口
    public interface TickeLintener{
        void onHeadClick(String phone);
        void onHeadDuoClick(int id);
        void onItemClick(NotificationListBean.DataBean dataBean);
    }

    //添加监听
    public void setLintener(TickeLintener lintener){
        mLintener = lintener;
    }

}
