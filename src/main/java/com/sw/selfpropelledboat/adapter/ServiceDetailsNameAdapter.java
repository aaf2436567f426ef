/*
 * Shows the projects of a service as selectable name tabs. The tab whose project id equals the
 * stored selection gets a visible underline bar, the highlight colour and 15sp text; the others
 * are drawn plainly at 14sp. The first project in the list starts selected, so the list passed in
 * must not be empty or the constructor throws. Title clicks are registered for the host's
 * child-click handling, which can move the selection with setProjectId.
 */
package com.sw.selfpropelledboat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;

import java.util.List;

/**
 * 服务详情
 */
public class ServiceDetailsNameAdapter extends BaseQuickAdapter<ServiceDetailsBean.DataBean.ProjectListBean, BaseViewHolder> {
    private int projectId;

    public ServiceDetailsNameAdapter(int layoutResId, List<ServiceDetailsBean.DataBean.ProjectListBean> data) {
        super(layoutResId, data);
        projectId = data.get(0).getProjectId();
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceDetailsBean.DataBean.ProjectListBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        View vTiao = helper.getView(R.id.v_tiao);

        helper.setText(R.id.tv_title, item.getName())
                .addOnClickListener(R.id.tv_title);
        int id = item.getProjectId();
        if (id == projectId) {
            vTiao.setVisibility(View.VISIBLE);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.btn_blue_ff3e7af2));
            textView.setTextSize(15);
        } else {
            vTiao.setVisibility(View.GONE);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            textView.setTextSize(14);
        }
    }

    /**
     * Only stores the id; rows keep their old styling until they are bound again.
     */
    public void setProjectId(int id) {
        projectId = id;
    }
}
