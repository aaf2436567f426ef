package com.sw.selfpropelledboat.ui.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.ISponsorUsContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.SponsorUsPresenter;
import com.sw.selfpropelledboat.utils.PayResult;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.Map;

/**
 * 赞助我们: an amount above 1 and at most 1000, paid from the balance (support) or through Alipay
 * or WeChat (pay with order type 5).
 */
public class SponsorUsActivity extends BaseActivity<SponsorUsPresenter> implements ISponsorUsContract.ISponsorUsView {

    /**
     * Order type sent to api/pay for a sponsorship.
     */
    private static final int PAY_TYPE_SPONSOR = 5;
    private static final int SDK_PAY_FLAG = 1;

    private Toolbar mToolBar;
    private EditText mEtMoney;
    private RadioGroup mRgPay;
    private TextView mTvSubmit;

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_submit) {
                int checked = mRgPay.getCheckedRadioButtonId();
                // The first flag asks the presenter to go on to payment once the amount is valid;
                // with no method chosen it answers onPaymentEmpty.
                mPresenter.getOrderString(checked != -1, checked == R.id.rb_alipay, checked == R.id.rb_wechat);
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_sponsor_us;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = findViewById(R.id.tool_bar);
        mEtMoney = findViewById(R.id.et_money);
        mRgPay = findViewById(R.id.rg_pay);
        mTvSubmit = findViewById(R.id.tv_submit);
        mPresenter = new SponsorUsPresenter(this);
        mPresenter.attachView(this);
        mToolBar.setNavigationOnClickListener(v -> finish());
        mTvSubmit.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set by the WeChat pay callback when a payment went through; shown once.
        if ((Boolean) SPUtils.get(mContext, "WeChat", false)) {
            SPUtils.put(mContext, "WeChat", false);
            onPaySuccess("支付成功");
        }
    }

    @Override
    public String getPayMoney() {
        return mEtMoney.getText().toString().trim();
    }

    @Override
    public void onMoneyEmpty() {
        ToastUtils.getInstance(mContext).showToast("请输入金额！");
    }

    @Override
    public void onMoneyLessThousand() {
        ToastUtils.getInstance(mContext).showToast("赞助金额不能大于1000元");
    }

    @Override
    public void onMoneyGreaterOne() {
        ToastUtils.getInstance(mContext).showToast("赞助金额必须大于1元");
    }

    @Override
    public void onPaymentEmpty() {
        ToastUtils.getInstance(mContext).showToast("请选择支付方式");
    }

    /**
     * The amount passed the presenter's checks: pay with the chosen method.
     */
    @Override
    public void onShowPay() {
        int checked = mRgPay.getCheckedRadioButtonId();
        if (checked == R.id.rb_balance) {
            mPresenter.onSubmit();
        } else {
            double money = Double.valueOf(getPayMoney());
            mPresenter.onPayMent(null, PAY_TYPE_SPONSOR, money, checked == R.id.rb_wechat ? 2 : 1);
        }
    }

    @Override
    public void onZhiFuBaoSuccess(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread.
        new Thread(() -> {
            PayTask alipay = new PayTask(SponsorUsActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }).start();
    }

    @Override
    public void onPaySuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        finish();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    private Handler mHandler = new Handler(message -> {
        if (message.what == SDK_PAY_FLAG) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) message.obj);
            String resultStatus = payResult.getResultStatus();
            // 9000 is a finished payment, 6001 a cancelled one.
            if (TextUtils.equals(resultStatus, "9000")) {
                onPaySuccess("支付成功");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.getInstance(mContext).showToast("取消支付");
            } else {
                ToastUtils.getInstance(mContext).showToast("支付失败");
            }
        }
        return false;
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
