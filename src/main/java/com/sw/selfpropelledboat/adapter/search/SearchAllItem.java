/*
 * Wraps one search result bean with the view type that SearchAllAdapter uses to pick its layout.
 */
package com.sw.selfpropelledboat.adapter.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sw.selfpropelledboat.bean.SearchAllBean;

/**
 * ProjectName: SelfPropelledBoat
 * Package: com.sw.selfpropelledboat.adapter.search
 * ClassName: SearchAllItem
 * Description: 查询所有多条目
 */
public class SearchAllItem implements MultiItemEntity {
    /**
     * Type values; SearchAllAdapter registers one layout under each.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    private int itemType;
    private SearchAllBean.DataBean mListBean;

    public SearchAllItem(int itemType, SearchAllBean.DataBean listBean) {
        this.itemType = itemType;
        mListBean = listBean;
    }

    public SearchAllBean.DataBean getListBean() {
        return mListBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves the bean null, so getListBean returns null for items built this way.
     */
    public SearchAllItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
