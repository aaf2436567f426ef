/*
 * Lists the optional add-ons of a service, each with a check box, title and price, plus a quantity
 * stepper for add-ons whose number is not 1. Selection state lives in the caller's Boolean list,
 * indexed by row position. That list must hold one entry per add-on, and it is toggled in place
 * when a check box is tapped. A stepper change recomputes the row price as unit price times
 * quantity, rounded to two places. Both kinds of change are reported through the listener set with
 * setLintener.
 */
package com.sw.selfpropelledboat.adapter;

import android.icu.math.BigDecimal;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.constant.AddSubtractView;

import java.util.List;

public class ServicePurchaseAdapter extends BaseQuickAdapter<ServiceDetailsBean.DataBean.IncrementListBean, BaseViewHolder> {
    List<Boolean> mIsList;
    private PreicLintener mLintener;

    public ServicePurchaseAdapter(int layoutResId, List<ServiceDetailsBean.DataBean.IncrementListBean> data, List<Boolean> isList) {
        super(layoutResId, data);
        this.mIsList = isList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceDetailsBean.DataBean.IncrementListBean item) {
        ImageView checkOne = (ImageView) helper.getView(R.id.iv_checkone);
        AddSubtractView nan = (AddSubtractView) helper.getView(R.id.as_nan);
        helper.setText(R.id.tv_price, item.getPrice() + "")
                .setText(R.id.tv_title, item.getName())
                .addOnClickListener(R.id.iv_checkone);
        // The check image is read from the shared list on each bind, so recycled rows show the
        // right state.
        checkOne.setImageResource(mIsList.get(helper.getLayoutPosition()) ? R.drawable.check_on : R.drawable.check_no);
        checkOne.setOnClickListener(view -> {

            // Flips the flag at the row's current adapter position, then redraws the image from
            // the new value.
            mIsList.set(helper.getAdapterPosition(), !mIsList.get(helper.getAdapterPosition()));
            helper.setImageResource(R.id.iv_checkone, mIsList.get(helper.getAdapterPosition()) ? R.drawable.check_on : R.drawable.check_no);
            // 通知外部选中状态已改变
            if (mLintener != null) {
                // The stepper and price are reset only when a listener is set; with no listener,
                // only the flag and the image change.
                if (nan.getVisibility() == View.VISIBLE) {
                    // 选中时数量为1，取消时为0，价格恢复为单价
                    if (mIsList.get(helper.getAdapterPosition())) {
                        nan.setNumber(1);
                    } else {
                        nan.setNumber(0);
                    }
                    helper.setText(R.id.tv_price, item.getPrice() + "");
                }

                mLintener.onCheck();
            }
        });
        // A number of 1 means a single unit, so no stepper is shown. Otherwise the stepper starts
        // at 0, with its maximum set to that number.
        if (item.getNumber() == 1) {
            nan.setVisibility(View.GONE);
        } else {
            nan.setVisibility(View.VISIBLE);
            nan.setNumber(0);
            nan.setMaxNum(item.getNumber());
            nan.setLinJianTin(i -> {
                double v = item.getPrice() * i;
                BigDecimal b = new BigDecimal(v);
                // Rounds half up to two decimals. For example, a unit price of 9.99 times 3 gives
                // 29.97, and 0.125 times 1 gives 0.13.
                double v1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                helper.setText(R.id.tv_price, v1+"");
                if (mLintener != null) {
                    // Reports the rounded price, the row position and the new quantity.
                    mLintener.onPrice(v1, helper.getLayoutPosition(), i);
                }
            });

        }


    }

    public void setLintener(PreicLintener lintener) {
        mLintener = lintener;
    }

    /**
     * Returns the list passed to the constructor, which now carries any toggles made by taps.
     */
    public List<Boolean> getIsList() {
        return mIsList;
    }

    public interface PreicLintener {
        void onCheck();

        void onPrice(double price, int layoutPosition, int i);


    }

}
