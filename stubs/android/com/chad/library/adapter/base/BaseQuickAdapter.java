/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: a RecyclerView adapter over
 * a list, one layout per row, that hands each row to convert(); with item and child click
 * listeners, remove, and expand/collapse of AbstractExpandableItem rows (sub rows are inserted
 * right after their parent).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's adapter, this stub has no header, footer, empty-view or load-more rows, so
 * each adapter position is a direct index into mData.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * 把一行数据绑定到 holder 上.
     */
    protected abstract void convert(K helper, T item);

    /** 该类型的行用的布局. */
    int layoutIdFor(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutIdFor(viewType), parent, false);
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.adapter = this;
        // The library attaches the item click listener once, when the holder is created. Here it
        // is attached on every bind, and only if a listener is already registered at that time.
        if (mOnItemClickListener != null) {
            // convert 可再覆盖 itemView 的点击
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                }
            });
        }
        convert(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 越界时为 null (子类可让 getItemCount 与数据条数不同).
     */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 展开 position 处的可展开行: 其子项插到它后面. 返回插入的行数.
     */
    public int expand(int position) {
        int count = expandAt(position);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeInserted(position + 1, count);
        }
        return count;
    }

    /**
     * 收起 position 处的行: 它下面显示着的子孙行被移除. 返回移除的行数.
     */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem<?> expandable = (AbstractExpandableItem<?>) item;
        int count = visibleDescendants(expandable);
        for (int i = 0; i < count; i++) {
            mData.remove(position + 1);
        }
        collapseAll(expandable);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    /**
     * 从后往前展开全部可展开行, 包括展开后露出的子行.
     */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandDeep(i);
        }
        notifyDataSetChanged();
    }

    private void expandDeep(int position) {
        int count = expandAt(position);
        for (int i = position + count; i > position; i--) {
            expandDeep(i);
        }
    }

    @SuppressWarnings("unchecked")
    private int expandAt(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem<?> expandable = (AbstractExpandableItem<?>) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        if (!expandable.hasSubItem()) {
            return 0;
        }
        List<T> subItems = (List<T>) expandable.getSubItems();
        mData.addAll(position + 1, subItems);
        return subItems.size();
    }

    private int visibleDescendants(AbstractExpandableItem<?> expandable) {
        if (!expandable.isExpanded() || !expandable.hasSubItem()) {
            return 0;
        }
        int count = 0;
        for (Object sub : expandable.getSubItems()) {
            count++;
            if (sub instanceof AbstractExpandableItem) {
                count += visibleDescendants((AbstractExpandableItem<?>) sub);
            }
        }
        return count;
    }

    private void collapseAll(AbstractExpandableItem<?> expandable) {
        expandable.setExpanded(false);
        if (expandable.hasSubItem()) {
            for (Object sub : expandable.getSubItems()) {
                if (sub instanceof AbstractExpandableItem) {
                    collapseAll((AbstractExpandableItem<?>) sub);
                }
            }
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
