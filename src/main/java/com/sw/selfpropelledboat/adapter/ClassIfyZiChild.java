/*
 * Fills a nested grid with skill items through BaseQuickAdapter, which inflates the given layout
 * for each item and calls convert to bind it.
 */
package com.sw.selfpropelledboat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelBean;

import java.util.List;

public class ClassIfyZiChild extends BaseQuickAdapter<LabelBean.SkillSortListBean.SkillItemListBean, BaseViewHolder> {

    public ClassIfyZiChild(int layoutResId, List<LabelBean.SkillSortListBean.SkillItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean.SkillSortListBean.SkillItemListBean item) {
        // Only the item name is shown, in the tv_content view of that layout.
        helper.setText(R.id.tv_content, item.getItemName());
    }
}
