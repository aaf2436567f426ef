/*
 * Draws a vertical list of category names with one highlighted row, the one at index mItem. That
 * row shows an indicator bar, blue text and size 16, while the others hide the bar and use dark
 * text at size 14. A tap records its index in mItem and reports it through the Wuek callback.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.holder.selfboat.ClassIfyHolder;

import java.util.List;

public class ClassIfyAdapter extends RecyclerView.Adapter<ClassIfyHolder>{
    /**
     * Index of the highlighted row; the first row by default.
     */
    private int mItem = 0;

    private List<LabelBean> mArray;
    private Context mContext;
    private Wuek mWuek;

    public ClassIfyAdapter(Context mContext, List<LabelBean> list) {
        mArray = list;
        this.mContext = mContext;
    }

    @Override
    public ClassIfyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classify_adapter, null);
        ClassIfyHolder holder = new ClassIfyHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(ClassIfyHolder holder, int position) {
        holder.mTitle.setText(mArray.get(position).getCategoryName());
        if (position == mItem) {
            setTextColor(holder);
        } else {
            holder.mVTiao.setVisibility(View.GONE);
            int textColor = ContextCompat.getColor(mContext, R.color.color_333333);
            holder.mTitle.setTextColor(textColor);
            holder.mTitle.setTextSize(14);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No refresh is requested here, so the highlight moves only when the rows are next
                // rebound. mWuek is called without a null check, so setWuek is expected before any
                // tap.
                mItem = position;
                mWuek.DianJi(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArray.size();
    }

    private void setTextColor(ClassIfyHolder holder) {
        holder.mVTiao.setVisibility(View.VISIBLE);
        int textColor = ContextCompat.getColor(mContext, R.color.btn_blue_ff3e7af2);
        holder.mTitle.setTextColor(textColor);
        holder.mTitle.setTextSize(16);
    }

    public interface Wuek{
        void DianJi(Integer item);
    }

    public void setWuek(Wuek wuek) {
        mWuek = wuek;
    }
}
