/*
 * Screen where a task owner raises a task's price, or raises it and also extends the deadline by 0
 * to 7 days. The launching Intent supplies the task id, original price, currency type, mode and,
 * in mode 1, an item count. Confirm hands off to AddDelayPresenter, and the IAddDelayView getters
 * expose the form's values. onTickPayment checks the loaded boat-ticket balance, and the payment
 * presenter's callbacks open the password window and handle the check result. A correct password
 * leads to onAddDelay, and onAddDelaySuccess opens the success screen and closes this one.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.contract.IAddDelayContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.AddDelayPresenter;
import com.sw.selfpropelledboat.presenter.PaymentPresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.mine.TickeRechargeActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.ToastUtils;

/**
 * @ClassName AddDelayActivity
 * @Description 加价及加价延期界面
 */

public class AddDelayActivity extends BaseActivity<AddDelayPresenter> implements OnRangeChangedListener,
        IAddDelayContract.IAddDelayView, PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_check_one)
    ImageView mIvCheckOne;
    @BindView(R.id.iv_check_two)
    ImageView mIvCheckTwo;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.seek_bar_day)
    RangeSeekBar mSeekBar;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_deadline)
    TextView mTvDeadLine;
    @BindView(R.id.tv_delay_mon)
    TextView mTvDelayMon; //货币符号
    @BindView(R.id.tv_item_numbre)
    TextView mTvItemNumber; //合计的金额
    @BindView(R.id.ry_content)
    RelativeLayout mRyContent;
    /**
     * True while the first option (price raise only) is selected, false while the second option,
     * which also shows the deadline block mRyContent, is selected; getStaet maps it to 0 or 1, and
     * onAddDelaySuccess picks the success label from it.
     */
    private boolean isPink = true;

    //默认信息
    private int mSeekBarWidth;
    private static final int SEEK_BAR_MAX_PROGRESS = 7;
    /**
     * Whole number of extra days, kept from 0 to 7 by onRangeChanged and returned by getDay.
     */
    private int mProgress;
    private int id;
    private double taskPrice; //原价
    private int currencyType; //货币类型（0人民币，1蒙古图格里克）
    private int model; //模式
    private int itemNumber = 0; //条数

    private PayPasswordWindow mPayPasswordWindow;//密码输入框
    private WindowManager.LayoutParams mParams;
    private PaymentPresenter presenter;
    private MineBean.DataBean mDataBean;
    private OrderDetailsDialog mDetailsDialog;

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new AddDelayPresenter(this);
        mPresenter.attachView(this);
        presenter = new PaymentPresenter();
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        taskPrice = intent.getDoubleExtra("price", 0);
        // 555 is the fallback when an extra is missing; as a currency type it matches neither
        // branch below, so the symbol keeps its layout text.
        currencyType = intent.getIntExtra("type", 555);
        model = intent.getIntExtra("model", 555);
        if (model == 1) {
            // The item count is read only in mode 1; in other modes it stays 0.
            itemNumber = intent.getIntExtra("itemNumber", 555);
        }
        if (currencyType == 0) {
            //人民币
            mTvDelayMon.setText("¥");
        } else if (currencyType == 1){
            //蒙古
            mTvDelayMon.setText("₮");
            // For currency type 1, both the symbol and the amount field switch to the blue color.
            mTvDelayMon.setTextColor(ContextCompat.getColor(mContext, R.color.color_3E7AF2));
            mEtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_3E7AF2));
        }
        mIvBack.setOnClickListener(mOnSafeClickListener);
        mIvCheckOne.setOnClickListener(mOnSafeClickListener);
        mIvCheckTwo.setOnClickListener(mOnSafeClickListener);
        mBtnConfirm.setOnClickListener(mOnSafeClickListener);
        mSeekBar.setOnRangeChangedListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The seek bar width is known only after layout, so it is read on the first layout pass
        // and the listener then removes itself; until then mSeekBarWidth is 0 and onRangeChanged
        // clamps the label's shift to 0.
        mSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mSeekBarWidth = mSeekBar.getWidth();
            }
        });
        // Loads the user so onTickPayment can compare the ticket balance; mDataBean stays null
        // until onGetUserSuccess fires.
        presenter.getUser(this);
        presenter.setLintener(new PaymentPresenter.PaymentLintener() {
            @Override
            public void onPayMentSuccess(boolean mSuccess) {
                // A correct password closes the window and submits the raise through the add-delay
                // presenter.
                if (mSuccess) {
                    if (mPayPasswordWindow != null) {
                        mPayPasswordWindow.dismiss();
                    }
                    mPresenter.onAddDelay();
                } else {
                    ToastUtils.getInstance(mContext).showToast("支付密码错误，请重新输入");
                    mPayPasswordWindow.setVerifyFailure();
                }
            }

            @Override
            public void onGetUserSuccess(MineBean.DataBean dataBean) {
                mDataBean = dataBean;
            }

            @Override
            public void onGoPayment() {
                // This callback is the one place where the password window is opened.
                showPayPasswordWindow();
            }
        });

        //模式1时添加文本内容监听器，显示合计金额
        if (model == 1) {
            mEtTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text counts as 0, so clearing the field shows a total of 0; for
                    // example, typing 20 with itemNumber 5 shows 合计：¥100 for currency type 0.
                    Integer money;
                    if (TextUtils.isEmpty(s.toString())) {
                        money = 0;
                    } else {
                        money = Integer.valueOf(s.toString());
                    }
                    //显示文本内容
                    if (currencyType == 0) {
                        //人民币
                        mTvItemNumber.setText("合计：¥" + (money * itemNumber));
                    } else if (currencyType == 1){
                        //蒙古
                        mTvItemNumber.setText("合计：₮" + (money * itemNumber));
                    }
                }
            });
        }
    }

    /**
     * 船票不足的弹窗提醒
     */
    public void onTickBuZhu() {
        // Confirming the dialog opens ticket recharge; either button closes the dialog.
        mDetailsDialog = new OrderDetailsDialog(this,
                "船票不足，是否去充值？", "去充值");
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                startActivity(new Intent(AddDelayActivity.this, TickeRechargeActivity.class));
                mDetailsDialog.dismiss();
            }

            @Override
            public void negativeClick() {
                mDetailsDialog.dismiss();
            }
        });
        mDetailsDialog.show();
    }

    /**
     * 展示密码支付弹窗
     */
    private void showPayPasswordWindow() {
        // The window is created once and reused, so later calls only show it again and re-register
        // this activity as its listener.
        if (mPayPasswordWindow == null) {
            mPayPasswordWindow = new PayPasswordWindow(mContext);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(mBtnConfirm, Gravity.BOTTOM,0,0);
        // Dims the activity to alpha 0.6 behind the popup; onDismiss restores alpha 1 and clears
        // the dim flag.
        mParams = getWindow().getAttributes();
        mParams.alpha =0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mPayPasswordWindow.setTouchable(true);
        mPayPasswordWindow.update();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_add_delay;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
        // Closes the password window if it is still open and drops the reference.
        if (mPayPasswordWindow != null) {
            mPayPasswordWindow.dismiss();
            mPayPasswordWindow = null;
        }
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // A value of exactly 0 gives 0 days; any other value is shifted by 0.5 and rounded, so 2.0
        // gives round(2.5)=3 and 2.3 gives round(2.8)=3, and results above 7 are capped at 7.
        if (leftValue == 0) {
            mTvDeadLine.setText("0天");
            mProgress = 0;
        } else {
            mProgress = Math.round(leftValue + 0.5f);
        }
        if (mProgress > 7) {
            mProgress = 7;
        }
        mTvDeadLine.setText(String.format("%s%s", mProgress, getString(R.string.day_label)));

        // Centers the label over the thumb at leftValue/7 of the bar width, then clamps it to the
        // bar; with width 700 and label width 60, leftValue 3.5 gives 350-30=320, and leftValue 0
        // gives -30, clamped to 0.
        float translationX = (leftValue / 7 * mSeekBarWidth) - (mTvDeadLine.getWidth() * 0.5f);
        translationX = translationX < 0 ? 0 : translationX > (mSeekBarWidth - mTvDeadLine.getWidth())
                ? mSeekBarWidth - mTvDeadLine.getWidth() : translationX;
        mTvDeadLine.setTranslationX(translationX);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public String getPrice() {
        // Returns the raw text of the amount field; nothing is parsed here.
        return mEtTitle.getText().toString();
    }

    @Override
    public double getTaskPrice() {
        return taskPrice;
    }

    @Override
    public int getDay() {
        return mProgress;
    }

    @Override
    public int getStaet() {
        // 0 means price raise only, and 1 means raise with deadline extension.
        return isPink == true ? 0 : 1;
    }

    @Override
    public int getTaskId() {
        return id;
    }

    @Override
    public int getCurrencyType() {
        return currencyType;
    }

    @Override
    public int getModel() {
        return model;
    }

    @Override
    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onEmpty(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onTickPayment(Double total) {
        // Does nothing until the user has loaded; a ticket balance below the total shows the
        // recharge prompt, otherwise the payment presenter's setPassWord is called.
        if (mDataBean != null) {
            if (mDataBean.getBoatTicketNumber() < total) {
                onTickBuZhu();
            } else {
                presenter.setPassWord(this);
            }
        }
    }


    @Override
    public void onDismiss() {
        mParams.alpha =1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    @Override
    public void verify(String password) {
        // The result comes back through onPayMentSuccess in the listener set in initData.
        presenter.verifyPassword(password, this);
    }

    @Override
    public void onForgetPassWord() {
        startActivity(new Intent(this, ForgetPassWordActivity.class));
    }

    @Override
    public void onAddDelaySuccess(String msg) {
        Intent intent = new Intent(this, AddDelaySuccessActivity.class);
        // The type extra sets the wording on the success screen, which matches 加价 explicitly.
        if (isPink) {
            intent.putExtra("type", "加价");
        } else {
            intent.putExtra("type", "加价延期");
        }
        intent.putExtra("id", id);
        startActivity(intent);
        // Finishing removes this form from the back stack after a successful submission.
        finish();
    }

    /**
     * One handler serves all four clickable views and dispatches on the view id.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_check_one:
                    // Each option acts only when it is not already selected, so repeated taps
                    // change nothing.
                    if (isPink == false) {
                        mRyContent.setVisibility(View.GONE);
                        isPink = true;
                        mIvCheckTwo.setImageResource(R.drawable.check_no);
                        mIvCheckOne.setImageResource(R.drawable.pitchup);
                    }
                    break;
                case R.id.iv_check_two:
                    if (isPink == true) {
                        mRyContent.setVisibility(View.VISIBLE);
                        mIvCheckTwo.setImageResource(R.drawable.pitchup);
                        mIvCheckOne.setImageResource(R.drawable.check_no);
                        isPink = false;
                    }
                    break;
                case R.id.btn_confirm:
                    // Submission is handed to the add-delay presenter; the getters below expose
                    // the form's values.
                    mPresenter.submit();
                    break;
            }
        }
    };
}
