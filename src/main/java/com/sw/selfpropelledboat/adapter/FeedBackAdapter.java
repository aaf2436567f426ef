/*
 * Shows the chosen feedback pictures in a RecyclerView, followed by one extra "add" cell, and
 * forwards add and delete taps to a listener. The list arrives through setPicDatas, and
 * getItemCount reports one more than its size. getItemViewType marks the index equal to the size
 * as the add cell, so onCreateViewHolder and onBindViewHolder choose the holder and the behaviour
 * from that type. The adapter never edits the list itself; changes reach the grid only through
 * setPicDatas.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.holder.mine.FeedBackAddedPicHolder;
import com.sw.selfpropelledboat.holder.mine.FeedBackPicHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> mPicList = new ArrayList<>();
    /**
     * Type of a cell showing an already chosen picture; PIC_ADD marks the trailing add cell.
     */
    public static final int PIC_ADDED = 0;
    public static final int PIC_ADD = 1;

    public FeedBackAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell always sits after the last picture: with 3 pictures, positions 0 to 2 are
        // pictures and position 3 is PIC_ADD.
        if (position == mPicList.size()) {
            return PIC_ADD;
        } else {
            return PIC_ADDED;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == PIC_ADDED) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_pic, null);
            return new FeedBackAddedPicHolder(itemView);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_add_pic, null);
            return new FeedBackPicHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == PIC_ADD) {
            FeedBackPicHolder mFeedBackPicHolder = (FeedBackPicHolder) holder;
            // At 9 or more pictures the add icon is hidden, but its cell still takes the last
            // slot.
            mFeedBackPicHolder.mIvAdd.setVisibility(mPicList.size() >= 9 ? View.GONE : View.VISIBLE);
            mFeedBackPicHolder.mIvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onAddPic();
                    }
                }
            });
        } else {
            FeedBackAddedPicHolder mFeedBackAddedPicHolder = (FeedBackAddedPicHolder) holder;
            //加载网络或本地图片
            Glide.with(mContext).load(mPicList.get(position)).into(mFeedBackAddedPicHolder.mIvPic);
            mFeedBackAddedPicHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // The position captured at bind time goes to the listener, which decides
                        // what to remove.
                        mListener.onDeletePic(position);
                    }
                }
            });
        }
    }

    public void setPicDatas(List<String> picList) {
        if (picList != null) {
            // The caller's list object is kept, not copied, and the grid is redrawn. A null list
            // is ignored and the current pictures stay.
            mPicList = picList;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // The extra one is the add cell, so an empty list still yields one item.
        return mPicList.size() + 1;
    }

    private IFeedBackLimitNinePicListener mListener;

    public void setOnFeedBackPicListener(IFeedBackLimitNinePicListener listener) {
        mListener = listener;
    }

    /**
     * 意见反馈删减图片监听接口
     */
    public interface IFeedBackLimitNinePicListener {
        void onDeletePic(int position);

        void onAddPic();
    }
}
