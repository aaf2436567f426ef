/*
 * Wraps one collection list entry together with a row type, which a multi-type adapter reads
 * through getItemType to pick a layout. The type is set in the constructor and can be changed
 * later with setItemType.
 */
package com.sw.selfpropelledboat.adapter.allconllectitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sw.selfpropelledboat.bean.MineCollectBean;

public class AllCollectItem implements MultiItemEntity {

    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FORY = 4;

    private int itemType;
    private MineCollectBean.DataBean.ListBean mListBean;

    public AllCollectItem(int itemType, MineCollectBean.DataBean.ListBean listBean) {
        this.itemType = itemType;
        mListBean = listBean;
    }

    public MineCollectBean.DataBean.ListBean getListBean() {
        return mListBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * This constructor leaves the list bean null, so getListBean returns null for items built this
     * way.
     */
    public AllCollectItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
