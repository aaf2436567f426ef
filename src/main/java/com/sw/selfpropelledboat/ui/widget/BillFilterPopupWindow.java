/*
 * Side-panel popup that filters a bill list by direction (income or expense) and by one
 * transaction category. Every tap, including reset, filter and close, goes through one listener
 * that switches on the view id. It flips the boolean for the tapped option, clears the competing
 * flags and refreshes the selected state of the views. The current choice is reduced to two
 * integers, budget and tag, which the filter button hands to IBillFilterListener.onFilter before
 * dismissing. Selections live on the window instance, so reopening the same instance shows the
 * previous choice unless reset was used.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.utils.ScreenUtils;

/**
 * @Description : 账单筛选
 */
public class BillFilterPopupWindow extends PopupWindow {

    private Context mContext;
    private TextView mTvOnlyLookIncome;//只看收入
    private TextView mTvOnlyLookExpenditure;//只看支出
    private TextView mTvRecharge;//充值
    private TextView mTvTask;//任务
    private TextView mTvTicketDividend;//共享派红
    private TextView mTvNewcomerTaskReward;//新人任务派发
    private TextView mTvWithdraw;//提现
    private TextView mTvService;//服务费
    private TextView mTvReward;//悬赏
    private TextView mTvBeiReward;//被悬赏
    private TextView mTvOhter;//其他

    /**
     * Direction flags; at most one is true, because the income and expense cases each clear the
     * other when turning on.
     */
    private boolean mIsOnlyLookIncome; //只看收入
    private boolean mIsOnlyLookExpenditure; //只看支出

    /**
     * Category flags; each category case clears all the others when it turns its own on, so at
     * most one is true at a time.
     */
    private boolean mIsRecharge;//充值
    private boolean mIsTask;//任务
    private boolean mIsTicketReward;//共享派红
    private boolean mIsNewcomerReward;//新人任务派红
    private boolean mIsWithdraw;//提现
    private boolean mIsService;//服务费
    private boolean mIsReward;// 悬赏
    private boolean mIsBeiReward;// 被悬赏
    private boolean mIsOhter;// 其他

    /**
     * Direction code sent to onFilter: 0 means income only, 1 means expense only, 2 means neither
     * is chosen.
     */
    private int budget = 2;
    /**
     * Category code sent to onFilter; 10 means no category is chosen, and the other values are set
     * in the click listener's cases.
     */
    private int tag = 10;
    private IBillFilterListener mListener;

    public BillFilterPopupWindow(Context context) {
        this(context, null);
    }

