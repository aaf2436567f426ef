/*
 * Binds mixed search results into three layouts chosen by SearchAllItem's type: a creative work
 * card, a task card and a service card. Every row first gets the author badge and name colour from
 * the bean's verification level and faith money; the task card then applies them again with the
 * anonymity flag and fills money, mode, review and progress text. Taps on the like icon of a work
 * card and the add icon of a task card go to the adapter's child click listener.
 */
package com.sw.selfpropelledboat.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.SearchAllBean;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

public class SearchAllAdapter extends BaseMultiItemQuickAdapter<SearchAllItem, BaseViewHolder> {

    /**
     * Registers one layout per SearchAllItem type constant; items must be built with these same
     * values.
     */
    public SearchAllAdapter(List data) {
        super(data);
        addItemType(SearchAllItem.ONE, R.layout.item_temp);
        addItemType(SearchAllItem.TWO, R.layout.item_taskcompre);
        addItemType(SearchAllItem.THREE, R.layout.item_self_boat_service_recommend_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchAllItem multiItem) {
        SearchAllBean.DataBean bean = multiItem.getListBean();
        int hasAttestation = bean.getHasAttestation();


        // Runs for every type before the switch, so each of the three layouts needs views with ids
        // tv_name and iv_renzhen.
        setAttestationPicturesAndTextColor((TextView) holder.getView(R.id.tv_name),(ImageView) holder.getView(R.id.iv_renzhen),hasAttestation,bean.getFaithMoney());

        switch (holder.getItemViewType()) {
            case SearchAllItem.ONE:
                holder.setText(R.id.tv_name, bean.getNickname())
                        .setText(R.id.tv_intro, bean.getContent())
                        .setText(R.id.tv_title, bean.getSortName())
                        .setText(R.id.tv_zan_num, bean.getLikeNumber() + "")
                        .setImageResource(R.id.iv_zan, bean.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon)
                        .addOnClickListener(R.id.iv_zan);
                GlideUtils.getInstance().loadCircleImg(bean.getProfile(), (ImageView) holder.getView(R.id.iv_head));
                GlideUtils.getInstance().loadRadiusImg(4, bean.getImage(), (ImageView) holder.getView(R.id.iv_bag));
                break;
            case SearchAllItem.TWO:
                // Colour and symbol come from separate checks: currencyType 0 gives red with ¥, 1
                // gives blue with ₮, and any other value gives blue with ¥. The amount gains a
                // per-piece suffix when model isn't 0, and btn_type takes one of four labels
                // picked by model and isLocal.
                int moneyColor = ContextCompat.getColor(mContext, bean.getCurrencyType() == 0 ? R.color.color_F02222 : R.color.color_3E7AF2);
                final String money = bean.getCurrencyType() == 1 ? "₮" : "¥";
                holder.setText(R.id.tv_name, bean.getNickname())
                        .setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_item, bean.getItemName() + "-" + bean.getSortName())
                        .setText(R.id.tv_content, bean.getContent())
                        .setText(R.id.text_money, money + bean.getMoney() + (bean.getModel() == 0 ? "" : "/件"))
                        .setText(R.id.btn_type, bean.getModel() == 0 ? (bean.getIsLocal() == 1 ? "本地征集" : "征集") : (bean.getIsLocal() == 1 ? "本地计件" : "计件"))
                        .setTextColor(R.id.text_money, moneyColor)
                        .setImageResource(R.id.iv_add, bean.getHasAdd() == 0 ? R.drawable.ic_release_black : R.drawable.release_blue)
                        .addOnClickListener(R.id.iv_add)
                ;


                // Overrides the badge and name colour set before the switch, so an anonymous task
                // hides the badge and shows a grey name.
                setAttestationPicturesAndTextColor((TextView) holder.getView(R.id.tv_name),(ImageView) holder.getView(R.id.iv_renzhen),hasAttestation,bean.getFaithMoney(),bean.getHasAnonymous());
                int examine = bean.getExamine();
                TextView tvZhong = (TextView) holder.getView(R.id.tv_zhong);
                TextView tvNumber = (TextView) holder.getView(R.id.tv_task_contribute_num);
                TextView tvNum = (TextView) holder.getView(R.id.tv_task_end_num);
                TextView tv_tou = (TextView) holder.getView(R.id.tv_tou);
                // Cleared first because the holder is reused; only examine 1 fills them again, so
                // other states show no stale progress text from an earlier row.
                tvZhong.setText("");
                tvNumber.setText("");
                tvNum.setText("");
                // examine picks the label in tv_tou; only case 1 goes on to show the contribution
                // count and a status line.
                switch (examine) {
                    case 0:
                        //未审核
                        tv_tou.setText("未审核");

                        break;
                    case 1:
                        tv_tou.setText("");
                        int status = bean.getStatus();
                        tvNumber.setText(bean.getContributeNumber()+"件");
                        switch (status) {
                            case 0:
                                // For status 0 the remaining time runs from now to the submission
                                // deadline; the end time is passed first and the current time
                                // second, the reverse of the comment list's age.
                                TimeUtils timeUtils = new TimeUtils();
                                String nowTime = timeUtils.getNowTime();
                                String endTime = timeUtils.getDateToString(bean.getSubmissionTime());
                                String timeDifference = timeUtils.getTimeDifference(endTime, nowTime);

                                tvZhong.setText(",到截止还剩");
                                tvNum.setText(timeDifference);
                                break;
                            case 1:
                                //船长选稿中
                                tvZhong.setText(",船长选稿中");
                                break;
                            case 2:
                                //公示中
                                tvZhong.setText(",公示中");
                                break;
                            case 3:
                                //待验收
                                tvZhong.setText(",待验收");
                                break;
                            case 4:
                                //已完成
                                tvZhong.setText(",已完成");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2:
                        //审核不通过
                        tv_tou.setText("审核不通过");
                        break;
                    case 3:
                        //冻结中
                        tv_tou.setText("冻结中");
                        break;
                    case 4:
                        //未托管赏金
                        tv_tou.setText("未托管赏金");
                        break;
                    default:
                        break;
                }
              // hasAnonymous 0 loads the author's avatar; any other value passes null to
              // GlideUtils so the author's picture is not loaded.
              if (bean.getHasAnonymous()==0){
                  GlideUtils.getInstance().loadCircleImg(bean.getProfile(), (ImageView) holder.getView(R.id.iv_photo));
              } else {
                  GlideUtils.getInstance().loadCircleImg(null, (ImageView) holder.getView(R.id.iv_photo));
              }
                // Location is hidden on every task card in these results.
                holder.getView(R.id.tv_location).setVisibility(View.GONE);
                break;
            case SearchAllItem.THREE:
                // Service card: cover, avatar, name, title and a price prefixed with ¥.
                GlideUtils.getInstance().loadRadiusImg(6,bean.getImage(), (ImageView) holder.getView(R.id.iv_title));
                GlideUtils.getInstance().loadCircleImg(bean.getProfile(), (ImageView) holder.getView(R.id.iv_photo));

                holder.setText(R.id.tv_name, bean.getNickname())
                        .setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_money,"¥"+bean.getPrice())
                        ;

                break;
            default:
                break;
        }
    }

    /**
     * Same mapping as the task overload but without anonymity: 0 or 4 hides the badge, 1 shows
     * blue, 2 or 3 orange, and other values leave the badge untouched with colour 0; the name
     * takes that colour only when faithMoney is above 0, else grey.
     */
    private void setAttestationPicturesAndTextColor(TextView tvName, ImageView ivFlower, int hasAttestation, int faithMoney) {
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

    /**
     * hasAnonymous 1 is checked ahead of the level, so an anonymous author at level 2 with
     * faithMoney 10 gets no badge and a grey name instead of the orange badge and orange name.
     */
    private void setAttestationPicturesAndTextColor(TextView tvName, ImageView ivFlower, int hasAttestation, int faithMoney, int hasAnonymous) {
        int color;
        if (hasAttestation == 0 || hasAttestation == 4 || hasAnonymous==1) {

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
