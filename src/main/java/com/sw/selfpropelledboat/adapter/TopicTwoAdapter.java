/*
 * Lists plain topic strings through BaseQuickAdapter, each shown after a full-width hash sign and
 * a space.
 */
package com.sw.selfpropelledboat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;

import java.util.List;

/**
 * 话题的适配器
 */
public class TopicTwoAdapter extends BaseQuickAdapter<String , BaseViewHolder> {
    public TopicTwoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_topic, "＃ "+item);
    }
}
