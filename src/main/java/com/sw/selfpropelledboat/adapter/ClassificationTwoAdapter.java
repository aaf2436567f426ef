/*
 * Lists second-level skill groups as single-choice tags and reports taps through ISortListener.
 * Each row's selected state and bold face come from its bean's sort-select flag. The adapter sets
 * no default flag, and setDatas only resets the tracked index to 0. Every tap, even on the row
 * already chosen, moves the flag, rebinds the list and calls the listener.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.holder.selfboat.ClassificationHolder;

import java.util.List;

public class ClassificationTwoAdapter extends RecyclerView.Adapter<ClassificationHolder> {

    private Context mContext;
    private List<LabelBean.SkillSortListBean> data;

    /**
     * Index treated as the flagged row; after setDatas it is 0, so the first tap clears row 0's
     * flag.
     */
    private int mCurrentPosition;
    private int mLastPosition = -1;
    /**
     * 是否已设置默认选中项
     */
    private boolean mIsHaveSetData = false;

    public ClassificationTwoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ClassificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classification_pop, null);
        ClassificationHolder holder = new ClassificationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassificationHolder holder, int position) {
        LabelBean.SkillSortListBean skillSortListBean = data.get(position);
        if (skillSortListBean != null) {
            holder.mTvClassificationName.setText(skillSortListBean.getSortName());
            holder.mTvClassificationName.setSelected(skillSortListBean.isSortSelect());
            holder.mTvClassificationName.setTypeface(skillSortListBean.isSortSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }

        holder.itemView.setOnClickListener(view -> {
            // Example: with index 0 held, tapping row 2 sets last to 0 and current to 2, clears
            // row 0 and flags row 2; tapping row 2 again clears and then re-sets it.
            mLastPosition = mCurrentPosition;
            mCurrentPosition = position;

            //先取消上一项,点击同一项时仍保持选中
            data.get(mLastPosition).setSortSelect(false);
            data.get(position).setSortSelect(true);
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onSortClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    public void setDatas(List<LabelBean.SkillSortListBean> datas) {
        if (datas != null) {
            data = datas;
            mIsHaveSetData = false;
            mCurrentPosition = 0;
            notifyDataSetChanged();
        }
    }

    //数据回调第二分类
    private ISortListener mListener;

    public  interface ISortListener {
        void onSortClick(int position);
    }

    public void setListener(ISortListener listener) {
        this.mListener = listener;
    }
}
