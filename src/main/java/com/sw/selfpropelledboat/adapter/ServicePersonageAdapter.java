/*
 * Declares a BaseQuickAdapter over plain strings whose convert binds nothing, so each row shows
 * its layout exactly as inflated.
 */
package com.sw.selfpropelledboat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServicePersonageAdapter extends BaseQuickAdapter<String,
        BaseViewHolder> {

    public ServicePersonageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }

}
