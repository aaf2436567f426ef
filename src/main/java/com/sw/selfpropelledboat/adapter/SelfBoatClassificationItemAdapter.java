/*
 * Fills one horizontal strip of service sub-categories, each row showing an image and a caption; a
 * tap sends the caption text, not the index, to an optional listener. SelfBoatServiceAdapter
 * creates one of these for each category row and forwards its clicks.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.ServiceBean;
import com.sw.selfpropelledboat.holder.selfboat.SelfBoatClassHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

/**
 * Self Boat 服务分类适配器
 */
public class SelfBoatClassificationItemAdapter extends RecyclerView.Adapter<SelfBoatClassHolder> {

    private Context mContext;
    private ClassItemLintener mLintener;
    private List<ServiceBean.DataBean.ItemListBean> mList;

    public SelfBoatClassificationItemAdapter(Context mContext, List<ServiceBean.DataBean.ItemListBean> itemList) {
        this.mContext = mContext;
        this.mList = itemList;
    }

    @NonNull
    @Override
    public SelfBoatClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_self_boat_class_ification_item, null);
        return new SelfBoatClassHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelfBoatClassHolder holder, int position) {
        ServiceBean.DataBean.ItemListBean mListBean = mList.get(position);
        // The radius is passed as 12 directly, with no dp conversion as RecommendAdapter does.
        GlideUtils.getInstance().loadRadiusImg(12, mListBean.getImage(), holder.mIvPic);
        holder.mTvTitle.setText(mListBean.getMsg());

        holder.itemView.setOnClickListener(v -> {
            if (mLintener != null) {
                // The listener gets only the msg string, so two items with the same caption can't
                // be told apart.
                mLintener.onItemClick(mListBean.getMsg());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * May be set after binding, because the click lambda reads mLintener at tap time.
     */
    public void setLintener(ClassItemLintener mLintener) {
        this.mLintener = mLintener;
    }

    public interface ClassItemLintener {
        void onItemClick(String msg);
    }
}
