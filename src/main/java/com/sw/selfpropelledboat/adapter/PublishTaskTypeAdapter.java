/*
 * Lists the skill sorts of one category, taken once from the LabelBean given to the constructor,
 * and reports taps by position to IPublishTaskTypeListener. Each row shows the sort name and a
 * summary of its first five item names. It reuses the holder and row layout of PublishTaskAdapter
 * one level further down the same category, sort and item hierarchy.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.holder.home.PublishTaskHolder;

import java.util.List;

public class PublishTaskTypeAdapter extends RecyclerView.Adapter<PublishTaskHolder> {
    private Context mContext;
    List<LabelBean.SkillSortListBean> mListBeans;

    /**
     * Keeps the sort list of the given category, which has no setter and must be non-null since
     * getItemCount calls size.
     */
    public PublishTaskTypeAdapter(Context context, LabelBean labelBean) {
        mContext = context;
        mListBeans = labelBean.getSkillSortList();
    }

    @Override
    public PublishTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_task, null);
        return new PublishTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(final PublishTaskHolder holder, final int position) {
        LabelBean.SkillSortListBean skillSortListBean = mListBeans.get(position);
        holder.mTvTitle.setText(skillSortListBean.getSortName());
        List<LabelBean.SkillSortListBean.SkillItemListBean> skillItemList = skillSortListBean.getSkillItemList();
        String s = "";
        // At most five item names, indices 0 to 4, are joined with 、 and followed by 等: items X
        // and Y give X、Y等, and an empty item list gives just 等.
        for (int i = 0; i < skillItemList.size(); i++) {
            if (i > 4) {
                break;
            }
            if (TextUtils.isEmpty(s)) {
                s = skillItemList.get(i).getItemName();
            } else {
                s = s + "、" + skillItemList.get(i).getItemName();
            }
        }
        holder.mTvTaskContent.setText(s + "等");
        holder.itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    // The position is the one captured at bind time, an index into mListBeans.
                    mListener.onItemClick(position);
                }
        });
    }

    @Override
    public int getItemCount() {
        return mListBeans.size();
    }

    private IPublishTaskTypeListener mListener;

    public void setOnPublishTaskTypeClickListener(IPublishTaskTypeListener listener) {
        mListener = listener;
    }

    public interface IPublishTaskTypeListener {
        void onItemClick(int position);
    }
}
