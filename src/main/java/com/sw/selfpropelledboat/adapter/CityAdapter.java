/*
 * Lists city names as single-choice tags and reports taps through ICityListener. setCityData
 * installs a list and resets the selection to index 0, and the next bind then sets item 0's select
 * flag once. Each row draws its selected state and bold face from its bean's flag. A tap on a
 * different row moves the flag from the old index to the new one, rebinds the whole list and
 * passes the new index to the listener.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.holder.home.LocationHolder;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<LocationHolder> {

    private Context mContext;
    private List<LocationBean.CityBean> mCityBeanList;

    private int mCurrentPosition;
    /**
     * Holds the previously selected index after a tap; it is -1 until the first change.
     */
    private int mLastPosition = -1;
    /**
     * 是否已设置默认选中项
     */
    private boolean mIsHaveSetData = false;

    public CityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location, null);
        LocationHolder holder = new LocationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, int position) {
        if (mCityBeanList != null) {
            // Runs once for each list given to setCityData, and is only reached when the list has
            // rows, so index 0 exists.
            if (!mIsHaveSetData) {
                mCityBeanList.get(0).setSelect(true);
                mIsHaveSetData = !mIsHaveSetData;
            }
            LocationBean.CityBean cityBean = mCityBeanList.get(position);
            if (cityBean != null) {
                holder.mTvLocation.setText(cityBean.getName());
                holder.mTvLocation.setSelected(cityBean.getIsSelect());
                holder.mTvLocation.setTypeface(cityBean.getIsSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }

        holder.itemView.setOnClickListener(view -> {
            //当前选中的项不是点击项时
            if (mCurrentPosition != position) {
                mLastPosition = mCurrentPosition;
                mCurrentPosition = position;
                mCityBeanList.get(mCurrentPosition).setSelect(true);
                mCityBeanList.get(mLastPosition).setSelect(false);

                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onCityClick(mCurrentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCityBeanList != null ? mCityBeanList.size() : 0;
    }

    public void setCityData(List<LocationBean.CityBean> cityBeans) {
        if (cityBeans != null) {
            mCityBeanList = cityBeans;
            // Re-arms the one-time default so the new list gets row 0 flagged on its next bind.
            mIsHaveSetData = false;
            mCurrentPosition = 0;
            notifyDataSetChanged();
        }
    }

    private ICityListener mListener;

    public  interface ICityListener {
        void onCityClick(int position);
    }

    public void setOnCityClickListener(ICityListener listener) {
        this.mListener = listener;
    }
}
