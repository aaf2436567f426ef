/*
 * Lists third-level skill items by name and reports the tapped index through IItemListener. Unlike
 * the other two category lists, it keeps no selection state and changes no styling. setDatas swaps
 * in a new list and refreshes, and it ignores null so the old list stays shown.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.holder.selfboat.ClassificationHolder;

import java.util.List;

public class ClassificationThreeAdapter extends RecyclerView.Adapter<ClassificationHolder> {

    private Context mContext;
    private List<LabelBean.SkillSortListBean.SkillItemListBean> data;

    public ClassificationThreeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ClassificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classification_pop, null);
        ClassificationHolder holder = new ClassificationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassificationHolder holder, int position) {
        LabelBean.SkillSortListBean.SkillItemListBean skillItemListBean = data.get(position);
        // Rows only set their text; selected state and typeface are left as the layout inflates
        // them.
        holder.mTvClassificationName.setText(skillItemListBean.getItemName());

        // The listener gets the row index, not the item, so the caller must resolve it against the
        // same list passed to setDatas.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    public void setDatas(List<LabelBean.SkillSortListBean.SkillItemListBean> datas) {
        if (datas != null) {
            data = datas;
            notifyDataSetChanged();
        }
    }


    //数据回调
    private IItemListener mListener;

    public  interface IItemListener {
        void onItemClick(int position);
    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }
}
