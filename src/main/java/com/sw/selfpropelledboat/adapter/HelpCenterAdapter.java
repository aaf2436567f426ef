/*
 * Shows help-center entries as a mixed list of section titles and clickable content rows, both
 * taken from one bean list. getItemViewType maps bean type 0 to a title and every other value to
 * content. onCreateViewHolder and onBindViewHolder branch on that same mapping and cast the holder
 * to match. Data arrives through setDatas, and clicks on content rows go to an IHelpCenterListener
 * as adapter positions.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.HelpCenterDealWithBean;
import com.sw.selfpropelledboat.holder.mine.HelpCenterContentHolder;
import com.sw.selfpropelledboat.holder.mine.HelpCenterTitleHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 帮助中心列表适配器
 */
public class HelpCenterAdapter extends RecyclerView.Adapter {
    private static final int TYPE_TITLE_ITEM = 1;
    private static final int TYPE_CONTENT_ITEM = 2;
    private Context mContext;
    private IHelpCenterListener mListener;
    /**
     * Starts empty so getItemCount returns 0 before setDatas is called.
     */
    private List<HelpCenterDealWithBean.HelpCenterDealBean> mBeanList = new ArrayList<>();

    public HelpCenterAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        HelpCenterDealWithBean.HelpCenterDealBean bean = mBeanList.get(position);
        int itemViewType = bean.getType() == 0 ? TYPE_TITLE_ITEM : TYPE_CONTENT_ITEM;
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_help_center_title, null);
            return new HelpCenterTitleHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_help_center_content, null);
            return new HelpCenterContentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HelpCenterDealWithBean.HelpCenterDealBean bean = mBeanList.get(position);
        // This is recomputed from the same bean, so the cast below matches the holder that
        // onCreateViewHolder built for this position.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_TITLE_ITEM) {
            ((HelpCenterTitleHolder) holder).mTvName.setText(bean.getItemName());
        } else {
            ((HelpCenterContentHolder) holder).mTvName.setText(bean.getItemName());
            // Only content rows get a click handler. The position is the one captured at bind time
            // and is handed back to the listener, which has to resolve it against the same list.
            holder.itemView.setOnClickListener(view -> {
                // The listener is read at click time, so setting it after binding still takes
                // effect.
                if (mListener != null) mListener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }

    public void setDatas(List<HelpCenterDealWithBean.HelpCenterDealBean> data){
        // A null list is ignored and the current rows stay. A non-null list is kept by reference
        // rather than copied.
        if (data == null) return;
        mBeanList = data;
        notifyDataSetChanged();
    }

    public void setOnHelpCenterClickListener(IHelpCenterListener listener) {
        this.mListener = listener;
    }

    public interface IHelpCenterListener {
        /**
         * RecyclerView 条目点击事件回调
         *
         * @param position 当前条目
         */
        void onItemClick(int position);
    }
}
