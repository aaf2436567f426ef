/*
 * Shows a list of provinces with a single selection kept in the LocationBean select flags. The
 * first bind marks item 0, and each tap on another row moves the flag, redraws the list and
 * reports the new position to the registered listener. Selected rows are drawn selected and in
 * bold.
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

public class ProvinceAdapter extends RecyclerView.Adapter<LocationHolder> {
    private Context mContext;
    private List<LocationBean> mLocationBeanList;
    /**
     * Starts at 0 to match the item selected on the first bind.
     */
    private int mCurrentPosition;
    private int mLastPosition = -1;
    /**
     * This is set on the first bind and never reset, so a list passed later to setProvinceData
     * gets no default selection from here.
     */
    private boolean mIsHaveSetData;


    public ProvinceAdapter(Context context) {
        mContext = context;
    }

    private IProvinceListener mListener;

    /**
     * @param listener 省份点击监听
     */
    public void setOnProvinceClickListener(IProvinceListener listener) {
        this.mListener = listener;
    }

    @Override
    public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View locationView = LayoutInflater.from(mContext).inflate(R.layout.item_location, null);
        LocationHolder locationHolder = new LocationHolder(locationView);
        return locationHolder;
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, final int position) {
        if (mLocationBeanList != null) {

            if (!mIsHaveSetData){
                //第一次进入的时候我们为第一个元素初始化
                mLocationBeanList.get(0).setSelect(true);

                //我们进行数据初始化
                mIsHaveSetData = !mIsHaveSetData;
            }

            LocationBean locationBean = mLocationBeanList.get(position);
            if (locationBean != null){

                holder.mTvLocation.setText(locationBean.getName());

                //设置选中状态
                holder.mTvLocation.setSelected(locationBean.getIsSelect());

                //设置字体
                Typeface typeface =locationBean.getIsSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
                holder.mTvLocation.setTypeface(typeface);
            }
        }

        /**
         * 添加一个点击事件
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing and does not notify the
                // listener.
                if (mCurrentPosition == position) {
                    return;
                }
                // Example: with row 0 selected, tapping row 3 sets last to 0 and current to 3. It
                // then selects row 3, clears row 0 and rebinds all rows.
                mLastPosition = mCurrentPosition;
                mCurrentPosition = position;
                mLocationBeanList.get(mCurrentPosition).setSelect(true);
                // Skips clearing when the previous position lies beyond a shorter list set since
                // that tap.
                if (mLastPosition < mLocationBeanList.size()) {
                    mLocationBeanList.get(mLastPosition).setSelect(false);
                }
                notifyDataSetChanged();

                if (mListener != null) {
                    mListener.onProvinceClick(mCurrentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLocationBeanList != null ? mLocationBeanList.size() : 0;
    }

    public void setProvinceData(List<LocationBean> provinceData) {
        // A null list is ignored and the previous data stays shown.
        if (provinceData != null) {
            mLocationBeanList = provinceData;
            notifyDataSetChanged();
        }
    }

    public interface IProvinceListener {
        void onProvinceClick(int position);
    }
}
