/*
 * Wraps a home-page data bean as an expandable level-1 entry whose row type is the bean's sort
 * value. A multi-type adapter therefore picks the layout from getSort. getItemType reads the bean
 * directly, so a bean must be set before the adapter asks for the type.
 */
package com.sw.selfpropelledboat.adapter.allconllectitem;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sw.selfpropelledboat.bean.HomePageBean;

public class MyHomeAllCollectItem extends AbstractExpandableItem<HomePageBean.DataBean> implements MultiItemEntity {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;


    private HomePageBean.DataBean mDataBean;

    public void setDataBean(HomePageBean.DataBean dataBean) {
        mDataBean = dataBean;
    }


    public MyHomeAllCollectItem(HomePageBean.DataBean dataBean) {
        mDataBean = dataBean;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public HomePageBean.DataBean getDataBean() {
        return mDataBean;
    }

    /**
     * Each distinct sort value needs a layout registered with the adapter, since it is used as the
     * view type unchanged.
     */
    @Override
    public int getItemType() {
        return mDataBean.getSort();
    }
}
