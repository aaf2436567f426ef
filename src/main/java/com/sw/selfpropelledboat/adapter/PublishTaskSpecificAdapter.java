/*
 * Lists the skill items of one skill sort, taken once from the sort given to the constructor,
 * showing each item's name and reporting taps by position to IPublishTaskSpecificListener.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.holder.home.PublishTaskThreeHolder;

import java.util.List;

public class PublishTaskSpecificAdapter extends RecyclerView.Adapter<PublishTaskThreeHolder> {
    private Context mContext;
    List<LabelBean.SkillSortListBean.SkillItemListBean> mList;

    /**
     * With no setter, the items shown are fixed for the adapter's life, and the sort and its item
     * list must be non-null because getItemCount calls size.
     */
    public PublishTaskSpecificAdapter(Context context, LabelBean.SkillSortListBean listBean) {
        mContext = context;
        mList = listBean.getSkillItemList();
    }

    @Override
    public PublishTaskThreeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_task_specific, null);
        return new PublishTaskThreeHolder(view);
    }

    @Override
    public void onBindViewHolder(final PublishTaskThreeHolder holder, final int position) {
        holder.mTvTitle.setText(mList.get(position).getItemName());
        holder.itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    // The position is the one captured at bind time, an index into mList.
                    mListener.onItemClick(position);
                }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private IPublishTaskSpecificListener mListener;

    /**
     * Until a listener is set, taps are ignored.
     */
    public void setOnPublishTaskSpecificClickListener(IPublishTaskSpecificListener listener) {
        mListener = listener;
    }

    public interface IPublishTaskSpecificListener {
        void onItemClick(int position);
    }
}
