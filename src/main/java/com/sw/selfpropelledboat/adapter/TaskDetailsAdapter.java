/*
 * Draws a vertical progress trace for a task detail page, one row per stage with a title, a time,
 * a dot and a connecting line. The default title and time colors and the title size are captured
 * from the first holder created, and rows that are not the current stage are reset to them. This
 * lets recycled rows that were once styled as current return to normal.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.DetailsProgressBean;
import com.sw.selfpropelledboat.holder.TaskDetailsHolder;

import java.util.List;

/**
 * 任务详情进度的adapter
 */
public class TaskDetailsAdapter extends RecyclerView.Adapter<TaskDetailsHolder>{

    private Context mContext;
    private List<DetailsProgressBean> list;
    /**
     * Captured once from a freshly inflated holder. These defaults are the only record of the
     * layout's own styling after a bind has changed it.
     */
    private ColorStateList mDefaultTitleColors;
    private ColorStateList mDefaultTimeColors;
    private float mDefaultTitleSizePx;

    public TaskDetailsAdapter(Context context, List<DetailsProgressBean> data){
        mContext = context;
        list = data;
    }

    @NonNull
    @Override
    public TaskDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_trace, null);

        TaskDetailsHolder holder = new TaskDetailsHolder(view);
        // This runs before any bind has recolored a view, so it records the untouched layout
        // values; RecyclerView always creates a holder before binding it.
        if (mDefaultTitleColors == null){
            mDefaultTitleColors = holder.mTvTitle.getTextColors();
            mDefaultTimeColors = holder.mTvTime.getTextColors();
            mDefaultTitleSizePx = holder.mTvTitle.getTextSize();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskDetailsHolder holder, int position) {

        DetailsProgressBean bean = list.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvTime.setText(bean.getTime());
        // Only rows marked isNow get the blue dot, blue line, blue text and the 16sp title. Other
        // rows are reset to the layout's default styling.
        if (bean.isNow()){
            int color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
            //设置圆点
            holder.mIvdot.setVisibility(View.INVISIBLE);
            holder.mIvdotBlue.setVisibility(View.VISIBLE);

            //设置进度view
            holder.mView.setVisibility(View.INVISIBLE);
            holder.mViewBlue.setVisibility(View.VISIBLE);

            //设置文字颜色
            holder.mTvTitle.setTextColor(color);
            holder.mTvTime.setTextColor(color);

            holder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            holder.mIvdot.setVisibility(View.VISIBLE);
            holder.mIvdotBlue.setVisibility(View.INVISIBLE);

            holder.mView.setVisibility(View.VISIBLE);
            holder.mViewBlue.setVisibility(View.INVISIBLE);

            holder.mTvTitle.setTextColor(mDefaultTitleColors);
            holder.mTvTime.setTextColor(mDefaultTimeColors);

            // getTextSize returns pixels, so the saved size is restored in pixel units; restoring
            // it as sp would scale it again.
            holder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTitleSizePx);
        }

        // The last row hides both connector lines after the branch above has set them, so the
        // trace ends at the final dot.
        if (list.size()-1 == position){
            holder.mViewBlue.setVisibility(View.INVISIBLE);
            holder.mView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
