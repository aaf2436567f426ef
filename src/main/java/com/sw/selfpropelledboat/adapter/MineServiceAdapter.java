/*
 * Binds one row of the user's own services. The examine value (0–4) sets the status label and
 * decides which command buttons and share icon show. One chained call then fills the serial
 * number, title and cumulative statistics, and registers child clicks on the two buttons and the
 * share icon. The grade shows as a number when it is positive and as a fallback text otherwise,
 * and the picture loads last with a corner radius of 8.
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
import com.sw.selfpropelledboat.bean.MineServiceBean;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

public class MineServiceAdapter extends BaseQuickAdapter<MineServiceBean.DataBean.ListBean, BaseViewHolder> {


    public MineServiceAdapter(int layoutResId, @Nullable List<MineServiceBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MineServiceBean.DataBean.ListBean item) {
        // The views are fetched once and changed directly, because the switch sets visibility,
        // background and text color as well as text.
        TextView tv_command_yes = helper.getView(R.id.tv_command_yes);
        TextView tv_command_no = helper.getView(R.id.tv_command_no);
        ImageView iv_share = helper.getView(R.id.iv_share);
        int type = item.getExamine();
        // status starts empty, so an examine value outside 0–4 leaves tv_type blank.
        String status = "";
        // Only examine 1 and 4 show the share icon; every other listed case hides it. Case 2
        // changes the label and the share icon only, so both buttons keep whatever state the
        // holder had before.
        switch (type) {
            case 0:
                status = "审核中";
                tv_command_yes.setVisibility(View.GONE);
                tv_command_no.setText("反馈");
                iv_share.setVisibility(View.GONE);
                break;
            case 1:
                status = "交易中";
                tv_command_no.setText("下架");
                tv_command_yes.setText("推广");
                tv_command_yes.setVisibility(View.VISIBLE);
                iv_share.setVisibility(View.VISIBLE);
                break;
            case 2:
                status = "审核未通过";
                iv_share.setVisibility(View.GONE);
                break;
            case 3:
                status = "冻结中";
                tv_command_no.setText("删除");
                // Case 3 is the only branch that changes the right button's background and text
                // color, using btn_mine and color_333333.
                tv_command_yes.setBackgroundResource(R.drawable.btn_mine);
                tv_command_yes.setText("反馈");
                tv_command_yes.setVisibility(View.VISIBLE);
                tv_command_yes.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                iv_share.setVisibility(View.GONE);
                break;
            case 4:
                status = "已下架";
                tv_command_no.setText("修改");
                tv_command_yes.setText("上架");
                tv_command_yes.setVisibility(View.VISIBLE);
                iv_share.setVisibility(View.VISIBLE);
                break;
        }
        // Each statistic is prefixed with its label; for example, a value of 250 renders as the
        // sales label followed by "250元". The rate shows as, for example, "…98%".
        helper.setText(R.id.tv_serial, "服务编号:" + item.getId())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_cumulative_sales_volume, "累计销量：" + item.getQuantity())
                .setText(R.id.tv_cumulative_praise, "累计获赞：" + item.getLikeNumber())
                .setText(R.id.tv_cumulative_sales, "累计销售额：" + item.getValue() + "元")
                .setText(R.id.tv_cumulative_vote, "累计获得投票：" + item.getBoatTicketNumber())
                .setText(R.id.tv_cumulative_page_view, "累计浏览量：" + item.getPageview())
                .setText(R.id.tv_cumulative_collection, "累计收藏：" + item.getCollectNumber())
                .setText(R.id.high_praise_rate, "五星好评率：" + item.getProbability() + "%")
                .setText(R.id.tv_type, status)
                .addOnClickListener(R.id.tv_command_yes)
                .addOnClickListener(R.id.tv_command_no)
                .addOnClickListener(R.id.iv_share);
        // A grade of 0 or below shows the fallback text instead of a number, so an ungraded
        // service never shows "0".
        if (item.getGrade() > 0) {
            helper.setText(R.id.iv_grade, item.getGrade() + "");
        } else {
            helper.setText(R.id.iv_grade, "暂无评论");
        }
        GlideUtils.getInstance().loadRadiusImg(8, item.getImage(), (ImageView) helper.getView(R.id.iv_pic));

    }

}