    public BillFilterPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.TaskFilterStyle);
        this.setBackgroundDrawable(new ColorDrawable());
        // Width is 80% of the screen width, truncated to an int; for example, 1080 px gives 864.
        // Height fills the parent, and clipping is off so the window may extend past the screen
        // bounds.
        this.setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.8));
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View conentView = LayoutInflater.from(mContext).inflate(R.layout.pop_bill_filter, null);
        setContentView(conentView);

        mTvOnlyLookIncome = (TextView) conentView.findViewById(R.id.tv_only_look_income);
        mTvOnlyLookExpenditure = (TextView) conentView.findViewById(R.id.tv_only_look_expenditure);
        mTvRecharge = (TextView) conentView.findViewById(R.id.tv_recharge);
        mTvTask = (TextView) conentView.findViewById(R.id.tv_task);
        mTvTicketDividend = (TextView) conentView.findViewById(R.id.tv_ticket_dividend);
        mTvNewcomerTaskReward = (TextView) conentView.findViewById(R.id.tv_newcomer_task_reward);
        mTvWithdraw = (TextView) conentView.findViewById(R.id.tv_withdraw);
        mTvService = (TextView) conentView.findViewById(R.id.tv_service);
        mTvReward = (TextView) conentView.findViewById(R.id.tv_reward);
        mTvBeiReward = (TextView) conentView.findViewById(R.id.tv_beireward);
        mTvOhter = (TextView) conentView.findViewById(R.id.tv_other);

        // Reset, filter and close only need the shared click listener attached, so they are kept
        // as locals rather than fields.
        TextView mTvReset = (TextView) conentView.findViewById(R.id.tv_reset);
        TextView mTvFilter = (TextView) conentView.findViewById(R.id.tv_filter);
        ImageView mIvCancel = (ImageView) conentView.findViewById(R.id.iv_cancel);

        // Every clickable view shares one listener, and dispatch happens on the view id inside it.
        // The field initializer runs before the constructor body, so the listener already exists
        // here.
        mTvOnlyLookIncome.setOnClickListener(mOnSafeClickListener);
        mTvOnlyLookExpenditure.setOnClickListener(mOnSafeClickListener);
        mTvTask.setOnClickListener(mOnSafeClickListener);
        mTvRecharge.setOnClickListener(mOnSafeClickListener);
        mTvTicketDividend.setOnClickListener(mOnSafeClickListener);
        mTvNewcomerTaskReward.setOnClickListener(mOnSafeClickListener);
        mTvWithdraw.setOnClickListener(mOnSafeClickListener);
        mTvService.setOnClickListener(mOnSafeClickListener);
        mTvReward.setOnClickListener(mOnSafeClickListener);
        mTvOhter.setOnClickListener(mOnSafeClickListener);
        mTvBeiReward.setOnClickListener(mOnSafeClickListener);
        mTvReset.setOnClickListener(mOnSafeClickListener);
        mTvFilter.setOnClickListener(mOnSafeClickListener);
        mIvCancel.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * Pushes the nine category flags onto their views. The two direction views are updated in
     * their own cases instead.
     */
    private void setShy() {
        mTvRecharge.setSelected(mIsRecharge);
        mTvReward.setSelected(mIsReward);
        mTvService.setSelected(mIsService);
        mTvWithdraw.setSelected(mIsWithdraw);
        mTvNewcomerTaskReward.setSelected(mIsNewcomerReward);
        mTvTicketDividend.setSelected(mIsTicketReward);
        mTvTask.setSelected(mIsTask);
        mTvBeiReward.setSelected(mIsBeiReward);
        mTvOhter.setSelected(mIsOhter);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                // Categories are single-choice: turning one on clears the others and sets tag to
                // its code (recharge 1, withdraw 2, task 3, service 4, ticket dividend 5, reward 6
                // or 7, rewarded 7, newcomer 8, other 9).
                case R.id.tv_newcomer_task_reward:
                    // A second tap on a selected category turns it off and leaves tag at 10, so no
                    // category is sent. The same pattern repeats in every category case below.
                    mIsNewcomerReward = !mIsNewcomerReward;
                    tag = 10;
                    if (mIsNewcomerReward) {
                        mIsRecharge = false;
                        mIsTask = false;
                        mIsTicketReward = false;
                        mIsWithdraw = false;
                        mIsService = false;
                        mIsReward = false;
                        mIsBeiReward = false;
                        mIsOhter = false;
                        tag = 8;
                    }
                    setShy();
                    break;
                case R.id.tv_only_look_expenditure:
                    // Choosing expense clears income and sets budget to 1; tapping it again
                    // returns budget to 2.
                    mIsOnlyLookExpenditure = !mIsOnlyLookExpenditure;
                    budget = 2;
                    if (mIsOnlyLookExpenditure) {
                        mIsOnlyLookIncome = false;
                        mTvOnlyLookIncome.setSelected(mIsOnlyLookIncome);
                        budget = 1;
                    }
                    mTvOnlyLookExpenditure.setSelected(mIsOnlyLookExpenditure);
                    break;
                case R.id.tv_only_look_income:
                    // Mirrors the expense case: choosing income gives budget 0 and clears expense.
                    mIsOnlyLookIncome = !mIsOnlyLookIncome;
                    budget = 2;
                    if (mIsOnlyLookIncome) {
                        mIsOnlyLookExpenditure = false;
                        mTvOnlyLookExpenditure.setSelected(mIsOnlyLookExpenditure);
                        budget = 0;
                    }
                    mTvOnlyLookIncome.setSelected(mIsOnlyLookIncome);
                    break;
                case R.id.tv_recharge:
                    mIsRecharge = !mIsRecharge;
                    tag = 10;
                    if (mIsRecharge) {
                        mIsTask = false;
                        mIsTicketReward = false;
                        mIsNewcomerReward = false;
                        mIsWithdraw = false;
                        mIsService = false;
                        mIsReward = false;
                        mIsBeiReward = false;
                        mIsOhter = false;
                        tag = 1;
                    }
                    setShy();
                    break;
                case R.id.tv_reset:
                    // State is cleared only when a listener is registered; without one, reset just
                    // dismisses the window.
                    if (mListener != null) {
                        //重置
                        mListener.onReset();
                        // Returns to the defaults of budget 2 and tag 10, with every flag and
                        // every view deselected.
                        budget = 2;
                        tag = 10;
                        mIsWithdraw = false;//提现
                        mIsRecharge = false;//充值
                        mIsTask = false;//任务
                        mIsTicketReward = false;//共享派红
                        mIsNewcomerReward = false;//新人任务派红
                        mIsService = false;//服务费
                        mIsReward = false;// 悬赏
                        mIsBeiReward = false;// 被悬赏
                        mIsOhter = false;// 其他
                        mIsOnlyLookIncome = false;
                        mIsOnlyLookExpenditure = false;
                        mTvOnlyLookExpenditure.setSelected(mIsOnlyLookExpenditure);
                        mTvOnlyLookIncome.setSelected(mIsOnlyLookIncome);
                        setShy();
                    }
                    dismiss();
                    break;
                case R.id.tv_filter:
                    // The current budget and tag go out unchanged, and the selections stay on the
                    // window for the next opening.
                    if (mListener != null) {

                        //确定
                        mListener.onFilter(budget, tag);
                    }
                    dismiss();
                    break;
                case R.id.iv_cancel:
                    // Close keeps all selections, unlike reset.
                    dismiss();
                    break;
                case R.id.tv_reward:
                    mIsReward = !mIsReward;
                    tag = 10;
                    if (mIsReward) {
                        mIsRecharge = false;
                        mIsTask = false;
                        mIsTicketReward = false;
                        mIsNewcomerReward = false;
                        mIsWithdraw = false;
                        mIsService = false;
                        mIsBeiReward = false;
                        mIsOhter = false;
                        // The reward code depends on the direction at the moment of the tap. With
                        // income only chosen (budget 0), tag becomes 7; otherwise it is 6. For
                        // example, choosing income only and then reward sends onFilter(0, 7).
                        // Changing the direction afterwards does not recompute the tag.
                        if (budget == 0) {
                            tag = 7;
                        } else {
                            tag = 6;
                        }
                    }
                    setShy();
                    break;
                case R.id.tv_beireward:
                    mIsBeiReward = !mIsBeiReward;
                    tag = 10;
                    if (mIsBeiReward) {
                        mIsRecharge = false;
                        mIsTask = false;
                        mIsTicketReward = false;
                        mIsNewcomerReward = false;
                        mIsWithdraw = false;
                        mIsService = false;
                        mIsReward = false;
                        mIsOhter = false;
                        // Rewarded always sends 7, the same code that reward takes under income
                        // only.
                        tag = 7;
                    }
                    setShy();
                    break;
                case R.id.tv_other:
                    mIsOhter = !mIsOhter;
                    tag = 10;
                    if (mIsOhter) {
                        mIsRecharge = false;
                        mIsTask = false;
                        mIsTicketReward = false;
                        mIsNewcomerReward = false;
                        mIsWithdraw = false;
                        mIsService = false;
                        mIsReward = false;
                        mIsBeiReward = false;
                        tag = 9;
                    }
                    setShy();
                    break;
                case R.id.tv_service:
                    mIsService = !mIsService;
                    tag = 10;
                    if (mIsService) {
                        mIsRecharge = false;
                        mIsTask = false;
                        mIsTicketReward = false;
                        mIsNewcomerReward = false;
                        mIsWithdraw = false;
                        mIsReward = false;
                        mIsBeiReward = false;
                        mIsOhter = false;
                        tag = 4;
                    }
                    setShy();
                    break;
                case R.id.tv_ticket_dividend:
                    mIsTicketReward = !mIsTicketReward;
                    tag = 10;
                    if (mIsTicketReward) {
                        mIsRecharge = false;
                        mIsTask = false;
                        mIsNewcomerReward = false;
                        mIsWithdraw = false;
                        mIsService = false;
                        mIsReward = false;
                        mIsBeiReward = false;
                        mIsOhter = false;
                        tag = 5;
                    }
                    setShy();
                    break;
                case R.id.tv_task:
                    mIsTask = !mIsTask;
                    tag = 10;
                    if (mIsTask) {
                        mIsRecharge = false;
                        mIsTicketReward = false;
                        mIsNewcomerReward = false;
                        mIsWithdraw = false;
                        mIsService = false;
                        mIsReward = false;
                        mIsBeiReward = false;
                        mIsOhter = false;
                        tag = 3;
                    }
                    setShy();
                    break;
                case R.id.tv_withdraw:
                    mIsWithdraw = !mIsWithdraw;
                    tag = 10;
                    if (mIsWithdraw) {
                        mIsRecharge = false;
                        mIsTask = false;
                        mIsTicketReward = false;
                        mIsNewcomerReward = false;
                        mIsService = false;
                        mIsReward = false;
                        mIsBeiReward = false;
                        mIsOhter = false;
                        tag = 2;
                    }
                    setShy();
                    break;
                default:
                    break;
            }
        }
    };

    public void setOnBillFilterListener(IBillFilterListener listener) {
        this.mListener = listener;
    }

    public interface IBillFilterListener {
        void onReset();

        /**
         * incomeAndExpense receives budget and itemCode receives tag, as sent by the filter
         * button.
         */
        void onFilter(int incomeAndExpense, int itemCode);
    }
}
