/*
 * Shows picked pictures followed by one trailing add cell, so getItemCount is the list size plus
 * one and the last position is the add cell. The add button hides once nine or more pictures are
 * present. Add and delete taps go only to the listener. The caller owns the list, edits it and
 * hands it back through setPicDatas, which swaps the reference and redraws everything.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.PicListBean;
import com.sw.selfpropelledboat.holder.mine.FeedBackAddedPicHolder;
import com.sw.selfpropelledboat.holder.mine.FeedBackPicHolder;

import java.util.ArrayList;
import java.util.List;

public class UpdatePicAdapter extends RecyclerView.Adapter {

    public static final int PIC_ADDED = 0;
    public static final int PIC_ADD = 1;

    /**
     * Replaced by reference in setPicDatas, so later edits the caller makes to that list appear
     * after the next notify.
     */
    private List<PicListBean> mPicList = new ArrayList<>();
    private Context mContext;
    private IFeedBackLimitNinePicListener mListener;

    public UpdatePicAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The index equal to the size is the add cell. For example, 2 pictures give types
        // PIC_ADDED, PIC_ADDED, PIC_ADD.
        if (position == mPicList.size()) {
            return PIC_ADD;
        }
        return PIC_ADDED;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == PIC_ADDED) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_pic, null);
            holder = new FeedBackAddedPicHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_add_pic, null);
            holder = new FeedBackPicHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == PIC_ADD) {
            FeedBackPicHolder myHolder = (FeedBackPicHolder) holder;
            // With 9 or more pictures the add cell stays counted in getItemCount, but its button
            // is GONE.
            myHolder.mIvAdd.setVisibility(mPicList.size() >= 9 ? View.GONE : View.VISIBLE);
            myHolder.mIvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAddPic();
                    }
                }
            });
        } else {
            // Safe in range because only positions below the list size get the PIC_ADDED type.
            PicListBean picBean = mPicList.get(position);
            FeedBackAddedPicHolder myHolder = (FeedBackAddedPicHolder) holder;
            Glide.with(mContext).load(picBean.getPic()).into(myHolder.mIvPic);
            myHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Reports the bind-time position, and the listener is expected to remove
                        // that index and call setPicDatas.
                        mListener.onDeletePic(position);
                    }
                }
            });
        }

    }

    public void setPicDatas(List<PicListBean> mPicVosList) {
        // Null input is ignored, so the previous pictures remain.
        if (mPicVosList != null) {
            this.mPicList = mPicVosList;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // The +1 is the add cell, so an empty list still shows one item.
        return mPicList.size() + 1;
    }

    public void setOnFeedBackPicListener(IFeedBackLimitNinePicListener listener) {
        mListener = listener;
    }

    public interface IFeedBackLimitNinePicListener {
        void onAddPic();

        void onDeletePic(int position);
    }
}
