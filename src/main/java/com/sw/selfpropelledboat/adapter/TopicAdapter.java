/*
 * Lists hot topics through BaseQuickAdapter, showing each topic's name after a full-width hash
 * sign and a space.
 */
package com.sw.selfpropelledboat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.HotTopicBean;

import java.util.List;

/**
 * 热门话题的适配器
 */
public class TopicAdapter extends BaseQuickAdapter<HotTopicBean.DataBean, BaseViewHolder> {
    public TopicAdapter(int layoutResId, @Nullable List<HotTopicBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicBean.DataBean item) {
        helper.setText(R.id.tv_topic, "＃ "+item.getTopic());
    }
}
