/*
 * Pays a task's reward into trusteeship, letting the user choose account balance, WeChat or
 * Alipay. The task id and a "type" flag come from the intent; the price is requested from
 * TrusteeshipMoneyRewardPresenter and arrives in onTaskPrice, while PaymentPresenter loads the
 * user's balance and checks the pay password through its listener. A balance payment checks the
 * balance, collects a password in PayPasswordWindow and, once it is accepted, requests the
 * trusteeship. Alipay and WeChat go through onPayMent, and Alipay's order string is run by the
 * Alipay SDK on a worker thread whose result returns through mHandler.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.contract.ITrusteeshipMoneyRewardContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.PaymentPresenter;
import com.sw.selfpropelledboat.presenter.TrusteeshipMoneyRewardPresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.AddDelaySuccessActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.PayResult;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.Map;

/**
 * 描述:赏金托管
 */
public class TrusteeshipMoneyRewardActivity extends BaseActivity<TrusteeshipMoneyRewardPresenter> implements ITrusteeshipMoneyRewardContract.ITrusteeshipMoneyRewardView, PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener {
    @BindView(R.id.tv_rmb_icon)
    TextView mTvRmb;

    @BindView(R.id.tv_money_reward)
    TextView mTvMoney;

    @BindView(R.id.rl_balance_payment)
    RelativeLayout mRlBalancePayment;

    @BindView(R.id.iv_balance_payment)
    ImageView mIvBalancePayment;

    @BindView(R.id.rl_wechat_payment)
    RelativeLayout mRlWechatPayment;

    @BindView(R.id.iv_wechat_payment)
    ImageView mIvWechatPayment;

    @BindView(R.id.rl_ali_pay_payment)
    RelativeLayout mRlAliPayPayment;

    @BindView(R.id.iv_ali_pay)
    ImageView mIvAliPay;

    @BindView(R.id.btn_pay)
    Button mBtnPay;

    /**
     * Each click on a payment row sets exactly one of these three; paymentChange mirrors them onto
     * the row icons.
     */
    private boolean mIsBalancePayment;
    private boolean mIsWechatPayment;
    private boolean mIsAlipay;

    private OrderDetailsDialog mDetailsDialog;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    /**
     * Second presenter for user data and pay-password checks; its results arrive through the
     * PaymentLintener set in initData.
     */
    private PaymentPresenter presenter;

    /**
     * Latest user data including the balance; it stays null until the first getUser result, and
     * onTick does nothing while it is null.
     */
    private MineBean.DataBean mDataBean;

    private PayPasswordWindow mPayPasswordWindow;
    private WindowManager.LayoutParams mParams;

    /**
     * Task reward amount from onTaskPrice; it stays 0.0 until that result arrives, and it is both
     * compared with the balance and sent with the payment request.
     */
    private double price;

    private int id;

