/*
 * Renders review entries on a service detail screen with BaseQuickAdapter. Each row shows the
 * reviewer's avatar, the nickname (匿名 when empty), how long ago the review was made, its text and
 * a five-star grade. The isMainType flag, fixed at construction, switches between a full list and
 * a preview that caps the list at three rows and clips each review to two lines. The nickname
 * colour and badge come from the attestation level, the reputation value and whether an avatar
 * exists. Avatar clicks are registered for the host's child-click handling.
 */
package com.sw.selfpropelledboat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.AppraisListBean;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

/**
 * 服务详情
 */
public class ServiceDetailsAdapter extends BaseQuickAdapter<AppraisListBean.DataBean, BaseViewHolder> {
    /**
     * True shows every review; false caps the list at three rows and limits each review text to
     * two lines.
     */
    private boolean isMainType = false;

    /**
     * @param isMainType  是否展示全部数据，否则最多展示3条
     */
    public ServiceDetailsAdapter(int layoutResId, List<AppraisListBean.DataBean> data, boolean isMainType) {
        super(layoutResId, data);
        this.isMainType = isMainType;

    }

    @Override
    protected void convert(BaseViewHolder helper, AppraisListBean.DataBean item) {
        // Formats the creation time and the current time as strings, then asks TimeUtils for the
        // difference between them; 前 is appended to that difference for display.
        TimeUtils timeUtils = new TimeUtils();
        String dateToString = timeUtils.getDateToString(item.getCreateTime());
        String time = timeUtils.getNowTime();

        String timeDifference = timeUtils.getTimeDifference(time, dateToString);


        // Both branches go through the image loader; an empty or null profile passes null instead
        // of the empty string.
        if (!TextUtils.isEmpty(item.getProfile())) {
            GlideUtils.getInstance().loadImg(item.getProfile(), helper.getView(R.id.civ_photo));
        } else {
            GlideUtils.getInstance().loadImg(null, helper.getView(R.id.civ_photo));
        }
        helper.setText(R.id.tv_crew_name, TextUtils.isEmpty(item.getNickname()) ? "匿名" : item.getNickname())
                .setText(R.id.tv_time, timeDifference + "前")
                .setText(R.id.tv_content, item.getContent())
                .addOnClickListener(R.id.civ_photo);

        // A missing avatar forces the plain, badge-less style whatever the attestation level is.
        setAttestationPicturesAndTextColor((TextView) helper.getView(R.id.tv_crew_name),
                (ImageView) helper.getView(R.id.iv_gui),
                item.getHasAttestation(),
                item.getFaithMoney(),
                TextUtils.isEmpty(item.getProfile()));

        // Only the preview trims the text; in the full list, max lines and ellipsize are not
        // touched here, so they come from the layout.
        if (!isMainType) {
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setMaxLines(2);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
        }
        // The grade is cast to an int, dropping the fraction. For example, 3.7 becomes 3 yellow
        // stars and 0.5 becomes 0, which setStar shows as five empty stars.
        int treeNum = (int) (double) item.getGrade();
        setStar(treeNum,
                (ImageView) helper.getView(R.id.iv_star_one),
                (ImageView) helper.getView(R.id.iv_star_two),
                (ImageView) helper.getView(R.id.iv_star_three),
                (ImageView) helper.getView(R.id.iv_star_four),
                (ImageView) helper.getView(R.id.iv_star_five));

    }

    @Override
    public int getItemCount() {
        // In preview mode the count is the smaller of the data size and 3, so only those rows are
        // ever bound. For example, 7 reviews give 3 rows and 2 reviews give 2.
        if (isMainType) {
            return super.getItemCount();
        } else {
            //只展示前面三条数据
            if (getData().size() > 3) {
                return 3;
            } else {
                return super.getItemCount();
            }
        }
    }

    /**
     * @param nameTv             昵称
     * @param hasAttestation     认证等级，0和4为未认证
     * @param faithValueQuantity 信誉值
     * @param isNullPicture      是否没有头像
     */
    private void setAttestationPicturesAndTextColor(TextView nameTv, ImageView attestationIv, int hasAttestation, int faithValueQuantity, boolean isNullPicture) {
        int textViewColor = 0;
        // No avatar, or level 0 or 4, gives the plain colour and hides the badge. Level 1 gives
        // the blue flower badge, and levels 2 and 3 give the orange one.
        if (hasAttestation == 0 || hasAttestation == 4 || isNullPicture) {
            textViewColor = ContextCompat.getColor(mContext, R.color.color_333333);
            attestationIv.setVisibility(View.GONE);
        } else if (hasAttestation == 1) {
            textViewColor = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
            attestationIv.setVisibility(View.VISIBLE);
            attestationIv.setImageResource(R.drawable.flower_blue);

        } else if (hasAttestation == 2 || hasAttestation == 3) {
            textViewColor = ContextCompat.getColor(mContext, R.color.color_F57847);
            attestationIv.setVisibility(View.VISIBLE);
            attestationIv.setImageResource(R.drawable.ic_flower_orange);
        }
        // A reputation value of zero or below overrides the colour chosen above with the plain one
        // but keeps the badge. For example, level 1 with value 0 shows the blue flower beside
        // plain-coloured text.
        if (faithValueQuantity <= 0) {
            textViewColor = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        nameTv.setTextColor(textViewColor);
    }

    private void setStar(int score, ImageView starOne, ImageView starTwo, ImageView
            starThree, ImageView starFour, ImageView starFive) {
        // Scores 1 to 5 fill that many stars from the left in yellow and the rest with the collect
        // image. Other scores, including 0, show all five with the collect image.
        switch (score) {
            case 1:
                starOne.setImageResource(R.drawable.star_big_yellow);
                starTwo.setImageResource(R.drawable.collect);
                starThree.setImageResource(R.drawable.collect);
                starFour.setImageResource(R.drawable.collect);

                starFive.setImageResource(R.drawable.collect);
                break;
            case 2:
                starOne.setImageResource(R.drawable.star_big_yellow);
                starTwo.setImageResource(R.drawable.star_big_yellow);
                starThree.setImageResource(R.drawable.collect);
                starFour.setImageResource(R.drawable.collect);
                starFive.setImageResource(R.drawable.collect);
                break;
            case 3:
                starOne.setImageResource(R.drawable.star_big_yellow);
                starTwo.setImageResource(R.drawable.star_big_yellow);
                starThree.setImageResource(R.drawable.star_big_yellow);
                starFour.setImageResource(R.drawable.collect);
                starFive.setImageResource(R.drawable.collect);
                break;
            case 4:
                starOne.setImageResource(R.drawable.star_big_yellow);
                starTwo.setImageResource(R.drawable.star_big_yellow);
                starThree.setImageResource(R.drawable.star_big_yellow);
                starFour.setImageResource(R.drawable.star_big_yellow);
                starFive.setImageResource(R.drawable.collect);
                break;
            case 5:
                starOne.setImageResource(R.drawable.star_big_yellow);
                starTwo.setImageResource(R.drawable.star_big_yellow);
                starThree.setImageResource(R.drawable.star_big_yellow);
                starFour.setImageResource(R.drawable.star_big_yellow);
                starFive.setImageResource(R.drawable.star_big_yellow);
                break;
            default:
                starOne.setImageResource(R.drawable.collect);
                starTwo.setImageResource(R.drawable.collect);
                starThree.setImageResource(R.drawable.collect);
                starFour.setImageResource(R.drawable.collect);
                starFive.setImageResource(R.drawable.collect);
                break;
        }
    }
}
