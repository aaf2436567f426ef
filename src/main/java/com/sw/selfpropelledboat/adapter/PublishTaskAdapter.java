/*
 * Shows each skill category as a row with its name and a summary of its first five skill sort
 * names, joined by 、 and ending in 等, and reports taps by position to IPublishTaskListener. The
 * data arrives later through setList, and until then the list is null and the adapter shows no
 * rows.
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

public class PublishTaskAdapter extends RecyclerView.Adapter<PublishTaskHolder> {
    private Context mContext;
    private List<LabelBean> mData;

    public PublishTaskAdapter(Context context) {
        mContext = context;
    }

    @Override
    public PublishTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_task, null);
        return new PublishTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(final PublishTaskHolder holder, final int position) {
        LabelBean labelBean = mData.get(position);
        holder.mTvTitle.setText(labelBean.getCategoryName());
        List<LabelBean.SkillSortListBean> skillSortList = labelBean.getSkillSortList();
        String s = "";
        // Stops after index 4, so at most five names are joined: with seven sorts A to G the text
        // is A、B、C、D、E等. An empty sort list yields just 等, and an empty first name is replaced by
        // the next name without a separator.
        for (int i = 0; i < skillSortList.size(); i++) {
            if (i > 4) {
                break;
            }
            if (TextUtils.isEmpty(s)) {
                s = skillSortList.get(i).getSortName();
            } else {
                s = s + "、" + skillSortList.get(i).getSortName();
            }
        }
        holder.mTvTaskContent.setText(s + "等");
        holder.itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    // The position is the one captured at bind time.
                    mListener.onItemClick(position);
                }
        });
    }

    @Override
    public int getItemCount() {
        // Before the first setList, mData is null, so the adapter reports no rows instead of
        // failing.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Replaces the list as given and redraws all rows, and passing null empties the view.
     */
    public void setList(List<LabelBean> labels) {
        this.mData = labels;
        notifyDataSetChanged();
    }

    private IPublishTaskListener mListener;

    public void setOnPublishTaskClickListener(IPublishTaskListener listener) {
        mListener = listener;
    }

    public interface IPublishTaskListener {
        void onItemClick(int position);
    }
}
