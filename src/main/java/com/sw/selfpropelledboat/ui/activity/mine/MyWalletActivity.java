/*
 * Shows the coin and ticket balances passed in by the caller and routes the page's buttons to
 * other screens. Both amounts arrive as float extras, defaulting to 0, and are shown with two
 * decimals. The click listener is chosen by view id: tv_submit opens the bill list, btn_filter
 * ticket recharge, btn_money_filter recharge, btn_money_reset withdrawal with the coin balance,
 * and btn_reset only shows a toast.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.ui.activity.home.WithdrawActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.text.DecimalFormat;

/**
 * @ Describe 我的钱包页面
 */

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_about_ticket)
    TextView mTvAboutTicket;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_ticket_money)
    TextView mTvTicketMoney;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.btn_money_filter)
    Button mBtnMoneyFilter;
    @BindView(R.id.btn_money_reset)
    Button mBtnMoneyReset;
    @BindView(R.id.btn_filter)
    Button mBtnFilter;
    /**
     * Coin balance widened from the float extra; kept so the withdrawal screen can be given it
     * later.
     */
    private double money;

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        float coin = intent.getFloatExtra("coin", 0);
        float ticket = intent.getFloatExtra("ticket", 0);
        money = coin;

        mToolBar.setNavigationOnClickListener(view -> finish());
        mTvSubmit.setOnClickListener(mOnSafeClickListener);
        mTvAboutTicket.setOnClickListener(mOnSafeClickListener);
        mBtnReset.setOnClickListener(mOnSafeClickListener);
        mBtnFilter.setOnClickListener(mOnSafeClickListener);
        mBtnMoneyReset.setOnClickListener(mOnSafeClickListener);
        mBtnMoneyFilter.setOnClickListener(mOnSafeClickListener);
        // Formats to two decimals with rounding, e.g. 12.5 gives "12.50", 0 gives "0.00", and a
        // float 12.3 widened to 12.300000190734863 still prints "12.30".
        DecimalFormat df = new DecimalFormat("0.00");
        String coins = df.format(money);
        String tickets = df.format(ticket);
        mTvMoney.setText(coins);
        mTvTicketMoney.setText(tickets);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) mOnSafeClickListener = null;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * Field initializers run at construction, so this listener exists before initView attaches it
     * even though it is declared last.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    //流水
                    startActivity(BillActivity.class);
                    break;
                case R.id.tv_about_ticket:
                    //车票说明跳转帮助列表
                    HelpListPresenter.startHelpDetails(MyWalletActivity.this, 19);
                    break;
                case R.id.btn_reset:
                    //车票余额转换金额暂时不做
                    ToastUtils.getInstance(mContext).showToast("暂不支持转换，敬请期待！");
                    break;
                case R.id.btn_filter:
                    startActivity(new Intent(MyWalletActivity.this, TickeRechargeActivity.class));
                    //车票充值
                    break;
                case R.id.btn_money_filter:
                    //充值
                    Intent intent = new Intent(MyWalletActivity.this, RechargeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_money_reset:
                    //提现
                    Intent intent2 = new Intent(MyWalletActivity.this, WithdrawActivity.class);
                    // The balance goes out as a double extra, so the receiving screen has to read
                    // it as a double.
                    intent2.putExtra("money", money);
                    startActivity(intent2);
                    break;
            }
        }
    };
}
