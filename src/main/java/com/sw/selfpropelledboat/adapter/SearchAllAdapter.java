/*
 * Supplies a fixed set of twenty search-result rows whose view types come only from the position,
 * not from any data: creation posts with one, two or three images, then services, tasks and crew
 * posts. onCreateViewHolder inflates the holder for each type, and onBindViewHolder leaves the
 * inflated views as they are.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.holder.home.CreationOnePicHolder;
import com.sw.selfpropelledboat.holder.home.CreationThreePicHolder;
import com.sw.selfpropelledboat.holder.home.CreationTwoPicHolder;
import com.sw.selfpropelledboat.holder.home.CrewHolder;
import com.sw.selfpropelledboat.holder.home.ServiceHolder;
import com.sw.selfpropelledboat.holder.home.TaskHolder;

/**
 * 首页——搜索的全部适配器
 */
public class SearchAllAdapter extends RecyclerView.Adapter {
    /**
     * Type ids returned by getItemViewType and matched in onCreateViewHolder; an id matched by
     * none of the checks gets a crew row.
     */
    private static final int TYPE_CREW = 1;               // 船员圈
    private static final int TYPE_CREATION_ONE_PIC = 2;   //自由创作 一图
    private static final int TYPE_CREATION_TWO_PIC = 3;   //自由创作 两图
    private static final int TYPE_CREATION_THREE_PIC = 4; //自由创作 三图
    private static final int TYPE_TASK = 5;               //任务
    private static final int TYPE_SERVICE = 6;            //服务
    private Context mContext;

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 9: even ones are one-image rows; among the odd ones only 5 satisfies
        // position % 5 == 0, so 5 is the single two-image row and 1, 3, 7 and 9 are three-image
        // rows.
        if (position >= 0 && position < 10) {
            if (position % 2 == 0) {
                return TYPE_CREATION_ONE_PIC;
            } else if (position % 5 == 0) {
                return TYPE_CREATION_TWO_PIC;
            } else {
                return TYPE_CREATION_THREE_PIC;
            }
        } else if (position >= 10 && position < 12) {
            // Positions 10 and 11 are service rows, 12 to 15 task rows, and every position from 16
            // on a crew row.
            return TYPE_SERVICE;
        } else if (position >= 12 && position < 16) {
            return TYPE_TASK;
        } else {
            return TYPE_CREW;
        }
    }

    public SearchAllAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CREATION_ONE_PIC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_creation_one_pic, null);
            return new CreationOnePicHolder(view);
        } else if (viewType == TYPE_CREATION_TWO_PIC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_creation_two_pic, null);
            return new CreationTwoPicHolder(view);
        } else if (viewType == TYPE_CREATION_THREE_PIC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_creation_three_pic, null);
            return new CreationThreePicHolder(view);
        } else if (viewType == TYPE_SERVICE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_service, null);
            return new ServiceHolder(view);
        } else if (viewType == TYPE_TASK) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_task, null);
            return new TaskHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_crew, null);
            return new CrewHolder(view);
        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 20, so positions 16 to 19 are the four crew rows.
        return 20;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
