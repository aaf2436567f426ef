/*
 * Fills one cell of the nested skill grid with the skill item's name, using the layout id that
 * PopMyHomeAdapter supplies.
 */
package com.sw.selfpropelledboat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.MyHome;

import java.util.List;

public class PopMyHomeChildAdapter extends BaseQuickAdapter<MyHome.SkillBean.SkillItemListBean,BaseViewHolder> {

    public PopMyHomeChildAdapter(int layoutResId, List<MyHome.SkillBean.SkillItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHome.SkillBean.SkillItemListBean item) {
        helper.setText(R.id.tv_title,item.getItemName());
    }
}
