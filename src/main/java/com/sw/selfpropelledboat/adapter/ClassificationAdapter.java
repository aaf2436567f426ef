/*
 * Lists top-level categories as single-choice tags and reports taps through ICateListener.
 * Selection lives in each LabelBean's cate-select flag, which the bind reads to set the selected
 * state and bold face, while mCurrentPosition tracks which index holds it. setDatas re-arms a
 * one-time default that the next bind applies. A tap on a new row moves the flag, rebinds
 * everything and passes the index on.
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

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationHolder> {

    private Context mContext;
    private List<LabelBean> data;

    private int mCurrentPosition;
    /**
     * Index selected before the latest tap; it is -1 whenever no row was selected before that tap,
     * which is why the clear below checks it.
     */
    private int mLastPosition = -1;
    /**
     * 是否已设置默认选中项
     */
    private boolean mIsHaveSetData = false;

    public ClassificationAdapter(Context context) {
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
        // The default choice is the second category, and it is applied only when there are more
        // than two. With two or fewer, nothing is flagged while mCurrentPosition stays -1.
        if (!mIsHaveSetData) {
            if (data.size() > 2) {
                //预先显示想要选中的分类
                data.get(1).setCateSelect(true);
                mIsHaveSetData = !mIsHaveSetData;
                // Keeps the index in step with the flag just set, so tapping row 1 again counts as
                // no change.
                mCurrentPosition = 1;
            }
        }

        // Binding only runs when getItemCount is positive, so data is non-null here.
        LabelBean labelBean = data.get(position);
        if (labelBean != null) {
            holder.mTvClassificationName.setText(labelBean.getCategoryName());
            holder.mTvClassificationName.setSelected(labelBean.isCateSelect());
            holder.mTvClassificationName.setTypeface(labelBean.isCateSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }

        holder.itemView.setOnClickListener(view -> {
            //当前选中的项不是点击项时
            if (mCurrentPosition != position) {
                mLastPosition = mCurrentPosition;
                mCurrentPosition = position;

                data.get(position).setCateSelect(true);
                // Example: with no default (two rows, current -1), tapping row 0 gives last -1 and
                // only flags row 0; with row 1 selected, tapping row 3 clears row 1.
                if (mLastPosition >= 0) {
                    data.get(mLastPosition).setCateSelect(false);
                }
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onCateClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    /**
     * A null list is ignored. A new list re-arms the default choice and resets mCurrentPosition to
     * -1.
     */
    public void setDatas(List<LabelBean> datas) {
        if (datas != null) {
            data = datas;
            mIsHaveSetData = false;
            mCurrentPosition = -1;
            notifyDataSetChanged();
        }
    }

    //数据回调
    private ICateListener mListener;

    public  interface ICateListener {
        void onCateClick(int position);
    }

    public void setListener(ICateListener listener) {
        this.mListener = listener;
    }
}
