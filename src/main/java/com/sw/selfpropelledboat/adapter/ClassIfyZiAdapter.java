/*
 * Lists skill groups, each row a title above a two-column grid of that group's items. Each bind
 * builds a fresh ClassIfyZiChild and GridLayoutManager for the row's nested RecyclerView, so a
 * recycled row never keeps another group's items. A tap on a grid cell looks up that cell's id and
 * name in the same group and forwards both to the ClassIfyZiLintener, if one is set.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.holder.selfboat.ClassIfyZiHolder;

import java.util.List;

public class ClassIfyZiAdapter extends RecyclerView.Adapter<ClassIfyZiHolder> {
    private Context mContext;
    private List<LabelBean.SkillSortListBean> list;
    private ClassIfyZiLintener mLintener;

    public ClassIfyZiAdapter(Context mContext, List<LabelBean.SkillSortListBean> bean) {
        this.list = bean;
        this.mContext = mContext;
    }

    @Override
    public ClassIfyZiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_ify_zi, parent, false);
        ClassIfyZiHolder holder = new ClassIfyZiHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassIfyZiHolder holder, int position) {
        final LabelBean.SkillSortListBean bean = list.get(position);
        holder.mTitle.setText(bean.getSortName());
        final ClassIfyZiChild classIfyZiChild = new ClassIfyZiChild(R.layout.item_class_ify_zi_item, bean.getSkillItemList());
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        holder.mRyZi.setLayoutManager(manager);
        holder.mRyZi.setAdapter(classIfyZiChild);
        // position1 indexes the nested grid, while bean is the group captured for this row, so the
        // lookup stays within that group.
        classIfyZiChild.setOnItemClickListener((adapter, view, position1) -> {
            if (mLintener != null) {
                int itemId = bean.getSkillItemList().get(position1).getItemId();
                String item = bean.getSkillItemList().get(position1).getItemName();

                //回调 itemId / Name
                mLintener.onItem(itemId, item);
            }
        });

    }

    /**
     * Replaces the groups and refreshes. The list must not be null, since getItemCount reads its
     * size directly.
     */
    public void setList(List<LabelBean.SkillSortListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ClassIfyZiLintener {
        void onItem(int id, String name);
    }

    public void setLintener(ClassIfyZiLintener lintener) {
        mLintener = lintener;
    }
}
