/*
 * Binds a mixed list of collected entries to four row layouts, picking the layout by the item type
 * code 1 to 4 that the constructor registers. Each row's data is the MineCollectBean list bean
 * wrapped in an AllCollectItem, and convert fills that layout's text, images and clickable
 * children from it. The name colour and badge come from the private attestation helper at the
 * bottom for types 1, 3 and 4, and from PublisMethodConstant for type 2. Clicks on the like and
 * add icons are registered as child clicks, so the host handles them through the base adapter.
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
import com.sw.selfpropelledboat.adapter.allconllectitem.AllCollectItem;
import com.sw.selfpropelledboat.bean.MineCollectBean;
import com.sw.selfpropelledboat.constant.PublisMethodConstant;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

/**
 * describe：全部收藏的适配器
 */

public class AllCollectAdapter extends BaseMultiItemQuickAdapter<AllCollectItem, BaseViewHolder> {


    /**
     * The list goes raw to the base adapter, and each element must be an AllCollectItem whose type
     * is 1 to 4, because only those four codes have a layout registered here.
     */
    public AllCollectAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_temp); //评论(收藏)
        addItemType(2, R.layout.item_taskcompre); //任务悬赏(收藏)
        addItemType(3, R.layout.item_all_contribute); //悬赏捐赠(收藏)
        addItemType(4, R.layout.item_self_boat_service_recommend_child); //船员推荐(收藏)
    }

    @Override

    protected void convert(BaseViewHolder helper, AllCollectItem item) {
        MineCollectBean.DataBean.ListBean bean = item.getListBean();
        // The attestation level is read once, before the switch, and every case uses it, so all
        // four layouts colour the name from the same field.
        int attestationImage = bean.getHasAttestation();
        switch (helper.getItemViewType()) {
            case 1: //评论(收藏)
                // The like count is appended to an empty string so setText gets text. The like
                // icon is the normal one when hasLike is 0 and the pressed one otherwise, and it
                // is registered as a child click so the host can toggle the like.
                helper.setText(R.id.tv_name, bean.getNickname())
                        .setText(R.id.tv_intro, bean.getContent())
                        .setText(R.id.tv_title, bean.getItemName())
                        .setText(R.id.tv_zan_num, bean.getLikeNumber() + "")
                        .setImageResource(R.id.iv_zan, bean.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon) //点赞
                        .addOnClickListener(R.id.iv_zan);
                GlideUtils.getInstance().loadCircleImg(bean.getProfile(), (ImageView) helper.getView(R.id.iv_head));
                // The cover image is loaded with a corner radius of 4, and the avatar is loaded as
                // a circle.
                GlideUtils.getInstance().loadRadiusImg(4, bean.getImage(), (ImageView) helper.getView(R.id.iv_bag));
                setAttestationPicturesAndTextColor((TextView) helper.getView(R.id.tv_name), (ImageView) helper.getView(R.id.iv_renzhen), attestationImage, bean.getFaithMoney());
                break;

            case 2://任务悬赏(收藏)
                // A currency type of 0 colours the amount with color_F02222, and any other value
                // uses color_3E7AF2.
                int despTextColor = ContextCompat.getColor(mContext, bean.getCurrencyType() == 0 ? R.color.color_F02222 : R.color.color_3E7AF2);
                // The amount text is built from three parts: the symbol (₮ for currency type 1, ¥
                // otherwise), then price, or money when price is 0, then a /件 suffix only when
                // model is not 0. For example, currency 1, price 0 and model 1 give ₮, then the
                // money value, then /件. The same model flag picks the button label.
                helper.setText(R.id.tv_name, bean.getNickname())
                        .setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_item, bean.getSortName() + "-" + bean.getItemName())
                        .setText(R.id.tv_content, bean.getContent())
                        .setText(R.id.text_money, (bean.getCurrencyType() == 1 ? "₮" : "¥") + (bean.getPrice() == 0 ? bean.getMoney() : bean.getPrice()) + (bean.getModel() == 0 ? "" : "/件"))
                        .setText(R.id.btn_type, bean.getModel() == 0 ? "征集" : "计件")
                        .setTextColor(R.id.text_money, despTextColor)
                        .setImageResource(R.id.iv_add, bean.getHasAdd() == 0 ? R.drawable.ic_release_black : R.drawable.release_blue)
                        .addOnClickListener(R.id.iv_add);


                // Only this layout passes the anonymous flag, through the shared
                // PublisMethodConstant helper instead of the private one below.
                PublisMethodConstant.setAttestationPicturesAndTextColor(mContext, (TextView) helper.getView(R.id.tv_name),
                        (ImageView) helper.getView(R.id.iv_renzhen), attestationImage, bean.getFaithMoney(),
                        bean.getHasAnonymous());

                int status = bean.getExamine();
                TextView tv_zhong = (TextView) helper.getView(R.id.tv_zhong);
                TextView tv_task_contribute_num = (TextView) helper.getView(R.id.tv_task_contribute_num);
                TextView tv_task_end_num = (TextView) helper.getView(R.id.tv_task_end_num);
                TextView tv_tou = (TextView) helper.getView(R.id.tv_tou);
                // Holders are recycled, so these three fields are cleared first. Without this, a
                // row whose examine value is not 1 would still show the previous row's stage,
                // count and countdown.
                tv_zhong.setText("");
                tv_task_contribute_num.setText("");
                tv_task_end_num.setText("");
                // Examine values 0, 2, 3 and 4 only set tv_tou, and only 1 fills the contribute
                // count and the stage text. Any value not listed leaves tv_tou with whatever the
                // recycled view held.
                switch (status) {
                    case 0:
                        tv_tou.setText("未审核");
                        break;
                    case 1:
                        tv_tou.setText("");
                        int state = bean.getStatus();
                        tv_task_contribute_num.setText(bean.getContributeNumber() + "件");
                        switch (state) {
                            case 0:
                                // Status 0 shows a countdown. The current time and the formatted
                                // submission time are both strings, TimeUtils returns their
                                // difference as text, and that text goes after the remaining-time
                                // label in tv_zhong.
                                TimeUtils T = new TimeUtils();
                                String now = T.getNowTime();//获取现在系统当前时间
                                String submissionTime = T.getDateToString(bean.getSubmissionTime());
                                String difference = T.getTimeDifference(submissionTime, now);
                                tv_zhong.setText(",到截止还剩");
                                tv_task_end_num.setText(difference);
                                break;
                            case 1:
                                tv_zhong.setText(",船长选稿中");
                                break;
                            case 2:
                                tv_zhong.setText(",公示中");
                                break;

                            case 3:
                                tv_zhong.setText(",待验收");
                                break;

                            case 4:
                                tv_zhong.setText(",已完成");
                                break;

                        }
                        break;
                    case 2:
                        tv_tou.setText("审核不通过");
                        break;
                    case 3:
                        tv_tou.setText("冻结中");

                        break;
                    case 4:
                        tv_tou.setText("未托管赏金");

                        break;
                }
                // The avatar is loaded only for a non-empty profile. An empty profile leaves
                // iv_photo showing whatever the recycled view last held.
                if (!TextUtils.isEmpty(bean.getProfile())) {
                    GlideUtils.getInstance().loadCircleImg(bean.getProfile(), (ImageView) helper.getView(R.id.iv_photo));
                }

                // The location field of this shared layout is always hidden in the collection
                // list.
                helper.getView(R.id.tv_location).setVisibility(View.GONE);
                break;


            case 3: //悬赏捐赠(收藏)
                TextView tv_intro = helper.getView(R.id.tv_intro);
                // Whether there is an image sets the intro's line limit: with the cover shown, the
                // intro gets 2 lines, and without it, 8.
                if (!TextUtils.isEmpty(bean.getImage())) {
                    helper.getView(R.id.iv_title).setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().loadRadiusImg(4, bean.getImage(), (ImageView) helper.getView(R.id.iv_title));
                    tv_intro.setMaxLines(2);
                } else {
                    helper.getView(R.id.iv_title).setVisibility(View.GONE);
                    tv_intro.setMaxLines(8);
                }
                // isHide 1 and 2 replace the content with the captain-hidden and
                // contributor-hidden notice strings. Any other value shows the real content.
                if (bean.getIsHide() == 1) {
                    helper.setText(R.id.tv_intro, mContext.getString(R.string.captain_hides));
                } else if (bean.getIsHide() == 2) {
                    helper.setText(R.id.tv_intro, mContext.getString(R.string.contributors_hidden));
                } else {
                    helper.setText(R.id.tv_intro, bean.getContent());
                }
                GlideUtils.getInstance().loadCircleImg(bean.getProfile(), (ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_name, bean.getNickname());
                setAttestationPicturesAndTextColor((TextView) helper.getView(R.id.tv_name),
                        (ImageView) helper.getView(R.id.iv_renzhen), attestationImage, bean.getFaithMoney());
                break;
            case 4: //船员推荐(收藏)
                // The crew recommendation layout uses a corner radius of 6 for its cover, where
                // the other layouts use 4.
                GlideUtils.getInstance().loadRadiusImg(6, bean.getImage(), (ImageView) helper.getView(R.id.iv_title));
                GlideUtils.getInstance().loadCircleImg(bean.getProfile(), (ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_name, bean.getNickname())
                        .setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_money, "￥" + bean.getPrice())
                ;
                setAttestationPicturesAndTextColor((TextView) helper.getView(R.id.tv_name), (ImageView) helper.getView(R.id.iv_renzhen), attestationImage, bean.getFaithMoney());
                break;
        }
    }

    /**
     * Maps the attestation level to badge and name colour. Levels 0 and 4 hide the badge and use
     * color_333333, level 1 shows flower_blue with color_3E7AF2, and levels 2 and 3 show
     * ic_flower_orange with color_F57847. Any other level leaves the badge as it was.
     */
    private void setAttestationPicturesAndTextColor(TextView textview, ImageView iv_renzhen, int attestationImage, int daszhi) {
        int textColor = 0;
        switch (attestationImage) {
            case 0:
            case 4:
                textColor = ContextCompat.getColor(mContext, R.color.color_333333);
                iv_renzhen.setVisibility(View.GONE);
                break;
            case 1:
                iv_renzhen.setVisibility(View.VISIBLE);
                iv_renzhen.setImageResource(R.drawable.flower_blue);
                textColor = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                break;
            case 2:
            case 3:
                iv_renzhen.setVisibility(View.VISIBLE);
                iv_renzhen.setImageResource(R.drawable.ic_flower_orange);
                textColor = ContextCompat.getColor(mContext, R.color.color_F57847);
                break;
        }

        // A non-positive daszhi forces the name back to color_333333 but keeps the badge. For
        // example, level 1 with daszhi 0 shows the blue flower next to a color_333333 name.
        if (daszhi <= 0) {
            textColor = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        textview.setTextColor(textColor);
    }
}
