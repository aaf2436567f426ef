/*
 * Lists skill categories, each row titled with the category's sort name. Each row holds a nested
 * four-column grid that shows the category's skill items through PopMyHomeChildAdapter.
 */
package com.sw.selfpropelledboat.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.utils.DensityUtils;

import java.util.List;

public class PopMyHomeAdapter extends BaseQuickAdapter<MyHome.SkillBean, BaseViewHolder> {
    public PopMyHomeAdapter(int layoutResId, List<MyHome.SkillBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHome.SkillBean item) {

        // A null skill list empties the nested grid and sets only the title.
        List<MyHome.SkillBean.SkillItemListBean> skillItemList = item.getSkillItemList();
        if (skillItemList != null) {
            RecyclerView recyclerView = helper.getView(R.id.ry_capacity_child);
            // The layout manager and child adapter are replaced on every bind, so a recycled row
            // shows only the current category's items.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
            //复用的条目已有间距装饰时不再重复添加
            if (recyclerView.getItemDecorationCount() == 0) {
                // The spacing is 10dp, converted to pixels for the screen density.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(mContext,10.0F),false));
            }
            PopMyHomeChildAdapter mPopMyHomeChildAdapter = new PopMyHomeChildAdapter(R.layout.item_personage, skillItemList);
            recyclerView.setAdapter(mPopMyHomeChildAdapter);
        } else {
            RecyclerView recyclerView = helper.getView(R.id.ry_capacity_child);
            // Clearing the adapter stops a recycled row from showing the previous category's
            // items.
            recyclerView.setAdapter(null);
        }
        helper.setText(R.id.tv_title,item.getSortName());
    }
}
