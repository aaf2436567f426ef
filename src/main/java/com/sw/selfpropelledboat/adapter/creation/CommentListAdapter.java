/*
 * Shows a list of comments, each with the author's avatar, name, a relative age, the text and a
 * like count beside a heart whose look follows whether the viewer liked it. Clicks on the like
 * area, the content area and the avatar go to the adapter's child click listener, and the name
 * colour and badge follow the author's verification level and faith money.
 */
package com.sw.selfpropelledboat.adapter.creation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

public class CommentListAdapter  extends BaseQuickAdapter<CommentBean.DataBean.ListBean, BaseViewHolder> {
    public CommentListAdapter(int id, List<CommentBean.DataBean.ListBean> mData) {
        super(id, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean.DataBean.ListBean item) {

        // A new TimeUtils per bind; the age is the difference between now and the comment's
        // creation time as TimeUtils formats it, shown with a fixed suffix.
        TimeUtils timeUtils = new TimeUtils();
        int blue = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        int black = ContextCompat.getColor(mContext, R.color.color_333333);

        GlideUtils.getInstance().loadCircleImg(item.getProfile(),(ImageView) holder.getView(R.id.civ_photo));
        String timeDifference = timeUtils.getTimeDifference(timeUtils.getNowTime(), timeUtils.getDateToString(item.getCreateTime()));
        // hasLove 0 gives the black heart and grey count; any other value gives the blue heart and
        // blue count.
        holder.setText(R.id.tv_crew_name,item.getNickname())
                .setText(R.id.tv_time,timeDifference+"前")
                .setText(R.id.tv_content,item.getContent())
                .setText(R.id.tv_likenum,item.getLoveNumber()+"")
                .setImageResource(R.id.civ_addattention,item.getHasLove()==0? R.drawable.heart_black: R.drawable.heart_blue)
                .addOnClickListener(R.id.rl_attention)
                .setTextColor(R.id.tv_likenum,item.getHasLove()==0?black:blue)
                .addOnClickListener(R.id.rl_content)
                .addOnClickListener(R.id.civ_photo)
        ;
        int hasAttestation = item.getHasAttestation();
        setAttestationPicturesAndTextColor((TextView) holder.getView(R.id.tv_crew_name),(ImageView) holder.getView(R.id.iv_renzhen),hasAttestation,item.getFaithMoney());
    }

    /**
     * hasAttestation 0 or 4 hides the badge, 1 shows the blue one and 2 or 3 the orange one; other
     * values leave the badge as it was and pick colour 0. The picked colour only reaches the name
     * when faithMoney is above 0, so level 1 with faithMoney 0 shows the blue badge beside a grey
     * name.
     */
    private void setAttestationPicturesAndTextColor( TextView tvName, ImageView ivFlower, int hasAttestation, int faithMoney) {
        int color;
        if (hasAttestation == 0 || hasAttestation == 4) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
            ivFlower.setVisibility(View.GONE);
        } else if (hasAttestation == 1) {
            ivFlower.setVisibility(View.VISIBLE);
            ivFlower.setImageResource(R.drawable.flower_blue);
            color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        } else if (hasAttestation == 2 || hasAttestation == 3) {
            ivFlower.setVisibility(View.VISIBLE);
            ivFlower.setImageResource(R.drawable.ic_flower_orange);
            color = ContextCompat.getColor(mContext, R.color.color_F57847);
        }else {
            color = 0;
        }
        if (faithMoney > 0) {
            tvName.setTextColor(color);
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

}
