/*
 * Lets the user pay an integrity deposit by balance, Alipay or WeChat; the amount and options
 * arrive in a ChoseIntegrityBean. The pay button picks the path from the checked radio button:
 * Alipay and WeChat go to ChooseIntegrityPresenter.onPayMent with channel codes 1 and 2. Balance
 * goes through PaymentPresenter, whose onGoPayment callback shows PayPasswordWindow; the entered
 * password is verified, and onPayMentSuccess then records the deposit through quota or
 * payFaithMoney. An Alipay order string is paid on a worker thread with PayTask, and the result is
 * returned to the main thread through mHandler. Every success ends in startPaySuccess, which opens
 * PaySuccessActivity and closes this screen.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.ChoseIntegrityBean;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.contract.IChooseIntegrityContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.ChooseIntegrityPresenter;
import com.sw.selfpropelledboat.presenter.PaymentPresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.PayResult;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.Map;

/**
 *
 * 支付诚信保证金
 */

public class PayIntegrityDepositActivity extends BaseActivity<ChooseIntegrityPresenter> implements IChooseIntegrityContract.IChooseIntegrityView, PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.rb_balance_payment)
    RadioButton mRbBalancePayment;
    @BindView(R.id.rb_alipay_payment)
    RadioButton mRbAlipayPayment;
    @BindView(R.id.rb_wechat_payment)
    RadioButton mRbWechatPayment;
    @BindView(R.id.btn_to_pay)
    Button mBtnToPay;
    @BindView(R.id.rg_paymeny)
    RadioGroup mRgPaymeny;

    /**
     * Deposit choice read from the launching intent in initView. Every payment path sends its
     * money, safe, original, afterSale and accomplish values, so it must be non-null before the
     * button is clicked.
     */
    private ChoseIntegrityBean chose;

    private PayPasswordWindow mPayPasswordWindow;
    /**
     * Window attributes saved when the password window is shown; onDismiss reuses them to undo the
     * dimming.
     */
    private WindowManager.LayoutParams mParams;

    /**
     * Second presenter, used for balance payment: it drives the password check and reports through
     * the listener set in initData. It is separate from mPresenter, which sends the deposit and
     * Alipay or WeChat requests.
     */
    private PaymentPresenter presenter;

    @Override
    protected int getResLayout() {
        return R.layout.activity_pay_integrity_deposit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true "WeChat" value in SPUtils is handled as a finished payment. It is reset to false
        // before navigating so the flag does not carry over to a later visit.
        if((boolean)SPUtils.get(mContext,"WeChat",false)){
            SPUtils.put(mContext,"WeChat",false);
            startPaySuccess();
        }

    }

    @Override
    protected void initView() {
        super.initView();

        // mPresenter must be created and attached here, before any click can call onPayMent, quota
        // or payFaithMoney on it.
        mPresenter = new ChooseIntegrityPresenter(this);
        mPresenter.attachView(this);

        presenter = new PaymentPresenter();

        // The intent must carry a ChoseIntegrityBean under "chose"; with no such extra, chose is
        // null when the next line reads it.
        chose = (ChoseIntegrityBean) getIntent().getSerializableExtra("chose");

        // Concatenating with an empty string turns the amount into display text, whatever numeric
        // type getMoney returns.
        mTvNum.setText(""+chose.getMoney());
        mToolBar.setNavigationOnClickListener(view -> finish());
        mBtnToPay.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void initData() {
        // The listener ties the balance path together. onGoPayment opens the password window, and
        // onPayMentSuccess receives the outcome of checking the password passed to verifyPassword.
        presenter.setLintener(new PaymentPresenter.PaymentLintener() {
            @Override
            public void onGetUserSuccess(MineBean.DataBean user) {

            }

            @Override
            public void onGoPayment() {
                showPayPasswordWindow();
            }

            @Override
            public void onPayMentSuccess(boolean verify) {
                if (verify){
                    // A positive isOne sends the same five values to quota; otherwise they go to
                    // payFaithMoney. For example, isOne 0 calls payFaithMoney.
                    if (chose.getIsOne() > 0){
                        mPresenter.quota(chose.getMoney(),chose.getSafe(),chose.getOriginal(),
                                chose.getAfterSale(),chose.getAccomplish());
                    }else {
                        mPresenter.payFaithMoney(chose.getMoney(),chose.getSafe(),chose.getOriginal(),
                                chose.getAfterSale(),chose.getAccomplish());
                    }
                }else {
                    ToastUtils.getInstance(mContext).showToast("支付密码错误，请重新输入");
                    // Keeps the password window open and marks the entry as failed so the user can
                    // retry. The window exists here because verification starts only from its
                    // verify callback.
                    mPayPasswordWindow.setVerifyFailure();
                }

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the password window, click listener and payment presenter once
        // the activity is destroyed.
        if (mPayPasswordWindow!=null){
            mPayPasswordWindow = null;
        }
        if (mOnSafeClickListener!=null){
            mOnSafeClickListener = null;
        }
        presenter = null;
    }

    @Override
    protected void startActivity(Class c) {
        super.startActivity(c);
    }

    /**
     * Message what code that identifies the Alipay result posted by the worker thread in
     * setAliPay.
     */
    private static final int SDK_PAY_FLAG = 1;

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Only btn_to_pay uses this listener, so the switch has one case. If no radio button
            // is checked, a click does nothing.
            switch (v.getId()) {
                case R.id.btn_to_pay:
                    if (mRbAlipayPayment.isChecked()) {
                        // 支付宝
                        mPresenter.onPayMent(null, 4, chose.getMoney(), 1,
                                chose.getSafe(),chose.getOriginal(),chose.getAfterSale(),chose.getAccomplish());
                    } else if (mRbWechatPayment.isChecked()) {
                        // WeChat sends the same request as Alipay, with channel code 2 instead of
                        // 1.
                        mPresenter.onPayMent(null, 4, chose.getMoney(), 2,
                                chose.getSafe(),chose.getOriginal(),chose.getAfterSale(),chose.getAccomplish());
                    } else if (mRbBalancePayment.isChecked()) {
                        // Balance payment does not call mPresenter here; the password window opens
                        // only when PaymentPresenter calls onGoPayment.
                        presenter.setPassWord(PayIntegrityDepositActivity.this);
                    }
                    break;
            }
        }
    };

    private void showPayPasswordWindow(){
        // The window is created once and reused across attempts, while its password listener is
        // set again on every show.
        if (mPayPasswordWindow == null){
            mPayPasswordWindow = new PayPasswordWindow(mContext);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(mBtnToPay,Gravity.BOTTOM,0,0);
        // Dims the activity behind the popup to alpha 0.6; onDismiss restores alpha 1 using the
        // same params object.
        mParams = getWindow().getAttributes();
        mParams.alpha=0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mPayPasswordWindow.setTouchable(true);
        mPayPasswordWindow.update();
    }

    /**
     * Created without a looper argument, so it is bound to the thread that builds the activity.
     * handleMessage therefore runs on the main thread, where toasts and starting activities are
     * allowed.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Status "9000" is treated as success, "6001" as cancel, and any other value
                    // as failure. Only success leaves the screen.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.getInstance(mContext).showToast("支付成功");
                        // startPaySuccess() already finishes this activity, so this call
                        // closes nothing more.
                        startPaySuccess();
                        finish();
                    } else if(resultStatus.equals("6001")){
                        ToastUtils.getInstance(mContext).showToast("取消支付");
                    }else {
                        ToastUtils.getInstance(mContext).showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onPaySuccess(String data) {
        startPaySuccess();
    }

    /**
     * Launches PaySuccessActivity with type 1 and finishes this screen. onResume, onPaySuccess and
     * the Alipay success branch all end here.
     */
    private void startPaySuccess(){
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onZhiFuBaoSuccess(String info) {
        setAliPay(info);
    }

    @Override
    public void onDismiss() {
        // Relies on mParams having been set in showPayPasswordWindow, the only place this dismiss
        // listener is registered.
        mParams.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    @Override
    public void verify(String passWord) {
        // Passes the entry to PaymentPresenter; the result comes back through onPayMentSuccess in
        // the listener set in initData.
        presenter.verifyPassword(passWord,this);
    }

    @Override
    public void onForgetPassWord() {
        startActivity(new Intent(this,ForgetPassWordActivity.class));
    }

    private void setAliPay(String info) {
        final String payInfo = info;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends and returns a result map, with the SDK's
                // loading indicator enabled by true. The map is handed to mHandler instead of
                // being used on this thread.
                PayTask alipay = new PayTask(PayIntegrityDepositActivity.this);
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
