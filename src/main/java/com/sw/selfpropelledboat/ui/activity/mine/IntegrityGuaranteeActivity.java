/*
 * Shows the faith-money amount and routes taps to a deposit-choice screen, a help article or a
 * drop-down popup. Each onResume asks the presenter for the amount. onFathMoneySuccess stores the
 * returned data and amount; the pay button passes the data on as an extra, and the popup action
 * sends the amount to the presenter's quota call. The back arrow just closes the screen when the
 * intent carried type 6, and otherwise opens MainActivity first.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.FaithMoneyBean;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.contract.IMineHomeContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.MineHomePresenter;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.widget.IntegrityPopWindow;
import com.sw.selfpropelledboat.utils.DensityUtils;

public class IntegrityGuaranteeActivity extends BaseActivity<MineHomePresenter> implements IMineHomeContract.IMineHomeView {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_to_pay)
    Button mBtnToPay;
    @BindView(R.id.tv_about_more)
    TextView mTvAboutMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    private IntegrityPopWindow mSharePopWindow;
    /**
     * Button text as laid out, captured before any relabelling so a zero amount can restore it.
     */
    private CharSequence mPayLabel;
    /**
     * Last amount received; 0 until the first load, and the value the popup sends.
     */
    double money;
    /**
     * Null until the first amount arrives, so a pay tap before then passes a null extra.
     */
    private FaithMoneyBean.DataBean data;

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new MineHomePresenter(this);
        mPresenter.attachView(this);
        // Read once and captured by the lambda below. For example, type 6 just finishes, while
        // type 0 (also the default when absent) opens MainActivity and then finishes.
        int type = getIntent().getIntExtra("type", 0);
        mToolBar.setNavigationOnClickListener(v -> {
            if (type == 6) {
                finish();
            } else {
                startActivity(MainActivity.class);
                finish();

            }

        });
        mPayLabel = mBtnToPay.getText();
        mBtnToPay.setOnClickListener(mOnSafeClickListener);
        mTvAboutMore.setOnClickListener(mOnSafeClickListener);
        mIvMore.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back into view, so the amount is fetched again.
        mPresenter.initFaithMoney();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_integrity_guarantee;
    }


    private void showShaerPopupWindow() {
        // The popup is built once at 125 by 45 dp and reused on later taps.
        if (mSharePopWindow == null) {
            int width = DensityUtils.dp2px(mContext, 125);
            int height = DensityUtils.dp2px(mContext, 45);
            mSharePopWindow = new IntegrityPopWindow(width, height, mContext);
        }
        int widths = DensityUtils.dp2px(mContext, 107);
        // Offset 107 dp to the left and 60 px down; the vertical offset is not converted from dp.
        mSharePopWindow.showAsDropDown(mIvMore, -widths, 60);
        // The listener is set again on every show and reads money at tap time. For example, 200.0
        // is sent as "200.0" with 1, and then the popup closes.
        mSharePopWindow.setLintener(() -> {
            mPresenter.quota(1, money + "");
            mSharePopWindow.dismiss();
        });

    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.btn_to_pay:
                    Intent intent = new Intent(IntegrityGuaranteeActivity.this, ChooseIntegrityDepositActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                    break;
                case R.id.tv_about_more:
                    HelpListPresenter.startHelpDetails(IntegrityGuaranteeActivity.this, 60);
                    break;
                case R.id.iv_more:
                    showShaerPopupWindow();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops both references on destroy, dismissing the popup first so its window does not
        // outlive the activity.
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
        if (mSharePopWindow != null) {
            mSharePopWindow.dismiss();
            mSharePopWindow = null;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onMyHomeSuccess(MyHome myHome) {

    }

    @Override
    public void onAttentionSuccess(String message) {

    }

    @Override
    public void onMessageSuccess(MineHomeBean myHome) {

    }

    @Override
    public void onMessageFail(String e) {

    }

    @Override
    public void onSuccess(String message) {
        // Any success reported through this callback opens the return-success screen; this screen
        // stays open.
        startActivity(ReturnBondSuccessActivity.class);

    }

    @Override
    public void onFathMoneySuccess(FaithMoneyBean.DataBean myHome) {

        data = myHome;
        // The amount is shown as a double, so 0 appears as "0.0" and 50 as "50.0".
        money = myHome.getFaithMoney();

        mTvMoney.setText(money + "");

        // For a positive balance the button is relabelled and the more icon shown. Otherwise the
        // icon is hidden and the button gets back its original label.
        if (money > 0.00) {
            mBtnToPay.setText(getString(R.string.increase_amount));
            mIvMore.setVisibility(View.VISIBLE);
        } else {
            mBtnToPay.setText(mPayLabel);
            mIvMore.setVisibility(View.GONE);
        }
    }

    @Override
    protected void startActivity(Class clazz) {
        super.startActivity(clazz);

    }

}
