/*
 * Shows each project line of an order as two texts: the name and quantity joined by "*", and the
 * quantity and unit price joined by "*".
 */
package com.sw.selfpropelledboat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.OrderDetailsBean;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.ProjectListBean, BaseViewHolder> {

    public OrderDetailsAdapter(int layoutResId, List<OrderDetailsBean.DataBean.ProjectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.ProjectListBean item) {
        // Example: name "Wash", number 2 and price 30 give "Wash*2" and "2*30".
        helper.setText(R.id.tv_add_num, item.getName()+"*"+item.getNumber())
                .setText(R.id.tv_add_price, item.getNumber()+"*"+item.getPrice());
    }
}
