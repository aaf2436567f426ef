/*
 * Binds each help entry's item name into the tv_title view of the supplied row layout, using the
 * quick-adapter base class.
 */
package com.sw.selfpropelledboat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.HelpListBean;

import java.util.List;

public class HelpListAdapter extends BaseQuickAdapter<HelpListBean.DataBean, BaseViewHolder> {
    public HelpListAdapter(int layoutResId, @Nullable List<HelpListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpListBean.DataBean item) {
        // The layout passed to the constructor must contain a view with id tv_title.
        helper.setText(R.id.tv_title,item.getItemName());
    }

}
