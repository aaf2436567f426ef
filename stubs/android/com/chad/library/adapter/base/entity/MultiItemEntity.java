/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: a row that names its own
 * view type, which BaseMultiItemQuickAdapter maps to a layout.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
