/*
 * Binds one collection list that mixes three card kinds, chosen by each item's type. Type 1 uses
 * item_temp, type 2 uses item_taskcompre and type 3 uses item_self_boat_service_recommend_child,
 * and all of them read fields from the HomePageBean.DataBean the item wraps. convert first runs
 * the local attestation helper on the name and badge views, then fills the layout for the item's
 * type. Task cards (type 2) reset and rebuild four status text views from the review state and
 * task status, then format the price and a mode label. The like and add icons are registered as
 * child clicks, so the adapter's owner handles those taps.
 */
package com.sw.selfpropelledboat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.allconllectitem.MyHomeAllCollectItem;
import com.sw.selfpropelledboat.bean.HomePageBean;
import com.sw.selfpropelledboat.constant.PublisMethodConstant;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

/**
 * 个人主页的全部收藏的adpter
 */

public class MyHomeAllCollectAdapter extends BaseMultiItemQuickAdapter<MyHomeAllCollectItem, BaseViewHolder> {
    public MyHomeAllCollectAdapter(List<MyHomeAllCollectItem> data) {
        super(data);

        // These numbers are the item type values that convert switches on, each tied to the layout
        // shown for that type.
        addItemType(1, R.layout.item_temp);
        addItemType(2, R.layout.item_taskcompre);
        addItemType(3, R.layout.item_self_boat_service_recommend_child);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyHomeAllCollectItem item) {

        HomePageBean.DataBean dataBean = item.getDataBean();

        //设置认证图标和颜色
        setAttestationPicturesAndTextColor((TextView) helper.getView(R.id.tv_name), (ImageView) helper.getView(R.id.iv_renzhen), dataBean.getHasAttestation(), dataBean.getFaithMoney());

        switch (helper.getItemViewType()) {
            case 1:
                // Example: sort name "Design" with item name "Logo" gives "Design-Logo". With an
                // empty or null item name the title is just "Design".
                String title = TextUtils.isEmpty(dataBean.getItemName()) ? dataBean.getSortName() : dataBean.getSortName() + "-" + dataBean.getItemName();
                helper.setText(R.id.tv_name, dataBean.getNickname())
                        .setText(R.id.tv_intro, dataBean.getContent())
                        .setText(R.id.tv_title, title)
                        .setImageResource(R.id.iv_zan, dataBean.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon)
                        .addOnClickListener(R.id.iv_zan)
                        .setText(R.id.tv_zan_num, dataBean.getLikeNumber() + "");
                GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), (ImageView) helper.getView(R.id.iv_head));

