/*
 * Binds one order row of a BaseQuickAdapter list: Glide loads the avatar and picture, the
 * nickname, title, total and up to two project names are filled in, and PublisMethodConstant
 * styles the nickname and verification icon. The item's sort picks one of two tables: sort 0 is
 * the buyer table and any other value is the seller table. Inside that table, status 0–7 picks the
 * status label and the text and visibility of the two command buttons. Both buttons are registered
 * through the library's child-click mechanism, so taps reach the adapter's item-child click
 * listener rather than this class.
 */
package com.sw.selfpropelledboat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.AllOrderBean;
import com.sw.selfpropelledboat.constant.PublisMethodConstant;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

public class MineOrderAdapter extends BaseQuickAdapter<AllOrderBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Passes the row layout and the backing list to the base adapter; the list may be null, as the
     * annotation allows.
     */
    public MineOrderAdapter(int layoutResId, @Nullable List<AllOrderBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean.DataBean.ListBean item) {
        int sort = item.getSort();
        int status = item.getStatus();
        List<AllOrderBean.DataBean.ListBean.ProjectBean> project = item.getProject();
        // The avatar is cropped to a circle and the picture gets a corner radius of 8; both target
        // views come from the recycled holder.
        GlideUtils.getInstance().loadCircleImg(item.getProfile(), (ImageView) helper.getView(R.id.iv_head_portrait));
        GlideUtils.getInstance().loadRadiusImg(8, item.getImage(), (ImageView) helper.getView(R.id.iv_pic));
        // total is turned into text by concatenating it with an empty string, so a total of 120
        // shows as "120".
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_money, item.getTotal() + "")
                .addOnClickListener(R.id.tv_command_no)
                .addOnClickListener(R.id.tv_command_yes);
        // project must be non-null, because size() is called on it. A missing first or second
        // project clears tv_projectname or tv_add_num, so a recycled holder shows no old text.
        helper.setText(R.id.tv_projectname, project.size() > 0 ? project.get(0).getProjectName() : "");
        // With two or more projects, the second one's name and count are joined by "*"; for
        // example, name B and number 3 give "B*3". Projects after the second are never shown.
        helper.setText(R.id.tv_add_num, project.size() > 1
                ? project.get(1).getProjectName() + "*" + project.get(1).getProjectNumber() : "");
        TextView tv_command_no = helper.getView(R.id.tv_command_no);
        TextView tv_command_yes = helper.getView(R.id.tv_command_yes);
        // Both buttons are made visible before the switch because each case only hides the buttons
        // it doesn't use. Without this, a holder reused from a row that hid a button would keep it
        // hidden.
        tv_command_no.setVisibility(View.VISIBLE);
        tv_command_yes.setVisibility(View.VISIBLE);
        int hasattestation = item.getHasattestation();
        // The verification flag and the faith money decide how the nickname and verification icon
        // look; this call uses the five-argument form, which has no anonymity flag.
        PublisMethodConstant.setAttestationPicturesAndTextColor(mContext
                , (TextView) helper.getView(R.id.tv_nickname), (ImageView) helper.getView(R.id.iv_renzhen)
                , hasattestation, item.getFaithMoney());
        // Any sort other than 0 falls to the seller table. Within either table, a status outside
        // 0–7 matches no case, so both buttons stay visible with whatever text the holder last
        // had, and tv_status is not changed.
        if (sort == 0) {//买家
            // Buyer table: for example, status 2 hides the left button, relabels the right one and
            // sets the status label; statuses 5–7 keep only the left button, with the same text,
            // and differ only in the label.
            switch (status) {
                case 0:
                    tv_command_no.setText("取消订单");
                    tv_command_yes.setText("去支付");
                    helper.setText(R.id.tv_status, "待付款");
                    break;
                case 1:
                    tv_command_no.setVisibility(View.GONE);
                    tv_command_yes.setVisibility(View.GONE);
                    helper.setText(R.id.tv_status, "进行中");
                    break;
                case 2:
                    tv_command_no.setVisibility(View.GONE);
                    tv_command_yes.setText("确认验收");
                    helper.setText(R.id.tv_status, "待验收");
                    break;
                case 3:
                    tv_command_no.setVisibility(View.GONE);
                    tv_command_yes.setText("去评价");
                    helper.setText(R.id.tv_status, "待评价");
                    break;
                case 4:
                    tv_command_no.setVisibility(View.GONE);
                    tv_command_yes.setText("取消退款");
                    helper.setText(R.id.tv_status, "退款中");
                    break;
                case 5:
                    tv_command_yes.setVisibility(View.GONE);
                    tv_command_no.setText("删除订单");
                    helper.setText(R.id.tv_status, "已退款");
                    break;
                case 6:
                    tv_command_yes.setVisibility(View.GONE);
                    tv_command_no.setText("删除订单");
                    helper.setText(R.id.tv_status, "已完成");
                    break;
                case 7:
                    tv_command_yes.setVisibility(View.GONE);
                    tv_command_no.setText("删除订单");
                    helper.setText(R.id.tv_status, "已取消");
                    break;
            }
        } else {
            // Seller table: the statuses and labels match the buyer table, but the buttons differ;
            // for example, status 1 shows only the right button, while the buyer table hides both
            // for that status.
            switch (status) {
                case 0:
                    tv_command_yes.setVisibility(View.GONE);
                    tv_command_no.setText("联系买家");
                    helper.setText(R.id.tv_status, "待付款");
                    break;
                case 1:
                    tv_command_no.setVisibility(View.GONE);
                    tv_command_yes.setText("我已完成");
                    helper.setText(R.id.tv_status, "进行中");
                    break;
                case 2:
                    tv_command_yes.setVisibility(View.GONE);
                    tv_command_no.setText("联系买家");
                    helper.setText(R.id.tv_status, "待验收");
                    break;
                case 3:
                    tv_command_yes.setVisibility(View.GONE);
                    tv_command_no.setText("联系买家");
                    helper.setText(R.id.tv_status, "待评价");
                    break;
                case 4:
                    tv_command_no.setVisibility(View.GONE);
                    tv_command_yes.setText("为其退款");
                    helper.setText(R.id.tv_status, "退款中");
                    break;
                case 5:
                    tv_command_yes.setVisibility(View.GONE);
                    tv_command_no.setText("删除订单");
                    helper.setText(R.id.tv_status, "已退款");
                    break;
                case 6:
                    tv_command_yes.setVisibility(View.GONE);
                    tv_command_no.setText("删除订单");
                    helper.setText(R.id.tv_status, "已完成");
                    break;
                // Statuses 5, 6 and 7 give the same buttons in both tables, so only tv_status
                // tells them apart.
                case 7:
                    tv_command_yes.setVisibility(View.GONE);
                    tv_command_no.setText("删除订单");
                    helper.setText(R.id.tv_status, "已取消");
                    break;
            }
        }
    }
}
