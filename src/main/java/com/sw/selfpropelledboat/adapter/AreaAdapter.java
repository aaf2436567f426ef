/*
 * A single-choice list of area names. mBooleanList holds one selected flag per name, and
 * mCurrentPosition tracks the selected index. setAreaData resets the selection to the first item,
 * and each click on a different row moves the selection, refreshes all rows and reports the new
 * index through IAreaListener.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.holder.home.LocationHolder;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<LocationHolder> {

    private Context mContext;
    private List<String> mAreaList;
    private IAreaListener mListener;
    /**
     * Parallel to mAreaList. setAreaData refills it with one false entry per name, so indexes
     * match row positions.
     */
    private List<Boolean> mBooleanList = new ArrayList<>();
    private int mCurrentPosition;
    private int mLastPosition;
    /**
     * Cleared by setAreaData so that the next bind marks row 0 as selected exactly once.
     */
    private boolean mIsHaveSetData;

    public AreaAdapter(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    public LocationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_location, null);
        return new LocationHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationHolder locationHolder, int position) {
        if (mAreaList != null) {
            // 首次绑定时默认选中第一项
            if (!mIsHaveSetData) {
                mBooleanList.set(0, true);
                mIsHaveSetData = !mIsHaveSetData;
            }
            locationHolder.mTvLocation.setText(mAreaList.get(position));
            locationHolder.mTvLocation.setSelected(mBooleanList.get(position));
            // The selected row is drawn bold as well as in its selected state.
            locationHolder.mTvLocation.setTypeface(mBooleanList.get(position) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // The listener captures the bind-time position. This holds because every selection change
        // calls notifyDataSetChanged, which rebinds each row with its current position.
        locationHolder.itemView.setOnClickListener(view -> {
            // 解决一直点击同一个区域 照成的重复事件
            if (mCurrentPosition == position) {
                return;
            }
            // For example, with row 0 selected, tapping row 3 clears flag 0, sets flag 3,
            // refreshes the list and reports 3.
            mLastPosition = mCurrentPosition;
            mCurrentPosition = position;
            mBooleanList.set(mLastPosition, false);
            mBooleanList.set(mCurrentPosition, true);
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onAreaClick(mCurrentPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAreaList != null ? mAreaList.size() : 0;
    }

    /**
     * A null list is ignored. Otherwise the flags are rebuilt, and the current position goes back
     * to 0, matching the row the first bind selects.
     */
    public void setAreaData(List<String> areaList) {
        if (areaList != null) {
            mIsHaveSetData = false;
            mAreaList = areaList;
            mCurrentPosition = 0;
            mBooleanList.clear();
            for (String ignored : mAreaList) {
                mBooleanList.add(false);
            }
            notifyDataSetChanged();
        }
    }

    public void setOnAreaClickListener(IAreaListener listener) {
        mListener = listener;
    }

    public interface IAreaListener {

        void onAreaClick(int pos);

    }
}
