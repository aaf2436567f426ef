/*
 * Runs a two-step withdrawal screen. Step one takes an amount and shows a live 0.6% service fee.
 * Step two takes a name and an account and then asks for the payment password. mIsInterface
 * records which step is visible, and the toolbar's back arrow uses it to return to step one
 * instead of finishing. PaymentPresenter handles the password and reports back through the
 * listener set in initData. After a verified password, WithdrawPresenter submits, reading the
 * amount, name, account and pay type back through the IWithdrawView getters.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.contract.IWithdrawContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PaymentPresenter;
import com.sw.selfpropelledboat.presenter.WithdrawPresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PaySuccessActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.math.BigDecimal;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter>
        implements IWithdrawContract.IWithdrawView, PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener {

    /**
     * Alipay starts out selected. paymentChange() at the end of initView shows this on the icons.
     */
    private boolean mIsAlipay = true;
    private boolean mIsWechatPayment;
    /**
     * True while step two (mWithdrawTwo) is showing. next() sets it and the back arrow clears it.
     */
    private boolean mIsInterface = false;
    @BindView(R.id.iv_ali_pay)
    ImageView mIvAliPay;
    @BindView(R.id.rl_ali_pay_payment)
    RelativeLayout mRlPayMent;
    @BindView(R.id.rl_wechat_payment)
    RelativeLayout mRlWechat;
    @BindView(R.id.iv_wechat_payment)
    ImageView mIvWechatPayment;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_money_num)
    EditText mEtMoneyNum;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_service_money)
    TextView mTvServiceMoney;
    @BindView(R.id.ic_withdraw_one)
    View mWithdrawOne;
    @BindView(R.id.ic_withdraw_two)
    View mWithdrawTwo;
    @BindView(R.id.iv_wen)
    ImageView mIvWen;
    @BindView(R.id.iv_blue_wen)
    ImageView mIvBlueWen;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;
    private PayPasswordWindow mPayPasswordWindow;
    /**
     * The window attributes captured when the password window opens. onDismiss reuses them to undo
     * the dimming.
     */
    private WindowManager.LayoutParams mParams;

    private PaymentPresenter presenter;
    /**
     * The available balance passed in as the "money" extra. It defaults to 0, so without the extra
     * every amount that passes the 10 minimum fails the balance check in next().
     */
    private double money;
    @Override
    protected void initView() {
        super.initView();
        // The view is attached here, before any click or listener can reach mPresenter.
        mPresenter = new WithdrawPresenter(this);
        mPresenter.attachView(this);
        presenter = new PaymentPresenter();
        money = getIntent().getDoubleExtra("money",0);
        // On step two the back arrow hides step two and shows step one again. Only on step one
        // does it close the activity.
        mToolBar.setNavigationOnClickListener(view -> {
            if (mIsInterface) {
                mWithdrawOne.setVisibility(View.VISIBLE);
                mWithdrawTwo.setVisibility(View.GONE);
                mIsInterface = false;
            } else {
                finish();
            }
        });

        mTvNext.setOnClickListener(mOnSafeClickListener);
        mTvWithdraw.setOnClickListener(mOnSafeClickListener);
        mRlPayMent.setOnClickListener(mOnSafeClickListener);
        mRlWechat.setOnClickListener(mOnSafeClickListener);
        mTvServiceMoney.setOnClickListener(mOnSafeClickListener);
        mIvWen.setOnClickListener(mOnSafeClickListener);
        mIvBlueWen.setOnClickListener(mOnSafeClickListener);

        mEtMoneyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String moneyNum = mEtMoneyNum.getText().toString().trim();
                if (!TextUtils.isEmpty(moneyNum)) {
                    double v;
                    try {
                        // Fee is 0.6% of the entered amount. Text that does not parse, such as
                        // ".", shows a fee of ¥0 instead of crashing.
                        v = Double.valueOf(moneyNum) * 0.006;
                    } catch (NumberFormatException e) {
                        mTvServiceMoney.setText("服务费：¥0");
                        return;
                    }

                    // Example: 1234 gives 7.404, which rounds to 7.4 and displays as "7.4",
                    // because the concatenated double drops the trailing zero. The BigDecimal is
                    // built from the binary double, so values lying on .005 may round either way.
                    BigDecimal decimal = new BigDecimal(v);
                    double serviceMoney = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    // Small amounts are floored for display: 10 gives 0.06, which is raised to
                    // 0.1.
                    if (serviceMoney < 0.1) {
                        serviceMoney = 0.1;
                    }

                    mTvServiceMoney.setText("服务费：¥" + serviceMoney);
                } else {
                    mTvServiceMoney.setText("服务费：¥0");
                }
            }
        });
        paymentChange();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_withdraw;
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Handles all clicks on the screen, dispatching on view id.
            switch (view.getId()) {
                case R.id.rl_ali_pay_payment://支付宝
                    mIsAlipay = true;
                    mIsWechatPayment = false;
                    paymentChange();
                    break;
                case R.id.rl_wechat_payment://微信
                    // WeChat only shows a toast. The selection flags and icons stay unchanged, so
                    // the pay type remains Alipay.
                    ToastUtils.getInstance(mContext).showToast("提现到微信，功能正在开通中。请先使用支付宝提现吧！");
                    break;
                case R.id.tv_next://下一步

                    next();
                    break;
                case R.id.tv_service_money:
                case R.id.iv_wen:
                case R.id.iv_blue_wen:
                    // The fee label and both question icons open the same help entry, 59.
                    HelpListPresenter.startHelpDetails(WithdrawActivity.this, 59);
                    break;
                case R.id.tv_withdraw:
                    // Starts the password flow. Its outcome arrives through the PaymentLintener
                    // registered in initData.
                    presenter.setPassWord(WithdrawActivity.this);
                    break;
            }
        }
    };

    /**
     * 下一步
     */
    private void next() {
        // Checks run in this order: empty, unparseable, outside the inclusive 10–50000 range, then
        // over balance. The first failure shows a toast and stays on step one.
        String money_num = mEtMoneyNum.getText().toString().trim();
        if (TextUtils.isEmpty(money_num)) {
            ToastUtils.getInstance(mContext).showToast("请输入提现的金额!");
            return;
        }
        Double moneyNum;
        try {
            moneyNum = Double.valueOf(money_num);
        } catch (NumberFormatException e) {
            ToastUtils.getInstance(mContext).showToast("请输入提现的金额!");
            return;
        }
        if (moneyNum < 10 || moneyNum > 50000) {
            ToastUtils.getInstance(mContext).showToast("单次提现金额区间为10元—5万元!");
            return;
        }

        // The amount plus 0.6% of it must fit within the balance. For example, withdrawing 100
        // needs a balance of at least 100.6, and 10000 needs at least 10060.
        if( (moneyNum + 0.006 * moneyNum) > money ){
            ToastUtils.getInstance(mContext).showToast("超出可用金额");
            return;
        }

        mWithdrawOne.setVisibility(View.GONE);
        mWithdrawTwo.setVisibility(View.VISIBLE);
        mIsInterface = true;
    }

    private OrderDetailsDialog mDetailsDialog;

    @Override
    protected void initData() {
        super.initData();
        // Needs the presenter created in initView. A true password result submits the withdrawal.
        // A false one keeps the password window open and marks it as failed.
        presenter.setLintener(new PaymentPresenter.PaymentLintener() {
            @Override
            public void onGetUserSuccess(MineBean.DataBean data) {}

            @Override
            public void onPayMentSuccess(boolean success) {
                if (success) {
                    //提交提现
                    mPresenter.requestSubmit();
                } else {
                    ToastUtils.getInstance(mContext).showToast("支付密码错误，请重新输入");
                    mPayPasswordWindow.setVerifyFailure();
                }
            }

            @Override
            public void onGoPayment() {
                showPayPasswordWindow();
            }

        });
    }

    private void showPayPasswordWindow() {
        // The password window is created once and reused. Its dismiss listener is registered only
        // here, which is why mParams is already set whenever onDismiss runs.
        if (mPayPasswordWindow == null) {
            mPayPasswordWindow = new PayPasswordWindow(mContext);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(mEtAccount, Gravity.BOTTOM, 0, 0);
        // Window alpha 0.6 together with FLAG_DIM_BEHIND dims the activity while the password
        // window is shown. onDismiss reverses both.
        mParams = getWindow().getAttributes();
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mPayPasswordWindow.setTouchable(true);
        mPayPasswordWindow.update();
    }

    private void paymentChange() {
        mIvAliPay.setSelected(mIsAlipay);
        mIvWechatPayment.setSelected(mIsWechatPayment);
    }

    @Override
    public String getPhone() {
        return mEtAccount.getText().toString().trim();
    }

    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public Double getMoney() {
        // Re-parses the amount field each time it is called. Double.valueOf throws
        // NumberFormatException on text that is not a number.
        return Double.valueOf(mEtMoneyNum.getText().toString());
    }

    @Override
    public int getPayType() {
        // 0 means Alipay and 1 means anything else. Only mIsAlipay decides the value.
        return mIsAlipay ? 0 : 1;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onTextEmpty(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onTiSuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        Intent intent = new Intent(this, PaySuccessActivity.class);
        // Type 3 is passed to PaySuccessActivity. This activity does not finish itself here.
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    @Override
    public void onDismiss() {
        // Restores full opacity and removes the dim flag, reusing the attributes saved in
        // showPayPasswordWindow.
        mParams.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    @Override
    public void verify(String passWord) {
        // Passes the entered password to PaymentPresenter. The result comes back as
        // onPayMentSuccess.
        presenter.verifyPassword(passWord,this);
    }

    @Override
    public void onForgetPassWord() {
        startActivity(new Intent(this, ForgetPassWordActivity.class));
    }

}
