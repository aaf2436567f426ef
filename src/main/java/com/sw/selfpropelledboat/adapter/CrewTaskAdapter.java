/*
 * Binds crew task rows with a title, content, an amount and a submit label, and picks the label's
 * background from the label text itself. The submit view is registered as a child click, so its
 * taps reach the BaseQuickAdapter child-click listener.
 */
package com.sw.selfpropelledboat.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.CrewTaskBean;

import java.util.List;

public class CrewTaskAdapter extends BaseQuickAdapter<CrewTaskBean, BaseViewHolder> {
    public CrewTaskAdapter(int layoutResId, List<CrewTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrewTaskBean item) {
        Drawable btn_mine2 = ContextCompat.getDrawable(mContext, R.drawable.btn_mine2);
        Drawable background;
        // Any of the three listed status texts selects btn_mine4; any other text, null included,
        // uses btn_mine2.
        if ("已完成".equals(item.getSubmit()) || "已签到".equals(item.getSubmit())|| "审核中".equals(item.getSubmit())) {
            background = ContextCompat.getDrawable(mContext, R.drawable.btn_mine4);
        } else {
            background = btn_mine2;
        }

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_num_three, item.getMonty() + "")
                .setText(R.id.tv_submit, item.getSubmit())
                .addOnClickListener(R.id.tv_submit);
        TextView view = helper.getView(R.id.tv_submit);
        // Set on every bind, so a recycled row never keeps the background of its previous item.
        view.setBackground(background);
    }
}