                GlideUtils.getInstance().loadRadiusImg(14,dataBean.getImage(), (ImageView) helper.getView(R.id.iv_bag));
                break;
            case 2:
                // Task cards also pass the anonymity flag to the shared PublisMethodConstant
                // version, which runs after the local helper on the same name and badge views.
                PublisMethodConstant.setAttestationPicturesAndTextColor(mContext, (TextView) helper.getView(R.id.tv_name), (ImageView) helper.getView(R.id.iv_renzhen), dataBean.getHasAttestation(), dataBean.getFaithMoney(), dataBean.getHasAnonymous());
                helper.setText(R.id.tv_name, dataBean.getNickname())
                        .setText(R.id.tv_title, dataBean.getTitle())
                        .setText(R.id.tv_item, dataBean.getItemName() + "-" + dataBean.getSortName())
                        .setText(R.id.tv_content, dataBean.getContent())
                        .addOnClickListener(R.id.iv_add)
                        .setImageResource(R.id.iv_add, dataBean.getHasAdd() == 0 ? R.drawable.ic_release_black : R.drawable.release_blue);
                // Anonymous posters (any flag other than 0) pass null to the loader instead of
                // their profile address.
                if (dataBean.getHasAnonymous() == 0) {
                    GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), (ImageView) helper.getView(R.id.iv_photo));
                } else {
                    GlideUtils.getInstance().loadCircleImg(null, (ImageView) helper.getView(R.id.iv_photo));
                }
                helper.getView(R.id.tv_location).setVisibility(View.GONE);

                int examine = dataBean.getExamine();
                //状态提示文字
                TextView tvZhong = helper.getView(R.id.tv_zhong);
                //专门处理数量的地方
                TextView tvContributeNum = helper.getView(R.id.tv_task_contribute_num);
                //专门处理时间
                TextView tvEndNum = helper.getView(R.id.tv_task_end_num);
                //专门审核 以及托管赏金的
                TextView tvTou = helper.getView(R.id.tv_tou);
                // Clear the four status fields first because recycled views keep the previous
                // item's text, and most branches below set only one of them.
                tvZhong.setText("");
                tvContributeNum.setText("");
                tvEndNum.setText("");
                tvTou.setText("");

                // Only review state 1 fills the count and status fields. States 0, 2, 3 and 4
                // write just tvTou, and any other value leaves all four fields cleared.
                switch (examine) {
                    case 0:  //未审核
                        tvTou.setText("未审核");
                        break;
                    case 1:
                        int status = dataBean.getStatus();
                        tvContributeNum.setText(dataBean.getContributeNumber() + "件");
                        switch (status) {
                            case 0:
                                // For status 0, the text after ",到截止还剩" is the difference between
                                // the submission time, formatted by TimeUtils, and the current
                                // time.
                                TimeUtils mTimeUtils = new TimeUtils();
                                String nowTime = mTimeUtils.getNowTime();
                                String dateToString = mTimeUtils.getDateToString(dataBean.getSubmissionTime());
                                String timeDifference = mTimeUtils.getTimeDifference(dateToString, nowTime);
                                tvZhong.setText(",到截止还剩");
                                tvEndNum.setText(timeDifference);
                                break;
                            case 1:
                                tvZhong.setText(",船长选稿中");
                                break;
                            case 2:
                                tvZhong.setText(",公示中");
                                break;
                            case 3:
                                tvZhong.setText(",待验收");
                                break;
                            case 4:
                                tvZhong.setText(",已完成");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2:
                        tvTou.setText("审核不通过");
                        break;
                    case 3:
                        tvTou.setText("冻结中");
                        break;
                    case 4:
                        //未托管赏金
                        tvTou.setText("未托管赏金");
                        break;
                }

                // Currency type 0 paints the price red and every other type paints it blue. Only
                // type 1 switches the symbol to ₮, so type 0 and any other value show ¥.
                int colorBottom = ContextCompat.getColor(mContext, dataBean.getCurrencyType() == 0 ? R.color.color_F02222 : R.color.color_3E7AF2);
                String symbol=dataBean.getCurrencyType() == 1?"₮":"¥";

                // Example: currency 0, price 50 and model 1 give "¥50/件". With model 0 the suffix
                // is dropped and the text reads "¥50".
                helper.setText(R.id.text_money, symbol + dataBean.getPrice() + (dataBean.getModel() != 0 ? "/件" : ""))
                        .setTextColor(R.id.text_money, colorBottom);

                int model = dataBean.getModel();
                int isLocal = dataBean.getIsLocal();
                // The label combines two flags: model 0 with isLocal 0 gives "征集", model 0 with
                // any other isLocal gives "本地征集", and other models give "计件" or "本地计件" by the same
                // rule.
                if (model == 0) {
                    if (isLocal == 0) {
                        helper.setText(R.id.btn_type, "征集");
                    } else {
                        helper.setText(R.id.btn_type, "本地征集");
                    }
                } else {
                    if (isLocal == 0) {
                        helper.setText(R.id.btn_type, "计件");
                    } else {
                        helper.setText(R.id.btn_type, "本地计件");
                    }
                }
                break;
            case 3:
                GlideUtils.getInstance().loadRadiusImg(14, dataBean.getImage(), (ImageView) helper.getView(R.id.iv_title));
                helper.setText(R.id.tv_name, dataBean.getNickname());
                GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), (ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_title, dataBean.getTitle());
                // Recommended-service cards always show the ¥ symbol, whatever the currency type.
                helper.setText(R.id.tv_money, "¥" + dataBean.getPrice());
                break;
        }

    }

    /**
     * 设置不同认证与身份颜色（出现多处的地方）
     *
     * @param tvName
     * @param img
     * @param hasAttestation
     * @param faithMoney
     */
    private void setAttestationPicturesAndTextColor(TextView tvName, ImageView img, int hasAttestation, int faithMoney) {
        int color;
        // Attestation 0 or 4 hides the badge and uses dark grey text. 1 shows the blue flower with
        // blue text, and 2 or 3 show the orange flower with orange text. Any other value leaves
        // the badge as it was and sets color 0, which as an ARGB int is fully transparent.
        switch (hasAttestation) {
            case 0:
            case 4:
                color = ContextCompat.getColor(mContext, R.color.color_333333);
                img.setVisibility(View.GONE);
                break;
            case 1:
                color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.flower_blue);
                break;
            case 2:
            case 3:
                color = ContextCompat.getColor(mContext, R.color.color_F57847);
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.ic_flower_orange);
                break;
            default:
                color = 0;
        }
        // Without faith money the name turns dark grey whatever the attestation, but the badge
        // stays as set above. For example, attestation 1 with faithMoney 0 shows the blue flower
        // beside a dark grey name.
        if (faithMoney <= 0) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        tvName.setTextColor(color);
    }
}
