/*
 * Wraps one contribution bean with a layout type for RestTaskAdapter, which maps ONE through FOUR
 * to its four row layouts. The one-argument constructor leaves the bean null, but
 * RestTaskAdapter.convert reads it without a check, so rows bound there need the two-argument
 * form.
 */
package com.sw.selfpropelledboat.adapter.taskdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sw.selfpropelledboat.bean.TaskContributeBean;

public class RestTaskItem implements MultiItemEntity {
    public static final int ONE = 0;
    public static final int TWO = 1;
    public static final int THREE = 2;
    public static final int FOUR = 3;

    int mItemType = 0;

    TaskContributeBean.DataBean.ListBean mListBean;

    public RestTaskItem(int itemType) {
        mItemType = itemType;
    }


    public RestTaskItem(int itemType, TaskContributeBean.DataBean.ListBean data) {
        mItemType = itemType;
        mListBean = data;
    }

    public TaskContributeBean.DataBean.ListBean getListBean() {
        return mListBean;
    }

    public void setListBean(TaskContributeBean.DataBean.ListBean listBean) {
        mListBean = listBean;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
