/*
 * Shows picked pictures in a list followed by one extra trailing cell that offers an add button.
 * Item count is the picture count plus one, and the position equal to the list size is the add
 * cell. Add and delete taps only call the listener. The adapter never edits its list itself, so
 * the caller changes the list and passes it back through setPicDatas to refresh.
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

/**
 * 上传多张图片adapter
 */
public class UpdateImageAdapter extends RecyclerView.Adapter {

    /**
     * View type for a cell that shows an already picked picture with a delete button.
     */
    public static final int PIC_ADDED = 0;
    /**
     * View type for the single trailing add cell.
     */
    public static final int PIC_ADD = 1;

    /**
     * setPicDatas replaces this with the caller's own list object, so the caller and the adapter
     * share one list.
     */
    private List<PicListBean> mPicList = new ArrayList<>();
    private Context mContext;
    private IFeedBackLimitNinePicListener mListener;

    public UpdateImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 pictures, positions 0 to 2 are pictures and position 3 is the add cell. With an
        // empty list, position 0 is the add cell.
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
            // From 9 pictures upward the add cell still occupies a position, but its button is
            // hidden so nothing can be tapped.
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
            // getItemViewType routes only positions below the list size here, so this get stays in
            // range.
            PicListBean picBean = mPicList.get(position);
            FeedBackAddedPicHolder myHolder = (FeedBackAddedPicHolder) holder;
            Glide.with(mContext).load(picBean.getPic()).into(myHolder.mIvPic);
            myHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position captured at bind time is passed on as the index into the
                        // picture list.
                        mListener.onDeletePic(position);
                    }
                }
            });
        }

    }

    public void setPicDatas(List<PicListBean> mPicVosList) {
        // A null argument is ignored and the current list stays on screen.
        if (mPicVosList != null) {
            this.mPicList = mPicVosList;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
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
