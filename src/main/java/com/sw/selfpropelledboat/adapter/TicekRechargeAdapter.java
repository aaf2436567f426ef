/*
 * Renders a fixed grid of ticket top-up options with BaseQuickAdapter. The ticket and price
 * amounts come from the row position, not from the item. The item string only marks whether the
 * option is selected.
 */
package com.sw.selfpropelledboat.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.utils.DensityUtils;

import java.util.List;

/**
 * 霸王票充值的adapter
 *
 */
public class TicekRechargeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public TicekRechargeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String ticket = null, price = null;
        // Only positions 0 to 5 have amounts, and each price is a tenth of the ticket count, e.g.
        // position 2 shows "₮ 300" and "¥ 30". Any later position keeps both values null, and the
        // concatenation below prints them as "null".
        int layoutPosition = helper.getLayoutPosition();
        switch (layoutPosition){
            case 0:
                ticket = "10";
                price = "1";
                break;
            case 1:
                ticket = "100";
                price = "10";
                break;
            case 2:
                ticket = "300";
                price = "30";
                break;
            case 3:
                ticket = "500";
                price = "50";
                break;
            case 4:
                ticket = "1000";
                price = "100";
                break;
            case 5:
                ticket = "10000";
                price = "1000";
                break;
        }

        RelativeLayout dian = helper.getView(R.id.rl_dian);
        // An empty item means unselected, with a blue ticket amount and a grey price. A non-empty
        // item selects the background and turns both texts white.
        if (TextUtils.isEmpty(item)){
            dian.setSelected(false);
            int color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
            int color1 = ContextCompat.getColor(mContext, R.color.color_999999);
            helper.setTextColor(R.id.tv_ticket ,color)
                    .setTextColor(R.id.tv_price, color1);
        } else {
            dian.setSelected(true);
            int color = ContextCompat.getColor(mContext, R.color.color_FFFFFF);
            helper.setTextColor(R.id.tv_ticket ,color)
                    .setTextColor(R.id.tv_price, color);
        }

        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ship_blue);
        drawable.setBounds(0,0, DensityUtils.dp2px(mContext,8), DensityUtils.dp2px(mContext, 11));
        helper.setText(R.id.tv_ticket,"₮ "+ticket)
                .setText(R.id.tv_price,"¥ "+price);
    }
}