    /**
     * From the intent, default 0; it decides where the toolbar's back arrow goes and is forwarded
     * as the "id" extra of the success screen.
     */
    private int type;

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.rl_balance_payment://余额支付
                    mIsBalancePayment = true;
                    mIsAlipay = false;
                    mIsWechatPayment = false;
                    paymentChange();
                    break;
                case R.id.rl_wechat_payment://微信支付
                    mIsBalancePayment = false;
                    mIsAlipay = false;
                    mIsWechatPayment = true;
                    paymentChange();
                    break;
                case R.id.rl_ali_pay_payment://支付宝支付
                    mIsBalancePayment = false;
                    mIsAlipay = true;
                    mIsWechatPayment = false;
                    paymentChange();
                    break;
                case R.id.btn_pay://支付
                    // Balance payment is checked locally before any request; otherwise the last
                    // argument is 1 for Alipay and 2 for the remaining choice, which after row
                    // clicks can only be WeChat.
                    if (mIsBalancePayment) {
                        onTick();
                    } else {
                        if (mIsAlipay) {
                            mPresenter.onPayMent(id, 2, price, 1);
                        } else {
                            mPresenter.onPayMent(id, 2, price, 2);

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_trusteeship_money_reward;
    }

    @Override
    protected void initView() {
        super.initView();

        mPresenter = new TrusteeshipMoneyRewardPresenter(this);
        mPresenter.attachView(this);

        presenter = new PaymentPresenter();

        Intent intent = getIntent();
        // A missing "id" extra falls back to 0, and the price request is still sent with it.
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        mPresenter.taskPrice(id);

        // Balance is the default choice, so the icons start with that row selected.
        mIsBalancePayment = true;
        paymentChange();

        mToolbar.setNavigationOnClickListener(v -> {
            // type 0 returns to MainActivity; any other value just closes this screen.
            if (type == 0) {
                startActivity(MainActivity.class);
            } else {
                finish();
            }
        });

        //点击事件
        mRlAliPayPayment.setOnClickListener(mOnSafeClickListener);
        mRlBalancePayment.setOnClickListener(mOnSafeClickListener);
        mRlWechatPayment.setOnClickListener(mOnSafeClickListener);
        mBtnPay.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance data is reloaded on every return to the screen, so the next balance check uses
        // fresh data.
        presenter.getUser(this);
        // The "WeChat" preference flag marks a WeChat payment to be treated as done; it is reset
        // before moving on so the success screen opens only once per flag.
        if ((boolean) SPUtils.get(mContext, "WeChat", false)) {
            SPUtils.put(mContext, "WeChat", false);
            startAddDelaySuccess();
        }
    }

    @Override
    protected void initData() {
        presenter.getUser(this);
        presenter.setLintener(new PaymentPresenter.PaymentLintener() {
            @Override
            public void onPayMentSuccess(boolean b) {
                // true means the entered password was accepted, so the trusteeship itself is
                // requested; false shows a wrong-password toast and marks the window's
                // verification as failed.
                if (b) {
                    mPresenter.taskRewardTrusteeship(id);
                } else {
                    ToastUtils.getInstance(mContext)
                            .showToast("支付密码错误，请重新输入");
                    mPayPasswordWindow.setVerifyFailure();
                }
            }

            @Override
            public void onGetUserSuccess(MineBean.DataBean bean) {
                mDataBean = bean;
            }

            @Override
            public void onGoPayment() {
                showPayPasswordWindow();
            }
        });

    }

    private void showPayPasswordWindow() {
        // The window is built once and reused, and this activity becomes its dismiss listener only
        // then, so onDismiss undoes the dimming added below.
        if (mPayPasswordWindow == null) {
            mPayPasswordWindow = new PayPasswordWindow(mContext);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(mBtnPay, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup to 60% opacity; mParams is kept so onDismiss can set
        // alpha back to 1.
        mParams = getWindow().getAttributes();
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mPayPasswordWindow.setTouchable(true);
        mPayPasswordWindow.update();
    }

    private void onTick() {
        // Example: a balance of 50 against a price of 80 stops here with a top-up toast, while a
        // balance of 100 goes on to the password step; with no user data yet the click does
        // nothing.
        if (mIvBalancePayment.isSelected()) {//余额支付
            if (mDataBean != null) {
                if (mDataBean.getCoin() < price) {
                    ToastUtils.getInstance(mContext).showToast("余额不足，请充值!");
                    return;
                }
                presenter.setPassWord(this);
            }
        }


    }

    private void paymentChange() {
        mIvBalancePayment.setSelected(mIsBalancePayment);
        mIvAliPay.setSelected(mIsAlipay);
        mIvWechatPayment.setSelected(mIsWechatPayment);
    }

    @Override
    protected void startActivity(Class clazz) {
        super.startActivity(clazz);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
        if (presenter != null) {
            presenter = null;
        }
        if (mDetailsDialog != null) {
            mDetailsDialog = null;
        }
        // Dismissing the popup before the activity goes away keeps its window from outliving the
        // activity.
        if (mPayPasswordWindow != null) {
            mPayPasswordWindow.dismiss();
            mPayPasswordWindow = null;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onMoneySuccess(String message) {
        ToastUtils.getInstance(mContext)
                .showToast(message);
        startAddDelaySuccess();
    }

    /**
     * The success screen gets a fixed label and this screen's type flag under "id"; finishing
     * keeps the user from coming back to the payment page.
     */
    public void startAddDelaySuccess() {
        Intent intent = new Intent(TrusteeshipMoneyRewardActivity.this, AddDelaySuccessActivity.class);
        intent.putExtra("type", "赏金托管");
        intent.putExtra("id", type);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onTaskPrice(double price) {
        // Stored for the balance check and the payment request, and shown without formatting, so
        // 80.0 appears as "80.0".
        this.price = price;
        mTvMoney.setText(price + "");
    }

    @Override
    public void onZhiFuBaoSuccess(String payInfo) {
        setAliPay(payInfo);
    }

    @Override
    public void onDismiss() {
        // Reverses the dimming done in showPayPasswordWindow and relies on the mParams saved
        // there, since this listener is registered only on that window.
        mParams.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    @Override
    public void verify(String password) {
        // The password goes to PaymentPresenter, whose answer comes back in onPayMentSuccess.
        presenter.verifyPassword(password, this);
    }

    @Override
    public void onForgetPassWord() {
        Intent in = new Intent(this, ForgetPassWordActivity.class);
        startActivity(in);
    }

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.getInstance(mContext)
                                .showToast("支付成功");
                        startAddDelaySuccess();
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (resultInfo.equals("6001")) {
                            ToastUtils.getInstance(mContext)
                                    .showToast("取消支付");
                        } else {
                            ToastUtils.getInstance(mContext)
                                    .showToast("支付失败");

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void setAliPay(String payInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends and returns its result as a map, which
                // is posted to mHandler under SDK_PAY_FLAG.
                PayTask alipay = new PayTask(TrusteeshipMoneyRewardActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
