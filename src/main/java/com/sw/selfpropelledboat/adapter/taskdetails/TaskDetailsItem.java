/*
 * Gives a task detail entry a layout type, ONE or TWO. The type is mutable, so one item can switch
 * layouts after it is created.
 */
package com.sw.selfpropelledboat.adapter.taskdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TaskDetailsItem implements MultiItemEntity {
    public static final int ONE=0;
    public static final int TWO=1;
    int mItemType = 0;

    public TaskDetailsItem(int itemType) {
        mItemType = itemType;
    }

    public void setItemType(int itemType){
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
