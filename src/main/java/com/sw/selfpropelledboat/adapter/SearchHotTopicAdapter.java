/*
 * Lists hot search topics, showing each topic with a leading "#" and reporting taps by position to
 * an optional listener. The list is kept as passed in, so the caller must notify the adapter after
 * changing it.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.HotTopicBean;
import com.sw.selfpropelledboat.holder.home.SearchHotTopicHolder;

import java.util.List;

/**
 * 搜索热门话题
 */
public class SearchHotTopicAdapter extends RecyclerView.Adapter<SearchHotTopicHolder> {

    private Context mContext;
    private ISearchHotTopicListener mListener;
    private List<HotTopicBean.DataBean> list;

    public SearchHotTopicAdapter(Context mContext, List<HotTopicBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public SearchHotTopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_hot_topic, null);
        return new SearchHotTopicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHotTopicHolder holder, int position) {
        HotTopicBean.DataBean bean = list.get(position);
        // For example the topic "travel" shows as "#travel".
        holder.mTvTopic.setText("#" + bean.getTopic());
        // Only the position is sent, so the listener must map it back to the same list it passed
        // in.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onHotTopicClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * May be set before or after binding, since the click lambda reads mListener at tap time.
     */
    public void setOnSearchHotTopicListener(ISearchHotTopicListener mListener) {
        this.mListener = mListener;
    }

    public interface ISearchHotTopicListener {
        void onHotTopicClick(int position);
    }
}
