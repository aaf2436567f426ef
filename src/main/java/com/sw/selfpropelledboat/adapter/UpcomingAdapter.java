/*
 * Binds one Upcoming record to a list row, starting with the attestation badge, the nickname
 * colour and the avatar. It then picks one of two layouts by sort. Sort 1 shows only the nickname
 * and the message, with the detail block hidden. Any other sort shows the title, a type label, the
 * price, the location and a progress line built from the examine and status codes. Taps on the
 * share icon and the avatar are registered as child clicks, so whoever sets the child-click
 * listener on this adapter handles them.
 */
package com.sw.selfpropelledboat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.Upcoming;
import com.sw.selfpropelledboat.constant.PublisMethodConstant;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

public class UpcomingAdapter extends BaseQuickAdapter<Upcoming, BaseViewHolder> {


    public UpcomingAdapter(int layoutId, @Nullable List<Upcoming> data) {
        super(layoutId, data);
    }

    /**
     * Rows are recycled, so both branches below set the visibility of ll_content and tv_hide
     * themselves rather than relying on what the previous item left behind.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Upcoming item) {
        //认证
        PublisMethodConstant.setAttestationPicturesAndTextColor(mContext, helper.getView(R.id.tv_nickname), helper.getView(R.id.iv_renzhen), item.getHasAttestation(), item.getFaithMoney(), item.getHasAnonymous());
        //头像
        if (item.getHasAnonymous() != 1) {
            GlideUtils.getInstance().loadCircleImg(item.getProfile(), helper.getView(R.id.iv_head_portrait));
        } else {
            helper.setImageResource(R.id.iv_head_portrait, R.drawable.photo);
        }
        //分享
        helper.addOnClickListener(R.id.iv_share).addOnClickListener(R.id.iv_head_portrait);

        // Sort 1 rows carry only a message, so the title slot shows getMsg and the price, type and
        // location block is removed with GONE.
        if (item.getSort() == 1) {
            helper.setText(R.id.tv_nickname, item.getNickname())
                    .setText(R.id.tv_title, item.getMsg());
            helper.getView(R.id.ll_content).setVisibility(View.GONE);
            helper.getView(R.id.tv_hide).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.ll_content).setVisibility(View.VISIBLE);
            // Currency type 0 colours the price red and any other value blue. For example,
            // currency 0, money 50 and model 1 give "¥50/件" in color_F02222.
            int textColor = ContextCompat.getColor(mContext, item.getCurrencyType() == 0 ? R.color.color_F02222 : R.color.color_3E7AF2);
            helper.setText(R.id.tv_nickname, item.getNickname())
                    .setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_type, item.getModel() == 0 ? item.getIsLocal() == 0 ? "征集" : "本地征集" : item.getIsLocal() == 0 ? "计件" : "本地计件")
                    .setText(R.id.tv_price, (item.getCurrencyType() == 1 ? "₮" : "¥") + item.getMoney() + (item.getModel() == 0 ? "" : "/件"))
                    .setTextColor(R.id.tv_price, textColor)
                    .setText(R.id.tv_location, "" + item.getLocation());
            TextView mTvContribute = helper.getView(R.id.tv_contribute);
            // INVISIBLE rather than GONE keeps the tag's space, so the row's layout does not shift
            // between hidden and unhidden items.
            helper.getView(R.id.tv_hide).setVisibility(item.getHasHide() == 0 ? View.INVISIBLE : View.VISIBLE);


            // Examine 1 is the only code that consults the status value. The other handled codes
            // show a fixed text that ignores the contribution count.
            switch (item.getExamine()) {
                case 0:
                    mTvContribute.setText("未审核");
                    break;
                case 1:
                    switch (item.getStatus()) {
                        case 0:
                            // Status 0 formats the submission timestamp with getDateToString,
                            // reads the current time as text, and passes both to getTimeDifference
                            // to get the remaining time shown after the count.
                            TimeUtils timeUtils = new TimeUtils();
                            String dateToString = timeUtils.getDateToString(item.getSubmissionTime());
                            String nowTime = timeUtils.getNowTime();
                            String timeDifference = timeUtils.getTimeDifference(dateToString, nowTime);
                            mTvContribute.setText("已投稿" + item.getContributeNumber() + "件，到截止还剩" + timeDifference);
                            break;
                        case 1:
                            mTvContribute.setText("已投稿" + item.getContributeNumber() + "件,船长选稿中");
                            break;
                        case 2:
                            mTvContribute.setText("已投稿" + item.getContributeNumber() + "件,公示中");
                            break;
                        case 3:
                            mTvContribute.setText("已投稿" + item.getContributeNumber() + "件,待验收");
                            break;
                        case 4:
                            mTvContribute.setText("已投稿" + item.getContributeNumber() + "件,已完成");
                            break;
                    }
                    break;
                case 2:
                    mTvContribute.setText("审核不通过");
                    break;
                case 3:
                    mTvContribute.setText("冻结中");
                    break;
                case 4:
                    mTvContribute.setText("未托管赏金");
                    break;
            }
        }
    }
}
