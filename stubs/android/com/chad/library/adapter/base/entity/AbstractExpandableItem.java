/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's AbstractExpandableItem: a row that owns sub
 * rows. BaseQuickAdapter.expand/collapse insert them after it in the list or take them out again.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    public T getSubItem(int position) {
        if (hasSubItem() && position >= 0 && position < mSubItems.size()) {
            return mSubItems.get(position);
        }
        return null;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /**
     * 层级, 由子类给出 (1 为最外层).
     */
    public abstract int getLevel();
}
