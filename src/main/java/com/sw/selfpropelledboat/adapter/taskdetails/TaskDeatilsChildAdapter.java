/*
 * Shows one picture URL per grid cell with rounded corners; TaskDetailsAdapter creates one of
 * these for each supplement's picture grid.
 */
package com.sw.selfpropelledboat.adapter.taskdetails;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

public class TaskDeatilsChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TaskDeatilsChildAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.getInstance().loadRadiusImg(12,item,helper.getView(R.id.iv_pic));
    }
}
