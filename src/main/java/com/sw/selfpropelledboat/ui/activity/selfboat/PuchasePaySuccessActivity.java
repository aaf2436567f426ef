/*
 * Shows the paid price passed in the launching intent and offers three ways out: on to
 * MainActivity, on to MineOrderActivity, or simply closing. initView reads the extra and wires the
 * toolbar and the three text buttons. The buttons share one OnSafeClickListener that chooses the
 * action by view ID.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineOrderActivity;

/**
 * 支付成功界面
 *
 */
public class PuchasePaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_order_details)
    TextView mTvOrderDetails;
    @BindView(R.id.tv_order_back)
    TextView mTvOrderBack;

    /**
     * One listener serves all three buttons; an ID outside the three cases does nothing.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                //完成
                case R.id.tv_done:
                    // The raw cast lets the MainActivity class literal pass as Class<Activity>;
                    // this screen is not finished and stays beneath it.
                    PuchasePaySuccessActivity.this.startActivity((Class<Activity>) (Class) MainActivity.class);
                    break;
                //返回
                case R.id.tv_order_back:
                    finish();
                    break;
                //查看详情
                case R.id.tv_order_details:
                    PuchasePaySuccessActivity.this.startActivity((Class<Activity>) (Class) MineOrderActivity.class);
                    // Unlike the done case, this screen closes after opening the order list, so
                    // going back from there does not return to it.
                    finish();
                    break;
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_puchase_pay_success;
    }

    @Override
    protected void initView() {
        super.initView();
        // If the launcher left out "price", this is null and the label shows no text.
        String price = getIntent().getStringExtra("price");
        //设置价格
        mTvPrice.setText(price);
        //点击
        mToolBar.setNavigationOnClickListener(view -> finish());
        mTvDone.setOnClickListener(mOnSafeClickListener);
        mTvOrderBack.setOnClickListener(mOnSafeClickListener);
        mTvOrderDetails.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check only skips the assignment when the field is already cleared.
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
