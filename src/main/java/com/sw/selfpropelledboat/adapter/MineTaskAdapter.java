/*
 * Binds one task row. It fills the header fields and the money text, whose currency symbol and
 * color come from currencyType and whose per-piece suffix comes from model. It loads an avatar
 * when there is one, styles the nickname through PublisMethodConstant, and then picks a status
 * line and two command buttons by role. Sort 1 takes the sailor branch, where both buttons start
 * hidden and only an open task shows one. Any other sort takes the captain branch, where both
 * buttons start visible and each case hides or relabels them. In both branches examine chooses the
 * review stage, and when examine is 1, status chooses the contest stage.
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
import com.sw.selfpropelledboat.bean.MineTaskBean;
import com.sw.selfpropelledboat.constant.PublisMethodConstant;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

public class MineTaskAdapter extends BaseQuickAdapter<MineTaskBean.DataBean.ListBean, BaseViewHolder> {
    public MineTaskAdapter(int layoutResId, @Nullable List<MineTaskBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MineTaskBean.DataBean.ListBean item) {
        // currencyType 0 gives color_F02222 and every other value gives color_3E7AF2, while the
        // symbol below tests for 1. So currencyType 2, for example, gets the second color with
        // "¥".
        int colorId = ContextCompat.getColor(mContext, item.getCurrencyType() == 0 ? R.color.color_F02222 : R.color.color_3E7AF2);
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_type, item.getModel() == 0 ? (item.getIsLocal() == 0 ? "征集" : "本地征集") :
                        (item.getIsLocal() == 0 ? "计件" : "本地计件"))
                .setText(R.id.tv_location, item.getLocation())
                .setText(R.id.tv_money, (item.getCurrencyType() == 1 ? "₮" : "¥") + item.getMoney() + (item.getModel() == 0 ? "" : "/" + "件"))
                .addOnClickListener(R.id.tv_command_yes)
                .addOnClickListener(R.id.tv_command_no)
                .setTextColor(R.id.tv_money, colorId);
        // A non-empty profile sets the item's own hasAnonymous to 0, so the badge call below
        // always sees 0 for such rows. With an empty profile, the image view is left as the
        // recycled holder had it and the flag stays as received.
        if (!TextUtils.isEmpty(item.getProfile())) {
            item.setHasAnonymous(0);
            GlideUtils.getInstance().loadCircleImg(item.getProfile(), (ImageView) helper.getView(R.id.iv_head_portrait));
        }
        TextView tv_command_no = helper.getView(R.id.tv_command_no);
        TextView tv_command_yes = helper.getView(R.id.tv_command_yes);
        int hasattestation = item.getHasAttestation();
        // This uses the six-argument form, which also passes the anonymity flag set above.
        PublisMethodConstant.setAttestationPicturesAndTextColor(mContext
                , (TextView) helper.getView(R.id.tv_nickname), (ImageView) helper.getView(R.id.iv_renzhen)
                , hasattestation, item.getFaithMoney(), item.getHasAnonymous());
        // tv_kejian is cleared on every bind, so only captain rows with hasHide 1 show the
        // visibility notice.
        helper.setText(R.id.tv_kejian, "");
        if (item.getSort() == 1) {//我是水手
            tv_command_no.setVisibility(View.GONE);
            tv_command_yes.setVisibility(View.GONE);
            // The names are swapped here: the local named status holds examine (review stage), and
            // the inner local named examine holds status (contest stage).
            int status = item.getExamine();
            switch (status) {
                case 0:
                    helper.setText(R.id.tv_contribute, "未审核");
                    break;
                case 1:
                    int examine = item.getStatus();
                    switch (examine) {
                        case 0:
                            // For an open task, a new TimeUtils formats submissionTime and builds
                            // the remaining-time text from it and the current time. For example, 3
                            // contributions render the count 3 followed by that text.
                            TimeUtils timeUtils = new TimeUtils();
                            String nowTime = timeUtils.getNowTime();
                            String dateToString = timeUtils.getDateToString(item.getSubmissionTime());
                            String timeDifference = timeUtils.getTimeDifference(dateToString, nowTime);
                            int nub = item.getContributeNumber();
                            helper.setText(R.id.tv_contribute, "已投稿" + nub + "件，到截止还剩" + timeDifference);
                            // This is the only sailor case that shows a button, so the right
                            // button becomes visible again after being hidden above.
                            tv_command_yes.setText("再次投稿");
                            tv_command_yes.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,船长选稿中");
                            break;
                        case 2:
                            helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,公示中");
                            break;
                        case 3:
                            helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,待验收");
                            break;
                        case 4:
                            // For the contest stage 4, the result suffix depends on model. Model 0
                            // appends a suffix for contributionStatus 2 or 3, and any other model
                            // appends one for 0 or 2. Every other contributionStatus shows only
                            // the finished text.
                            if (item.getModel() == 0) {
                                int contributionStatus = item.getContributionStatus();
                                switch (contributionStatus) {
                                    case 2:
                                        helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,已完成,中标");
                                        break;
                                    case 3:
                                        helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,已完成,入围");
                                        break;
                                    default:
                                        helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,已完成");
                                        break;
                                }
                            } else {
                                int contributionStatus = item.getContributionStatus();
                                switch (contributionStatus) {
                                    case 0:
                                        helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,已完成,淘汰");
                                        break;
                                    case 2:
                                        helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,已完成,通过");
                                        break;
                                    default:
                                        helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,已完成");
                                        break;
                                }
                            }
                            break;
                    }
                    break;
                case 2:
                    helper.setText(R.id.tv_contribute, "审核不通过");
                    break;
                case 3://冻结中
                    helper.setText(R.id.tv_contribute, "冻结中");
                    break;
                case 4:
                    helper.setText(R.id.tv_contribute, "未托管赏金");
                    break;
            }
        } else {//我是船长
            // The visibility notice is written only when hasHide is 1. Any other value leaves that
            // view cleared.
            if(item.getHasHide()==1){
                helper.setText(R.id.tv_kejian, "投稿仅船长可见");
            }
            // Captain rows reset both buttons to visible for the same reason as the sailor branch
            // hides them: each case below only hides or relabels what it changes.
            tv_command_no.setVisibility(View.VISIBLE);
            tv_command_yes.setVisibility(View.VISIBLE);
            int type = item.getExamine();
            switch (type) {
                case 0:
                    helper.setText(R.id.tv_contribute, "审核中");
                    tv_command_no.setVisibility(View.GONE);
                    tv_command_yes.setVisibility(View.GONE);
                    break;
                case 1:
                    int examine = item.getStatus();
                    switch (examine) {
                        // Contest stages 0–3 each set two button texts, or hide one button; stage
                        // 4 hides both, and stage 5 appears only in the captain table.
                        case 0:
                            TimeUtils timeUtils = new TimeUtils();
                            String nowTime = timeUtils.getNowTime();
                            String dateToString = timeUtils.getDateToString(item.getSubmissionTime());
                            String timeDifference = timeUtils.getTimeDifference(dateToString, nowTime);
                            int nub = item.getContributeNumber();
                            helper.setText(R.id.tv_contribute, "已投稿" + nub + "件，到截止还剩" + timeDifference);
                            tv_command_no.setText("补充需求");
                            tv_command_yes.setText("加价延期");
                            break;
                        case 1:
                            helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,船长选稿中");
                            tv_command_no.setText("加价延期");
                            tv_command_yes.setText("去选稿");
                            break;
                        case 2:
                            helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,公示中");
                            tv_command_no.setText("反馈");
                            tv_command_yes.setVisibility(View.GONE);
                            break;
                        // Stage 3 keeps only the right button, which starts the
                        // acceptance-and-payment action.
                        case 3:

                            helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,待验收");
                            tv_command_no.setVisibility(View.GONE);
                            tv_command_yes.setText("验收付款");
                            break;
                        case 4:
                            helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,已完成");
                            tv_command_no.setVisibility(View.GONE);
                            tv_command_yes.setVisibility(View.GONE);
                            break;
                        case 5:
                            helper.setText(R.id.tv_contribute, "已投稿" + item.getContributeNumber() + "件,已结束");
                            tv_command_no.setText("删除任务");
                            tv_command_yes.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 2:
                    helper.setText(R.id.tv_contribute, "审核未通过");
                    tv_command_no.setText("删除任务");
                    tv_command_yes.setText("修改");
                    break;
                case 3://冻结中
                    tv_command_no.setText("反馈");
                    tv_command_yes.setVisibility(View.GONE);
                    helper.setText(R.id.tv_contribute, "冻结中");
                    break;
                case 4:
                    helper.setText(R.id.tv_contribute, "赏金待托管");
                    tv_command_no.setText("修改");
                    tv_command_yes.setText("托管赏金");
                    break;
                // Examine 5 is handled only for captains; in the sailor branch it matches no case,
                // so tv_contribute keeps the holder's previous text.
                case 5:
                    helper.setText(R.id.tv_contribute, "已取消");
                    tv_command_no.setText("删除任务");
                    tv_command_yes.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
