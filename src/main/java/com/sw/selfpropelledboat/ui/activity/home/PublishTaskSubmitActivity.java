/*
 * Collects the last publishing options for a task passed in through the intent: reward, piece
 * count, deadline, currency and two extra-fee options. It exposes them to
 * PublishTaskSubmitPresenter through the view getters and reacts to its callbacks. A second
 * presenter, PaymentPresenter, loads the user and checks the pay password, reporting back through
 * the listener set in initData. For tickets, onTickPayment checks the loaded ticket balance before
 * the password window opens, and a correct password in onPayMentSuccess sets mIsYanZheng and calls
 * submit again. The RMB and ticket flags always hold opposite values, and every error callback
 * makes the submit button clickable again.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.math.BigDecimal;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.bean.PublisTaskBean;
import com.sw.selfpropelledboat.contract.IPublishTaskSubmitContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PaymentPresenter;
import com.sw.selfpropelledboat.presenter.PublishTaskSubmitPresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.mine.TickeRechargeActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.AddDelaySuccessActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.MoneyValueFilter;

public class PublishTaskSubmitActivity
        extends BaseActivity<PublishTaskSubmitPresenter>
        implements OnRangeChangedListener, IPublishTaskSubmitContract.IPublishTaskSubmitView,
        PopupWindow.OnDismissListener, com.sw.selfpropelledboat.ui.widget.PayPasswordWindow.PasswordLintener {
    @BindView(R.id.tool_bar)
    androidx.appcompat.widget.Toolbar mToolbar;
    @BindView(R.id.seek_bar)
    RangeSeekBar mSeekBar;
    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    @BindView(R.id.tv_ticket)
    TextView mTvTicket;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.iv_contribution_hiding_check)
    ImageView mIvContributionHidingCheck;
    @BindView(R.id.iv_anonymous_publish_check)
    ImageView mIvAnonymousPublishCheck;
    @BindView(R.id.tv_get_help)
    TextView mTvGetHelp;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_deadline)
    TextView mTvDeadLine;
    @BindView(R.id.tv_rmb_icon)
    TextView mTvRmbIcon;
    @BindView(R.id.iv_ticket_icon)
    ImageView mIvTicketIcon;
    @BindView(R.id.et_task_money)
    EditText mEtTaskMoney;
    @BindView(R.id.tv_increment_ticket)
    TextView mTvIncrementTicket;
    @BindView(R.id.et_task_manuscript_number)
    EditText mEtTaskManuscriptNumber;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    /**
     * Currency choice. Exactly one of this and mIsTicketSelect is true, because statusChange flips
     * both together. RMB starts selected.
     */
    private boolean mIsRmbSelect = true;
    private boolean mIsTicketSelect;
    private boolean mIsContributionHidingSelect;
    private boolean mIsAnonymousPublishSelect;
    /**
     * Upper bound in days for the deadline. onRangeChanged clamps mProgress to it and divides by
     * it to map a seek value to a pixel offset.
     */
    private static final int SEEK_BAR_MAX_PROGRESS = 20;
    //拖动条的宽度
    private int mSeekBarWidth;

    /**
     * Payment presenter, separate from mPresenter. It loads the user and verifies the pay
     * password, reporting through the listener set in initData.
     */
    private com.sw.selfpropelledboat.presenter.PaymentPresenter presenter;
    /**
     * User data from onGetUserSuccess. It is null until that arrives, and while it is null
     * onTickPayment does nothing.
     */
    private MineBean.DataBean mDataBean;
    private OrderDetailsDialog mDetailsDialog;
    /**
     * Deadline in days returned by getDeadline. It stays 1 if the seek bar is never moved.
     */
    private int mProgress = 1;
    private com.sw.selfpropelledboat.ui.widget.PayPasswordWindow mPayPasswordWindow;
    /**
     * Window attributes saved when the password window is shown, so onDismiss can restore them.
     */
    private WindowManager.LayoutParams mParams;
    /**
     * Set only after a correct pay password, and read through IsYanZheng.
     */
    private boolean mIsYanZheng=false;

    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_submit;
    }

    @Override
    protected void initView() {
        super.initView();
        presenter=new PaymentPresenter();
        mPresenter = new PublishTaskSubmitPresenter(this);
        mPresenter.attachView(this);
        // getSerializableExtra returns null when the "task" extra is absent, and getModel() is
        // called at once, so the extra is required.
        mTaskBean = (PublisTaskBean) getIntent().getSerializableExtra("task");
        // Model 1 makes mLlContainer visible. Any other model leaves it with its layout
        // visibility.
        if (mTaskBean.getModel() == 1) {
            mLlContainer.setVisibility(View.VISIBLE);
        }
        mTvRmb.setSelected(mIsRmbSelect);
        mToolbar.setNavigationOnClickListener(view -> finish());
        // All clickable controls share one listener that dispatches on view id.
        mTvPreview.setOnClickListener(mOnSafeClickListener);
        mTvRmb.setOnClickListener(mOnSafeClickListener);
        mTvTicket.setOnClickListener(mOnSafeClickListener);
        mIvContributionHidingCheck.setOnClickListener(mOnSafeClickListener);
        mIvAnonymousPublishCheck.setOnClickListener(mOnSafeClickListener);
        mTvGetHelp.setOnClickListener(mOnSafeClickListener);
        mBtnSubmit.setOnClickListener(mOnSafeClickListener);
        mSeekBar.setOnRangeChangedListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the user so that onTickPayment can compare the ticket balance. The result lands in
        // mDataBean.
        presenter.getUser(this);
        presenter.setLintener(new PaymentPresenter.PaymentLintener() {
            @Override
            public void onPayMentSuccess(boolean b) {
                // mIsYanZheng is set before submit runs again, so IsYanZheng already returns true
                // during that second call.
                if (b) {
                    mIsYanZheng=true;
                    mPresenter.submit();//提交信息
                    if (mIsTicketSelect){
                        mBtnSubmit.setClickable(false);
                        showToast("内容上传中，请稍后。");
                    }
                } else {
                    // A wrong password leaves mIsYanZheng unchanged and tells the window to show
                    // the failure.
                    com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast("支付密码错误，请重新输入");
                    mPayPasswordWindow.setVerifyFailure();//验证失败
                }
            }

            @Override
            public void onGetUserSuccess(MineBean.DataBean data) {
               mDataBean=data;
            }

            @Override
            public void onGoPayment() {
                showPayPasswordWindow();//显示支付密码窗口验证密码
            }
        });
        // The seek bar has no width until it is laid out, so the width is read on the first layout
        // pass. The listener then removes itself so later layouts don't repeat this. Until then
        // mSeekBarWidth is 0, and onRangeChanged clamps the label to offset 0.
        mSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mSeekBar.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        mSeekBarWidth = mSeekBar.getWidth();
                    }
                });

        mEtTaskManuscriptNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String number = mEtTaskManuscriptNumber.getText().toString();
                String money = mEtTaskMoney.getText().toString();
                // A lone dot is skipped because new BigDecimal(".") throws. Example: reward 12.5
                // and count 3 show 37.5, and an empty count shows 12.5 alone.
                if (!TextUtils.isEmpty(money) && !".".equals(money)) {
                   BigDecimal i=new BigDecimal(money);
                    if (!TextUtils.isEmpty(number)) {
                       Integer j=Integer.valueOf(number);
                        mTvAllMoney.setText(i.multiply(new BigDecimal(j)).toPlainString());
                    } else {
                        mTvAllMoney.setText(""+i);
                    }
                }
            }
        });
        // Caps the reward at six characters. MoneyValueFilter(1) runs first in the filter chain.
        mEtTaskMoney.setFilters(new InputFilter[]{new MoneyValueFilter(1), new InputFilter.LengthFilter(6)});
        mEtTaskMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the count watcher, so editing either field updates the total. Here an
                // empty reward clears the total.
                String number = mEtTaskManuscriptNumber.getText().toString();
                String money = mEtTaskMoney.getText().toString();
                // While the count is empty nothing is written, so the total keeps its last value.
                if (!TextUtils.isEmpty(number)) {
                    Integer i=Integer.valueOf(number);
                    if(!TextUtils.isEmpty(money) && !".".equals(money)){

                        BigDecimal j=new BigDecimal(money);

                        mTvAllMoney.setText(j.multiply(new BigDecimal(i)).toPlainString());
                    }else{
                        mTvAllMoney.setText("");
                    }
                }
            }
        });
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.iv_anonymous_publish_check:
                    // Each option toggles its flag and check image, then incrementMoney recomputes
                    // the fee from both flags.
                    mIsAnonymousPublishSelect = !mIsAnonymousPublishSelect;
                    mIvAnonymousPublishCheck.setImageResource(mIsAnonymousPublishSelect ? R.drawable.check_on : R.drawable.check_no);
                    incrementMoney();
                    break;
                case R.id.iv_contribution_hiding_check:
                    mIsContributionHidingSelect = !mIsContributionHidingSelect;
                    mIvContributionHidingCheck.setImageResource(mIsContributionHidingSelect ? R.drawable.check_on : R.drawable.check_no);
                    incrementMoney();
                    break;
                case R.id.tv_get_help:
                    // Opens help details for entry 28 through HelpListPresenter.
                    HelpListPresenter.startHelpDetails(PublishTaskSubmitActivity.this, 28);
                    break;
                case R.id.tv_preview:
                    mPresenter.preview();
                    break;
                case R.id.tv_rmb:
                    // Clicking the currency that is already selected returns early, so
                    // statusChange only ever switches to the other one.
                    if (mIsRmbSelect) {
                        return;
                    }
                    statusChange();
                    break;
                case R.id.tv_ticket:
                    if (mIsTicketSelect) {
                        return;
                    }
                    statusChange();
                    break;
                // For RMB the button is disabled straight away. For tickets it is disabled only
                // after the password succeeds, in onPayMentSuccess. onFailure and the input
                // checks enable it again.
                case R.id.btn_submit:
                    if (!mIsTicketSelect){
                        mBtnSubmit.setClickable(false);
                        ToastUtils.showLong("内容上传中，请稍后。");
                    }
                    mPresenter.submit();
                    break;
            }
        }
    };

    /**
     * 附加费用：稿件隐藏500，匿名发布50，两者都选550
     */
    private int mIncrementMoney;

    /**
     * Derives the fee only from the two flags, so it must run after either flag changes.
     * getIncrementMoney reports the last value computed here, which is 0 before any toggle.
     */
    private void incrementMoney() {
        if (!mIsContributionHidingSelect && !mIsAnonymousPublishSelect) {
            mIncrementMoney = 0;
        } else if (mIsContributionHidingSelect && mIsAnonymousPublishSelect) {
            mIncrementMoney = 550;
        } else if (mIsContributionHidingSelect) {
            mIncrementMoney = 500;
        } else {
            mIncrementMoney = 50;
        }
        mTvIncrementTicket.setText(String.valueOf(mIncrementMoney));
    }

    /**
     * Flips both currency flags together, which keeps them opposite. It then syncs the selected
     * state, the currency icons and the reward text colour, with one colour per currency.
     */
    private void statusChange() {
        mIsRmbSelect = !mIsRmbSelect;
        mIsTicketSelect = !mIsTicketSelect;
        mTvRmb.setSelected(mIsRmbSelect);
        mTvTicket.setSelected(mIsTicketSelect);
        mTvRmbIcon.setVisibility(mIsRmbSelect ? View.VISIBLE : View.GONE);
        mIvTicketIcon.setVisibility(mIsTicketSelect ? View.VISIBLE : View.GONE);
        mEtTaskMoney.setTextColor(mIsRmbSelect ? getResources().getColor(R.color.color_F02222) : getResources().getColor(R.color.color_3E7AF2));
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // A left value of exactly 1 pins the deadline to 1 day.
        if (leftValue == 1f) {
            mTvDeadLine.setText(getString(R.string.day_zero));
            mProgress = 1;
        } else {
            // Any other value rounds up from half a step. For example, 3.2 gives round(3.7) = 4,
            // 3.0 gives round(3.5) = 4, and 1.01 gives 2.
            mProgress = Math.round(leftValue + 0.5f);
        }
        if (mProgress > SEEK_BAR_MAX_PROGRESS) {
            mProgress = SEEK_BAR_MAX_PROGRESS;
        }
        mTvDeadLine.setText(String.format("%s%s", mProgress, getString(R.string.day_label)));
        // Centres the label over the thumb. Example: a 400 px bar, value 10 and a 40 px label give
        // 10/20*400 - 20 = 180. The lines below keep the label within 0 and barWidth - labelWidth.
        float offset = (leftValue / SEEK_BAR_MAX_PROGRESS) * mSeekBarWidth - mTvDeadLine.getWidth() * 0.5f;
        if (offset < 0) {
            offset = 0;
        } else {
            if (offset > mSeekBarWidth - mTvDeadLine.getWidth()) {
                offset = mSeekBarWidth - mTvDeadLine.getWidth();
            }
        }
        mTvDeadLine.setTranslationX(offset);
    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public String getTaskMoney() {
        // Trimmed reward text, which is empty when nothing was entered.
        return mEtTaskMoney.getText().toString().trim();
    }

    @Override
    public String getIncrementMoney() {
        return String.valueOf(mIncrementMoney);
    }

    /**
     * Task read from the intent in initView.
     */
    PublisTaskBean mTaskBean;
    @Override
    public PublisTaskBean getTaskBean() {
        return mTaskBean;
    }

    @Override
    public int gethasHide() {
        // Both options are reported as 1 when selected and 0 otherwise.
        return mIsContributionHidingSelect ? 1 : 0;
    }

    @Override
    public int gethasAnonymous() {
        return mIsAnonymousPublishSelect ? 1 : 0;
    }

    @Override
    public String getItemNumber() {
        // Untrimmed, unlike getTaskMoney.
        return mEtTaskManuscriptNumber.getText().toString();
    }

    @Override
    public int getCurrencyType() {
        // Returns 0 for RMB and 1 for tickets, with 0 as the fallback.
        if (mIsRmbSelect) {
            return 0;
        } else if (mIsTicketSelect) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getDeadline() {
        //根据最后选择的进度来获取最后一天
        return mProgress;
    }

    @Override
    public boolean IsYanZheng() {
        return mIsYanZheng;
    }

    @Override
    public void onMoneyRewardEmpty() {
        mBtnSubmit.setClickable(true);
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_money_reward));
    }

    @Override
    public void onDeadlineEmpty() {
        mBtnSubmit.setClickable(true);
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_deadline));
    }
    @Override
    public void onMoneyRewardError() {
        mBtnSubmit.setClickable(true);
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_right_money));
    }

    @Override
    public void onRewardError() {
        mBtnSubmit.setClickable(true);
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_right_money_reward));

    }

    @Override
    public void onPieceCountError() {
        mBtnSubmit.setClickable(true);
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_count));
    }

    @Override
    public void onFailure(String message) {
        showToast(message);
        mBtnSubmit.setClickable(true);
    }


    @Override
    public void onSuccess(String message, Double total,int id) {
        // For tickets, opens the success screen with the returned id and closes this screen. For
        // RMB, parses the reward text as a double and opens the trusteeship screen. It passes
        // total's integer part under "id" and the id argument under "currencyType", and this
        // screen stays open.
        showToast(message);
        if (mIsTicketSelect){
            Intent intent=new Intent(mContext, AddDelaySuccessActivity.class);
            intent.putExtra("type","赏金托管");
            intent.putExtra("id",id);
            startActivity(intent);
            finish();
        }else{
            Intent intent=new Intent(mContext, TrusteeshipMoneyRewardActivity.class);
            String price=mEtTaskMoney.getText().toString().trim();
            double money=Double.valueOf(price);
            int newId=total.intValue();
            intent.putExtra("price",money);
            intent.putExtra("id",newId);
            intent.putExtra("currencyType",id);
            startActivity(intent);
        }

    }
    //支付
    @Override
    public void onTickPayment(Double price) {
        // Does nothing until the user has loaded. Example: a balance of 30 against a price of 50
        // opens the recharge dialog. A balance of 50 or more goes on to
        // PaymentPresenter.setPassWord.
        if (mDataBean!=null){
            if (mDataBean.getBoatTicketNumber()<price){
                onTickBuZhu();
            }else{
                presenter.setPassWord(this);
            }
        }

    }
    public void onTickBuZhu() {
        // A new dialog is built on each call. The positive button opens recharge, and both buttons
        // dismiss the dialog.
        this.mDetailsDialog = new OrderDetailsDialog(this, "船票不足，是否去充值？", "去充值");
        this.mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            public void positiveClick() {
                PublishTaskSubmitActivity.this.startActivity(new Intent(PublishTaskSubmitActivity.this, TickeRechargeActivity.class));
                PublishTaskSubmitActivity.this.mDetailsDialog.dismiss();
            }

            public void negativeClick() {
                PublishTaskSubmitActivity.this.mDetailsDialog.dismiss();
            }
        });
        this.mDetailsDialog.show();
    }

    /**
     * 显示验证密码弹窗
     */
    private void showPayPasswordWindow() {
        // The window is created once and keeps its dismiss listener, while the password listener
        // is set again on every show.
        if (mPayPasswordWindow ==  null) {
            mPayPasswordWindow = new com.sw.selfpropelledboat.ui.widget.PayPasswordWindow(mContext);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(mBtnSubmit, Gravity.BOTTOM,0,0);//显示输入密码popupWindow
        // Dims the activity to 0.6 alpha while the window is open. onDismiss restores it using the
        // mParams captured here.
        mParams = getWindow().getAttributes();
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mPayPasswordWindow.setTouchable(true);
        mPayPasswordWindow.update();
    }

    /**
     * 编码请求头信息
     */
    private static String encodeHeadInfo(String headerInfo) {
        StringBuffer sb = new StringBuffer();
        int len = headerInfo.length();
        char ch;
        for (int k = 0; k < len; k++) {
            ch = headerInfo.charAt(k);
            if (ch > 31 && ch < 127) {//ASCII可见字符才能在header中传输
                sb.append(ch);
            } else {
                //非ASCII字符则进行编码
                sb.append(String.format("\\u%04x", (int) ch));
            }
        }
        return sb.toString();

    }
    @Override
    public void onDismiss() {
        // Undoes the dimming applied in showPayPasswordWindow.
        mParams.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    /**
     * 确认按钮点击
     */
    @Override
    public void verify(String psw) {
        // The result comes back through onPayMentSuccess in the listener set in initData.
        presenter.verifyPassword(psw,this);
    }

    /**
     * 忘记密码点击
     */
    @Override
    public void onForgetPassWord() {
        startActivity(new Intent(this, ForgetPassWordActivity.class));
    }
}
