/*
 * Lets the user enter a top-up amount, choose Alipay or WeChat, and start payment through
 * PaymentPresenter. Submit checks the amount and calls onPayMent with method code 1 for Alipay or
 * 2 for WeChat. For Alipay, onZhiFuBaoSuccess receives an order string, and setAliPay runs the
 * SDK's PayTask on a new thread. The result map is posted back to mHandler, where status 9000
 * leads to onPaySuccess. For WeChat, onResume checks a stored "WeChat" flag, opens the success
 * screen when it is true, and resets the flag.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.IPaymentContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.PaymentPresenter;
import com.sw.selfpropelledboat.utils.PayResult;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.Map;

public class RechargeActivity extends BaseActivity<PaymentPresenter> implements IPaymentContract.IPaymentView {
    @BindView(R.id.iv_ali_pay)
    ImageView mIvAliPay;
    @BindView(R.id.iv_wechat_payment)
    ImageView mIvWechatPayment;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_ali_pay_payment)
    RelativeLayout mRlAliPayPayment;
    @BindView(R.id.rl_wechat_payment)
    RelativeLayout mRlWechatPayment;
    /**
     * Alipay starts selected. The click handler always sets the two flags to opposite values, and
     * paymentChange copies them onto the icons.
     */
    private boolean mIsAlipay = true;
    private boolean mIsWechatPayment;
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.rl_ali_pay_payment:
                    mIsAlipay = true;
                    mIsWechatPayment = false;
                    paymentChange();
                    break;
                case R.id.rl_wechat_payment:
                    mIsAlipay = false;
                    mIsWechatPayment = true;
                    paymentChange();
                    break;
                case R.id.tv_submit:
                    // Trimmed before parsing, so "  5 " is read as 5.
                    String money = mEtMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(money)) {
                        ToastUtils.getInstance(mContext).showToast("请输入金额！");
                        return;
                    }
                    double mone;
                    try {
                        // Accepts text such as "12.5". Text such as "abc" throws and gets the same
                        // prompt as empty input.
                        mone = Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        ToastUtils.getInstance(mContext).showToast("请输入金额！");
                        return;
                    }

                    // Input such as "0" or "0.00" parses to 0 and is turned away with the prompt.
                    if (mone == 0) {
                        ToastUtils.getInstance(mContext).showToast("请输入金额！");
                        return;
                    }

                    // The method code follows the radio choice: 1 when the Alipay row is selected,
                    // otherwise 2.
                    if (mIsAlipay) {
                        mPresenter.onPayMent(null,0, Double.valueOf(money), 1);
                    } else {
                        mPresenter.onPayMent(null,0, Double.valueOf(money), 2);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new PaymentPresenter(this);
        mPresenter.attachView(this);
        mToolBar.setNavigationOnClickListener(v -> finish());
        mRlAliPayPayment.setOnClickListener(mOnSafeClickListener);
        mRlWechatPayment.setOnClickListener(mOnSafeClickListener);
        mTvSubmit.setOnClickListener(mOnSafeClickListener);

        // Called once here so the icons show the default Alipay selection before any tap.
        paymentChange();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored value must be a Boolean for this cast. When it is true, the success screen
        // opens and the flag is reset to false, so a single set triggers at most one success
        // screen.
        if ((Boolean)SPUtils.get(mContext,"WeChat",false)) {
            onPaySuccess();
            SPUtils.put(mContext,"WeChat",false);
        }
    }

    private void paymentChange() {
        mIvAliPay.setSelected(mIsAlipay);
        mIvWechatPayment.setSelected(mIsWechatPayment);
    }

    @Override
    public void onPaymentSuccess(String o) {

    }

    @Override
    public void onAddDelaySuccess(String o) {

    }

    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onSuccessPuchase(String o) {

    }

    @Override
    public void onZhiFuBaoSuccess(String o) {
        // The order string is passed unchanged to the Alipay SDK.
        setAliPay(o);
    }

    @Override
    public void onPaySuccess() {
        // PaySuccessActivity receives type 2, and pay 1 for Alipay or 2 for WeChat. This screen
        // then closes.
        Intent mIntent = new Intent(this, PaySuccessActivity.class);
        mIntent.putExtra("type", 2);
        if (mIsAlipay) {
            mIntent.putExtra("pay", 1);
        } else {
            mIntent.putExtra("pay", 2);
        }
        startActivity(mIntent);
        finish();
    }

    @Override
    public void exchangeSuccess(String msg) {

    }

    private void setAliPay(String o) {

        final String orderInfo = o;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Runs on its own thread. The result reaches the screen only through mHandler,
                // because toasts and activity changes must happen on the main thread.
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The raw result map travels as msg.obj. handleMessage casts it back to Map.
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * The what code set by the pay thread, so handleMessage can recognise its result.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during activity construction, so it is bound to the main thread's looper.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.getInstance(mContext).showToast("支付成功");
                        onPaySuccess();
                        finish();
                    } else {
                        // Status 6001 gets its own toast; every other status apart from 9000 gets
                        // the failure toast.
                        if (resultStatus.equals("6001")) {
                            ToastUtils.getInstance(mContext).showToast("取消支付");
                        } else {
                            ToastUtils.getInstance(mContext).showToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
