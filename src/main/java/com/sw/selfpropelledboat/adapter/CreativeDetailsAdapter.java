/*
 * Binds comments for a creative detail page: avatar, name, relative time, text limited to two
 * lines, like heart and count, and a name color and badge from the certification state. The like
 * area and the avatar are registered as child clicks, so taps on them reach the child-click
 * listener of the BaseQuickAdapter. The isMainType flag given at construction decides whether all
 * comments are counted or at most three.
 */
package com.sw.selfpropelledboat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.CreativeDetailsBean;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

public class CreativeDetailsAdapter extends BaseQuickAdapter<CreativeDetailsBean.DataBean.CommentJoinBean, BaseViewHolder> {
    public CreativeDetailsAdapter(int layoutResId, @Nullable List<CreativeDetailsBean.DataBean.CommentJoinBean> data, boolean isMainType) {
        super(layoutResId, data);
        this.isMainType = isMainType;
    }

    private boolean isMainType;

    @Override
    protected void convert(BaseViewHolder helper, CreativeDetailsBean.DataBean.CommentJoinBean item) {
        TimeUtils timeUtils = new TimeUtils();
        int aTrue = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        int aFalse = ContextCompat.getColor(mContext, R.color.color_333333);
        // The suffix is always appended here, with no special text for very recent comments.
        String timeDifference = timeUtils.getTimeDifference(timeUtils.getNowTime(), timeUtils.getDateToString(item.getCreateTime()));
        GlideUtils.getInstance().loadImg(item.getProfile(), ((ImageView) helper.getView(R.id.civ_photo)));
        // The like count is concatenated into a String so setText treats it as text rather than as
        // a resource id. A hasLove of 0 gives the black heart and the dark count color; any other
        // value gives the blue heart and the blue count.
        helper.setText(R.id.tv_crew_name, item.getNickname())
                .setText(R.id.tv_time, timeDifference + "前")
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_likenum, "" + item.getLoveNumber())
                .setImageResource(R.id.civ_addattention, (item.getHasLove() == 0 ? R.drawable.heart_black : R.drawable.heart_blue))
                .addOnClickListener(R.id.rl_attention)
                .addOnClickListener(R.id.civ_photo)
                .setTextColor(R.id.tv_likenum, (item.getHasLove() == 0 ? aFalse : aTrue));
        TextView tvContent = helper.getView(R.id.tv_content);
        // Applied in code on each bind, so content longer than two lines ends with an ellipsis.
        tvContent.setMaxLines(2);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        int hasAttestation = item.getHasAttestation();
        TextView tvName = helper.getView(R.id.tv_crew_name);
        ImageView ivRenzhen = helper.getView(R.id.iv_renzhen);
        setAttestationPicturesAndTextColor(tvName, ivRenzhen, hasAttestation, item.getFaithMoney());

    }

    @Override
    public int getItemCount() {
        // Main mode returns the full count. Otherwise data with more than three items reports
        // three rows, so five comments give 3 rows while two give 2.
        if (isMainType) {
            return super.getItemCount();
        }
        if (this.getData().size() > 3) {
            return 3;
        }
        return super.getItemCount();
    }

    /**
     * 根据认证的状态显示认证的颜色 0 无认证  1 普通用户认证 2 会员认证  为显示用户名的颜色
     *
     * @param tvName    名称控件
     * @param ivRenzhen 小花
     * @param auth      认证类型
     */
    private void setAttestationPicturesAndTextColor(TextView tvName, ImageView ivRenzhen, int auth, int faithMoney) {
        // The color starts at 0 and is set from auth. A non-positive faithMoney then overrides
        // only the color, so auth 1 with faithMoney 0 still shows the blue flower but a dark name.
        int color = 0;
        if ((auth == 0 || auth == 4)) {
            //隐藏  三种状态下显示黑色
            color = ContextCompat.getColor(mContext, R.color.color_333333);
            ivRenzhen.setVisibility(View.GONE);
        } else if (auth == 1) {
            ivRenzhen.setVisibility(View.VISIBLE);
            ivRenzhen.setImageResource(R.drawable.flower_blue);
            color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        } else if (auth == 2 || auth == 3) {
            ivRenzhen.setVisibility(View.VISIBLE);
            ivRenzhen.setImageResource(R.drawable.ic_flower_orange);
            color = ContextCompat.getColor(mContext, R.color.color_F57847);
        }

        //没有鲜花显示黑色
        if (faithMoney <= 0) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        tvName.setTextColor(color);
    }
}
