/*
 * Screen for editing an already published task's payment settings: it reads the task bean and the
 * original task details from the launching intent, then pre-fills the price, currency choice and
 * hide/anonymous options. It is the view for UpdateTaskSubmitPresenter, which on submit pulls
 * values through the getters below and answers through the validation, failure, success and
 * ticket-payment callbacks. A second presenter, PaymentPresenter, loads the user profile (ticket
 * balance) and checks the pay password; a correct password sets mIsYanZheng and calls submit
 * again. The flags mIsRmbSelect, mIsTicketSelect, mIncrementMoney and mProgress are the shared
 * state those getters read. initView must run before initData, because initData uses data,
 * mPresenter and presenter, which initView sets.
 */
package com.sw.selfpropelledboat.ui.activity.home.update;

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

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.bean.PublisTaskBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.contract.IUpdateTaskSubmitContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PaymentPresenter;
import com.sw.selfpropelledboat.presenter.update.UpdateTaskSubmitPresenter;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.home.TrusteeshipMoneyRewardActivity;
import com.sw.selfpropelledboat.ui.activity.mine.TickeRechargeActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.AddDelaySuccessActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.MoneyValueFilter;

/**
 * 描述: 修改任务提交
 */
public class UpdateTaskSubmitActivity extends BaseActivity<UpdateTaskSubmitPresenter> implements OnRangeChangedListener, IUpdateTaskSubmitContract.IUpdateTaskSubmitView, PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    @BindView(R.id.tv_ticket)
    TextView mTvTicket;
    @BindView(R.id.et_task_money)
    EditText mEtTaskMoney;
    @BindView(R.id.tv_rmb_icon)
    TextView mTvRmbIcon;
    @BindView(R.id.iv_ticket_icon)
    ImageView mIvTicketIcon;
    /**
     * Made visible only when the task bean's model is 1; otherwise it keeps whatever visibility
     * the layout gives it.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.iv_contribution_hiding_check)
    ImageView mIvContributionHidingCheck;
    @BindView(R.id.iv_anonymous_publish_check)
    ImageView mIvAnonymousPublishCheck;
    @BindView(R.id.seek_bar)
    RangeSeekBar mSeekBar;
    /**
     * Day label that onRangeChanged rewrites and slides horizontally to follow the seek bar thumb.
     */
    @BindView(R.id.tv_deadline)
    TextView mTvDeadLine;
    @BindView(R.id.tv_get_help)
    TextView mTvGetHelp;

    /**
     * 是否选中人民币
     */
    private boolean mIsRmbSelect = true;
    /**
     * 是否选中船票
     */
    private boolean mIsTicketSelect;
    /**
     * 是否匿名发布
     */
    private boolean mIsAnonymousPublishSelect;
    /**
     * 是否贡献隐藏
     */
    private boolean mIsContributionHidingSelect;
    /**
     * 最大进度
     */
    private static final int SEEK_BAR_MAX_PROGRESS = 20;
    /**
     * 当前进度
     */
    private int mProgress = 1;
    /**
     * 增值货币
     */
    private int mIncrementMoney;
    /**
     * 密码窗口
     */
    private PayPasswordWindow mPayPasswordWindow;
    /**
     * 透明度
     */
    private WindowManager.LayoutParams mParams;
    /**
     * Task object from the "task" extra; its sort and item names are replaced from data, and the
     * presenter gets it through getTaskBean.
     */
    PublisTaskBean mTaskBean;
    /**
     * Measured once after the first layout pass; it is 0 before then, so any earlier
     * onRangeChanged positions the label with a zero width.
     */
    private int mSeekBarWidth;
    /**
     * Separate from mPresenter; it only loads the user profile and verifies the pay password.
     */
    private PaymentPresenter presenter;
    /**
     * Null until onGetUserSuccess fires; while null, onTickPayment does nothing.
     */
    private MineBean.DataBean mDataBean;
    /**
     * 稿件数量加总金额
     */
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    /**
     * 稿件件数
     */
    @BindView(R.id.et_task_manuscript_number)
    EditText mEtTaskManuscriptNumber;
    /**
     * Becomes true only after PaymentPresenter reports a correct password, and is handed to the
     * submit presenter through IsYanZheng.
     */
    private boolean mIsYanZheng = false;
    /**
     * Original task details from the "data" extra: the source of the starting price, currency
     * type, hide/anonymous flags and the id sent back on submit.
     */
    TaskDetailsBean.DataBean data;
    @BindView(R.id.tv_increment_ticket)
    TextView mTvIncrementTicket;
    /**
     * Recharge prompt; a new instance replaces this one each time onTickBuZhu runs.
     */
    private OrderDetailsDialog mDetailsDialog;

    @Override
    protected void initView() {
        super.initView();
        presenter = new PaymentPresenter();
        mPresenter = new UpdateTaskSubmitPresenter(this);
        mPresenter.attachView(this);
        Intent intent = getIntent();
        mTvTitle.setText("修改任务");
        // Both extras are read without checks; a missing "task" or "data" extra ends in a
        // NullPointerException on the next lines.
        mTaskBean = (PublisTaskBean) intent.getSerializableExtra("task");
        data = (TaskDetailsBean.DataBean) intent.getSerializableExtra("data");
        mTaskBean.setSortName(data.getSortName());
        mTaskBean.setItemName(data.getItemName());
        if (mTaskBean.getModel() == 1) {
            mLlContainer.setVisibility(View.VISIBLE);

        }
        // RMB starts selected from the field default; initData may flip it to match the original
        // task.
        mTvRmb.setSelected(mIsRmbSelect);
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // Every clickable view shares one listener, which switches on the view id.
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
        // The profile arrives asynchronously in onGetUserSuccess, so mDataBean can still be null
        // when the first submit runs.
        presenter.getUser(this);  //调用获取个人信息的借口
        presenter.setLintener(new PaymentPresenter.PaymentLintener() {
            @Override
            public void onGoPayment() {

            }

            @Override
            public void onGetUserSuccess(MineBean.DataBean bean) {
                mDataBean = bean;
            }

            @Override
            public void onPayMentSuccess(boolean isSuccess) {

                // After a correct password, the verified flag is set before submit is called
                // again, so the second submit sees IsYanZheng true.
                if (isSuccess) {
                    mIsYanZheng = true;
                    mPresenter.submit();
                    // This path locks the button only for ticket payments, and the submit-button
                    // handler locks it only for RMB, so each currency gets locked once per
                    // attempt.
                    if (mIsTicketSelect) {
                        //////////////////////////////////////防止重复提交/////////////////////////////////////////
                        mBtnSubmit.setClickable(false);
                        showToast("内容上传中，请稍后。");
                        /////////////////////////////////////防止重复提交//////////////////////////////////////////
                    }
                } else {
                    // On a wrong password mIsYanZheng stays false, and the open password window is
                    // told that verification failed so it can take new input.
                    com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast("支付密码错误，请重新输入");
                    mPayPasswordWindow.setVerifyFailure();
                }
            }
        });

        // Width is known only after layout; the listener removes itself first so the width is read
        // a single time.
        mSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mSeekBarWidth = mSeekBar.getWidth();
            }
        });
        // Total equals price times piece count, e.g. price "12.5" and count "3" give 37.5; an
        // empty count shows the price alone, and an empty price or a lone "." leaves the total
        // unchanged.
        mEtTaskManuscriptNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = mEtTaskManuscriptNumber.getText().toString();
                String money = mEtTaskMoney.getText().toString();
                if (!TextUtils.isEmpty(money) && !".".equals(money)) {
                    Double moneyNum = Double.valueOf(money);
                    if (!TextUtils.isEmpty(number)) {
                        // Integer.valueOf throws on text that is not an int, so this relies on the
                        // field accepting only digits.
                        Integer numberInt = Integer.valueOf(number);
                        mTvAllMoney.setText("" + (moneyNum * numberInt));
                    } else {
                        mTvAllMoney.setText("" + moneyNum);
                    }

                }

            }
        });
        // The length filter caps the price text at 6 characters, in addition to
        // MoneyValueFilter(1).
        mEtTaskMoney.setFilters(new InputFilter[]{new MoneyValueFilter(1), new InputFilter.LengthFilter(6)});
        mEtTaskMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Unlike the count watcher, this one updates only when a count is present: it shows
            // count times price, or clears the total when the price is empty or ".".
            @Override
            public void afterTextChanged(Editable s) {
                String num = mEtTaskManuscriptNumber.getText().toString();
                String money = mEtTaskMoney.getText().toString();

                if (!TextUtils.isEmpty(num)) {
                    Integer number = Integer.valueOf(num);
                    if (!TextUtils.isEmpty(money) && !".".equals(money)) {
                        Double moneyNum = Double.valueOf(money);
                        mTvAllMoney.setText("" + (number * moneyNum));
                    } else {
                        mTvAllMoney.setText("");
                    }

                }
            }
        });
        // Setting the text fires the price watcher registered above, so the total is filled in at
        // once if a count is already present.
        mEtTaskMoney.setText("" + data.getPrice());
        //按原任务的货币类型切换选中状态
        if (data.getCurrencyType() == 0) {
            if (!mIsRmbSelect) {
                statusChange();
            }
        } else {
            if (!mIsTicketSelect) {
                statusChange();
            }
        }
        //贡献隐藏1:勾选 0:不勾选
        if (data.getHasHide() == 1) {
            mIsContributionHidingSelect = true;
            mIvContributionHidingCheck.setImageResource(mIsContributionHidingSelect ? R.drawable.check_on : R.drawable.check_no);
            incrementMoney();
        }
        //匿名发布 是否匿名， 0代表不匿名，1代表匿名
        if (data.getHasAnonymous() == 1) {
            mIsAnonymousPublishSelect = true;
            mIvAnonymousPublishCheck.setImageResource(mIsAnonymousPublishSelect ? R.drawable.check_on : R.drawable.check_no);
            incrementMoney();
        }
    }

    /**
     * Fixed fee per option: both selected 550 (500 + 50), hiding only 500, anonymous only 50,
     * neither 0. The value is shown in mTvIncrementTicket and reported by getIncrementMoney.
     */
    private void incrementMoney() {
        if (mIsContributionHidingSelect || mIsAnonymousPublishSelect) {
            if (mIsContributionHidingSelect && mIsAnonymousPublishSelect) {
                mIncrementMoney = 550;
            } else if (mIsContributionHidingSelect) {
                mIncrementMoney = 500;
            } else {
                mIncrementMoney = 50;
            }

        } else {
            mIncrementMoney = 0;
        }
        mTvIncrementTicket.setText(String.valueOf(mIncrementMoney));
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_preview:
                    mPresenter.preview();
                    break;
                // The currency cannot be changed while editing; the tap only shows a toast and
                // leaves both flags as they are.
                case R.id.tv_rmb:
                case R.id.tv_ticket:
                    com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast("只能修改任务的内容哦～");
                    break;
                case R.id.iv_contribution_hiding_check:
                    mIsContributionHidingSelect = !mIsContributionHidingSelect;
                    mIvContributionHidingCheck.setImageResource(mIsContributionHidingSelect ? R.drawable.check_on : R.drawable.check_no);
                    incrementMoney();
                    break;
                case R.id.iv_anonymous_publish_check:
                    mIsAnonymousPublishSelect = !mIsAnonymousPublishSelect;
                    mIvAnonymousPublishCheck.setImageResource(mIsAnonymousPublishSelect ? R.drawable.check_on : R.drawable.check_no);
                    incrementMoney();
                    break;
                case R.id.tv_get_help:
                    //获取询问板求助内容
                    HelpListPresenter.startHelpDetails(UpdateTaskSubmitActivity.this, 28);
                    break;
                // The presenter reads every field through the getters below. For RMB the button is
                // locked here and unlocked again only by onFailure.
                case R.id.btn_submit://提交
                    mPresenter.submit();
                    if (!mIsTicketSelect) {
                        //////////////////////////////////////防止重复提交/////////////////////////////////////////
                        mBtnSubmit.setClickable(false);
                        ToastUtils.showLong("内容上传中，请稍后。");
                        /////////////////////////////////////防止重复提交//////////////////////////////////////////
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Flipping both flags together keeps exactly one selected, because they start opposite
     * (true/false). Selection state, currency icon and price text color all follow the new flags.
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
    protected int getResLayout() {
        return R.layout.activity_publish_submit;
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        // Slider value 1 maps to day 1; any other value becomes round(value + 0.5), so 3.2 gives
        // round(3.7) = 4 and 3.0 gives round(3.5) = 4. The result is then capped at 20.
        if (leftValue == 1) {
            mTvDeadLine.setText(getString(R.string.day_zero));
            mProgress = 1;
        } else {
            float f = 0.5f;
            mProgress = Math.round(leftValue + f);
        }
        if (mProgress > SEEK_BAR_MAX_PROGRESS) {
            mProgress = SEEK_BAR_MAX_PROGRESS;

        }
        mTvDeadLine.setText(String.format("%s%s", mProgress, getString(R.string.day_label)));
        // Centers the label over the thumb, treating leftValue as a share of
        // SEEK_BAR_MAX_PROGRESS. With width 400, value 10 and label width 60: 10/20*400 - 30 =
        // 170. The result is clamped to [0, width - labelWidth] so the label stays inside the bar.
        float translationX = leftValue / SEEK_BAR_MAX_PROGRESS * mSeekBarWidth - mTvDeadLine.getWidth() * 0.5f;
        if (translationX < 0) {
            translationX = 0;
        } else if (translationX > mSeekBarWidth - mTvDeadLine.getWidth()) {
            translationX = mSeekBarWidth - mTvDeadLine.getWidth();
        }
        mTvDeadLine.setTranslationX(translationX);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isFromUser) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isFromUser) {

    }

    /**
     * Trimmed so surrounding spaces do not reach the presenter's number checks.
     */
    @Override
    public String getTaskMoney() {
        return mEtTaskMoney.getText().toString().trim();
    }

    @Override
    public String getIncrementMoney() {
        return String.valueOf(mIncrementMoney);
    }

    @Override
    public PublisTaskBean getTaskBean() {
        return mTaskBean;
    }

    /**
     * Reported as 1 when hiding is selected and 0 when not, the same encoding that getHasHide uses
     * in data.
     */
    @Override
    public int gethasHide() {
        return mIsContributionHidingSelect ? 1 : 0;
    }

    @Override
    public int gethasAnonymous() {
        return mIsAnonymousPublishSelect ? 1 : 0;
    }

    /**
     * Raw, untrimmed text of the piece-count field; it may be empty.
     */
    @Override
    public String getItemNumber() {
        return mEtTaskManuscriptNumber.getText().toString();
    }

    /**
     * 0 for RMB, 1 for ticket; the final branch also returns 0 if neither flag were set.
     */
    @Override
    public int getCurrencyType() {
        if (mIsRmbSelect) {
            return 0;
        } else if (mIsTicketSelect) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Stays 1 until the user moves the seek bar.
     */
    @Override
    public int getDeadline() {
        return mProgress;
    }

    /**
     * Integer.valueOf converts the detail id to an int for the update request.
     */
    @Override
    public int getId() {
        return Integer.valueOf(data.getId());
    }

    @Override
    public boolean IsYanZheng() {
        return mIsYanZheng;
    }

    /**
     * Validation callbacks from the presenter; each shows one string resource as a toast.
     */
    @Override
    public void onMoneyRewardEmpty() {
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_money_reward));
    }

    @Override
    public void onDeadlineEmpty() {
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_deadline));
    }

    @Override
    public void onMoneyRewardError() {
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_right_money));
    }

    @Override
    public void onRewardError() {
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_right_money_reward));
    }

    @Override
    public void onPieceCountError() {
        com.sw.selfpropelledboat.utils.ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_count));
    }

    /**
     * Unlocks the submit button after a failed submission so the user can retry.
     */
    @Override
    public void onFailure(String msg) {
        showToast(msg);
        //////////////////////////////////////防止重复提交/////////////////////////////////////////
        mBtnSubmit.setClickable(true);
        /////////////////////////////////////防止重复提交//////////////////////////////////////////
    }

    /**
     * The parameters mean different things per branch. For ticket, result is passed as the id and
     * this screen closes. For RMB, the price is parsed again from the field, moneyReward is cut to
     * an int and used as the id, result is passed as currencyType, and this screen stays open.
     */
    @Override
    public void onSuccess(String msg, Double moneyReward, int result) {
        showToast(msg);
        if (mIsTicketSelect) {//船票发布
            Intent intent = new Intent(mContext, AddDelaySuccessActivity.class);
            intent.putExtra("type", "赏金托管");
            intent.putExtra("id", result);
            startActivity(intent);
            finish();
        } else {
            //人民币
            Intent intent = new Intent(mContext, TrusteeshipMoneyRewardActivity.class);//托管发布页面
            String moneyRewardString = mEtTaskMoney.getText().toString().trim();
            int mId = moneyReward.intValue();
            intent.putExtra("price", Double.valueOf(moneyRewardString));
            intent.putExtra("id", mId);
            intent.putExtra("currencyType", result);
            startActivity(intent);
        }

    }

    /**
     * A balance below the reward opens the recharge prompt; an equal or higher balance asks for
     * the pay password. If the profile has not loaded yet, nothing happens.
     */
    @Override
    public void onTickPayment(Double moneyReward) {
        if (mDataBean != null) {
            if (mDataBean.getBoatTicketNumber() < moneyReward) {
                onTickBuZhu();//去充值
            } else {
                showPayPasswordWindow();//输入密码
            }
        }

    }

    /**
     * The positive button opens the recharge screen, and both buttons dismiss the dialog.
     */
    public void onTickBuZhu() {
        mDetailsDialog = new OrderDetailsDialog(this, "船票不足，是否去充值？", "去充值");
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                startActivity(new Intent(UpdateTaskSubmitActivity.this, TickeRechargeActivity.class));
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
     * The window is created once and its dismiss listener registered once, while the password
     * listener is set on every call. The activity is dimmed to alpha 0.6, and mParams is kept for
     * onDismiss to restore.
     */
    private void showPayPasswordWindow() {
        if (mPayPasswordWindow == null) {
            mPayPasswordWindow = new PayPasswordWindow(mContext);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(mBtnSubmit, Gravity.BOTTOM, 0, 0);
        mParams = getWindow().getAttributes();
        mParams.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
        mPayPasswordWindow.setTouchable(true);
        mPayPasswordWindow.update();
    }

    private static String encodeHeadInfo(String headInfo) {
        StringBuffer sb = new StringBuffer();
        int len = headInfo.length();
        for (int i = 0; i < len; i++) {
            char c = headInfo.charAt(i);
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", Integer.valueOf(c)));
            }
        }
        return sb.toString();
    }

    /**
     * Undoes the dimming from showPayPasswordWindow. It uses the mParams saved there, so it
     * assumes that method ran first.
     */
    @Override
    public void onDismiss() {
        mParams.alpha = 1;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(mParams);
    }

    /**
     * The result comes back asynchronously in onPayMentSuccess, which either resubmits or reports
     * a wrong password.
     */
    @Override
    public void verify(String password) {
        presenter.verifyPassword(password, this);
    }

    @Override
    public void onForgetPassWord() {
        startActivity(new Intent(this, ForgetPassWordActivity.class));
    }


}
