/*
 * Binds comment rows: avatar, nickname, relative time, text limited to two lines, like count and
 * heart icon, plus certification styling on the nickname. Taps on the heart and the avatar are
 * registered as child clicks of the base adapter, not handled here. When isMain is false, the list
 * shows at most three comments, as a preview.
 */
package com.sw.selfpropelledboat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.ManuscriptDetailsBean;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

public class ManuscriptDetailsAdapter extends BaseQuickAdapter<ManuscriptDetailsBean.DataBean.CommentBean, BaseViewHolder> {
    private boolean isMainType = false;

    public ManuscriptDetailsAdapter(int layoutResId, @Nullable List<ManuscriptDetailsBean.DataBean.CommentBean> data,boolean isMain) {
        super(layoutResId, data);
        isMainType = isMain;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManuscriptDetailsBean.DataBean.CommentBean item) {
        TimeUtils timeUtils = new TimeUtils();
        String dateToString = timeUtils.getDateToString(item.getCommentCreateTime());
        String nowTime = timeUtils.getNowTime();
        // The arguments are in the order creation time, then now. The result gets "前" appended
        // below; there is no "刚刚" substitution.
        String timeDifference = timeUtils.getTimeDifference(dateToString, nowTime);
        // Blue marks a liked comment's count and grey an unliked one, matching the heart icon
        // chosen below.
        int selecteDColor = ContextCompat.getColor(mContext,R.color.color_3E7AF2);
        int unSelecteDColor = ContextCompat.getColor(mContext,R.color.color_333333);
        GlideUtils.getInstance().loadCircleImg(item.getCommentProfile(), (ImageView) helper.getView(R.id.civ_photo));
        helper.setText(R.id.tv_crew_name, item.getCommentNickname())
                .setText(R.id.tv_time, timeDifference + "前")
                .setText(R.id.tv_content, item.getCommentContent())
                .setText(R.id.tv_likenum, item.getCommentLoveNumber() + "")
                .setImageResource(R.id.civ_addattention, item.getHasLove() == 0 ? R.drawable.heart_black : R.drawable.heart_blue)
                .setTextColor(R.id.tv_likenum, item.getHasLove() == 0 ? unSelecteDColor : selecteDColor)
                .addOnClickListener(R.id.civ_addattention)
                .addOnClickListener(R.id.civ_photo);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setMaxLines(2);
        //1.小马邦认证，2.资深达人认证，3.官方认证
        int commentHasAttestation = item.getCommentHasAttestation();
        int faithMoney = item.getFaithMoney();
        TextView tv_crew_name = helper.getView(R.id.tv_crew_name);
        ImageView iv_renzhen = helper.getView(R.id.iv_renzhen);
        setAttestationPicturesAndTextColor(tv_crew_name,iv_renzhen,commentHasAttestation,faithMoney);
    }

    /**
     * Picks the badge and name colour from the certification type. Types 0 and 4 hide the badge
     * and use dark grey. Type 1 shows the blue flower with blue text. Types 2 and 3 show the
     * orange flower with orange text. Any other type leaves the badge visibility unchanged and
     * gives colour 0.
     */
    private void setAttestationPicturesAndTextColor(TextView textView,ImageView imageView,int certificationType,int totalAmount){
        //0.未认证，4普通用户，1.小马邦认证，2.资深达人认证，3.官方认证
        int selecteDColor = ContextCompat.getColor(mContext,R.color.color_F57847);
        int citySelecteDColor = ContextCompat.getColor(mContext,R.color.color_3E7AF2);
        int unSelecteDColor = ContextCompat.getColor(mContext,R.color.color_333333);
        int allColor;
        if (certificationType == 0 || certificationType == 4){
            allColor = unSelecteDColor;//显示黑色
            imageView.setVisibility(View.GONE);
        }else if (certificationType == 1){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.flower_blue);
            allColor = citySelecteDColor;//显示蓝色
        }else if (certificationType == 2 || certificationType == 3){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_flower_orange);
            allColor = selecteDColor;//显示橘色
        }else {
            allColor = 0;
        }
        // The type colour is used only when totalAmount is positive. For example, type 1 with
        // totalAmount 0 shows the blue badge but a dark grey name.
        textView.setTextColor(totalAmount > 0? allColor : unSelecteDColor);
    }
    @Override
    public int getItemCount() {
        // Main mode shows every comment. Otherwise five comments report a count of 3, and two
        // report 2.
        if (isMainType){
            return super.getItemCount();
        }else{
            if (getData().size() > 3) return 3;
            return super.getItemCount();
        }
    }
}
