/*
 * Shows service categories as vertical rows, each with a title, an "all" link and a nested
 * horizontal list built from the category's items. Both the "all" tap and a tap on any nested item
 * go to this adapter's single optional listener, and a nested tap passes only the item caption.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.ServiceBean;
import com.sw.selfpropelledboat.holder.selfboat.SelfBoatClassificationItemHolder;

import java.util.List;

/**
 * self Boat 分类卡槽
 */
public class SelfBoatServiceAdapter extends RecyclerView.Adapter<SelfBoatClassificationItemHolder> {

    private Context mContext;
    private List<ServiceBean.DataBean> mList;
    private BoatServiceLintener mLintener;

    public SelfBoatServiceAdapter(Context mContext, List<ServiceBean.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @NonNull
    @Override
    public SelfBoatClassificationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_self_boat_service_classification, null);
        return new SelfBoatClassificationItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelfBoatClassificationItemHolder holder, int position) {
        ServiceBean.DataBean dataBean = mList.get(position);
        // A new child adapter and layout manager are made on every bind, so a recycled row always
        // shows the items of its current category.
        SelfBoatClassificationItemAdapter adapter = new SelfBoatClassificationItemAdapter(mContext, dataBean.getItemList());
        holder.mRvClassiFication.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        holder.mRvClassiFication.setAdapter(adapter);
        holder.mTvClassfa.setText(dataBean.getCategoryName());

        // onAllClick carries no category, so the listener cannot tell which row's link was tapped.
        holder.mTvAll.setOnClickListener(v -> {
            if (mLintener != null) {
                mLintener.onAllClick();
            }
        });
        // Setting the child listener after setAdapter still works, because the child reads it at
        // tap time.
        adapter.setLintener(msg -> {
            if (mLintener != null) {
                mLintener.onItemClick(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setLintener(BoatServiceLintener mLintener) {
        this.mLintener = mLintener;
    }

    public interface BoatServiceLintener {
        void onAllClick();

        void onItemClick(String msg);
    }
}
