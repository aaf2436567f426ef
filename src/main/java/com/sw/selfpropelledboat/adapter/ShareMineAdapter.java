/*
 * Shows a user's skills as at most six short titles, keeping its own reference to the list to
 * decide what the sixth slot says.
 */
package com.sw.selfpropelledboat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.MineHomeBean;

import java.util.List;

public class ShareMineAdapter extends BaseQuickAdapter<MineHomeBean.DataBean.SkillBean, BaseViewHolder> {
    private List<MineHomeBean.DataBean.SkillBean> data;

    public ShareMineAdapter(int layoutResId, List<MineHomeBean.DataBean.SkillBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineHomeBean.DataBean.SkillBean item) {
        // At most six slots are shown. The sixth slot shows its name only when there are exactly six
        // skills; otherwise it shows "···".
        if (helper.getLayoutPosition() == 5) {
            if (data.size() == 6) {
                helper.setText(R.id.tv_title, item.getSortName());
            } else {
                helper.setText(R.id.tv_title, "···");
            }
        } else if (helper.getLayoutPosition() > 5) {
            // Positions past the sixth are never bound, because the count is capped at six.
            return;
        } else {
            helper.setText(R.id.tv_title, item.getSortName());
        }
    }

    @Override
    public int getItemCount() {
        // For example, nine skills give six rows with the last reading ···, while four skills give
        // four named rows.
        return Math.min(6, data.size());
    }
}
