/*
 * Wraps a category as an expandable row for a multi-type adapter. AbstractExpandableItem keeps the
 * LabelLevel2 children, getItemType picks the row layout, and getLevel gives the row's depth.
 */
package com.sw.selfpropelledboat.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 技能标签树的第一级 (category). Its sub items are the LabelLevel2 sorts.
 */
public class LabelLevel1 extends AbstractExpandableItem<LabelLevel2> implements MultiItemEntity {

    private int categoryId;
    private String categoryName;
    /**
     * 0 until setSize is called, since the constructor sets only the id and the name.
     */
    private int size;

    public LabelLevel1(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int getItemType() {
        // Must equal the adapter's level-1 type constant, or the row binds with another layout.
        return 1; // AllLabelAdapter.TYPE_LEVEL_1
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
