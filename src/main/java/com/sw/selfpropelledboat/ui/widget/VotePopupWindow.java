/*
 * Vote popup where the user picks 1, 10, 100 or a custom ticket count and submits it. The four
 * amount chips act as radio buttons: each click sets one flag, and voteSelectChange redraws all
 * chips and shows the custom input only for the custom chip. vote() turns the selection into a
 * count string, checks that it is a positive integer and passes the string to
 * IVotePopupWindowListener.onVoteForTa. The popup stays open after voting. The help link opens a
 * help page through HelpListPresenter, using the given Activity.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.utils.ScreenUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

/**
 * 投票弹窗
 */
public class VotePopupWindow extends PopupWindow {

    private Context mContext;
    private IVotePopupWindowListener mListener;
    /**
     * Activity handed to HelpListPresenter for the help page; mContext is used for inflating and
     * toasts.
     */
    private Activity mActivity;

    private TextView mTvOneTicket;
    private TextView mTvTenTicket;
    private TextView mTvHundredTicket;
    private TextView mTvCustomizeTicket;
    private EditText mEtCustomizeTicket;

    /**
     * At most one of these is true; all start false, so with nothing picked vote() asks the user
     * to select an amount.
     */
    private boolean mOneTicketSelect;
    private boolean mTenTicketSelect;
    private boolean mHundrdeTicketSelect;
    private boolean mCustomizeSelect;
    /**
     * Row holding the custom input, visible only while the custom chip is selected.
     */
    private LinearLayout mLLms;

    public VotePopupWindow(Context context, Activity activity) {
        this(context, null, activity);
    }

    public VotePopupWindow(Context context, AttributeSet attrs, Activity activity) {
        super(context, attrs);
        mContext = context;
        mActivity = activity;
        initView();
    }

    private void initView() {
        setFocusable(true);
        // Outside-touchable and focusable with a background set, so a tap outside dismisses it.
        setOutsideTouchable(true);
        setWidth(ScreenUtils.getScreenWidth(mContext));
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.main_menu_animStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_vote, null);
        setContentView(view);
        mLLms = view.findViewById(R.id.ll_sm);
        mTvOneTicket = view.findViewById(R.id.tv_one_ticket);
        mTvTenTicket = view.findViewById(R.id.tv_ten_ticket);
        mTvHundredTicket = view.findViewById(R.id.tv_hundred_ticket);
        mTvCustomizeTicket = view.findViewById(R.id.tv_customize);
        TextView tvWhatVote = view.findViewById(R.id.tv_what_vote);
        Button btnVote = view.findViewById(R.id.btn_vote);
        mEtCustomizeTicket = view.findViewById(R.id.et_customize_ticket);
        mTvOneTicket.setOnClickListener(mOnSafeClickListener);
        mTvTenTicket.setOnClickListener(mOnSafeClickListener);
        mTvHundredTicket.setOnClickListener(mOnSafeClickListener);
        mTvCustomizeTicket.setOnClickListener(mOnSafeClickListener);
        tvWhatVote.setOnClickListener(mOnSafeClickListener);
        btnVote.setOnClickListener(mOnSafeClickListener);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_one_ticket:
                    // Re-tapping the chip that is already selected returns early, so a chip cannot
                    // be unselected and the redraw is skipped.
                    if (mOneTicketSelect) return;
                    mOneTicketSelect = true;
                    mTenTicketSelect = false;
                    mHundrdeTicketSelect = false;
                    mCustomizeSelect = false;
                    voteSelectChange();
                    break;
                case R.id.tv_ten_ticket:
                    if (mTenTicketSelect) return;
                    mOneTicketSelect = false;
                    mTenTicketSelect = true;
                    mHundrdeTicketSelect = false;
                    mCustomizeSelect = false;
                    voteSelectChange();
                    break;
                case R.id.tv_hundred_ticket:
                    if (mHundrdeTicketSelect) return;
                    mOneTicketSelect = false;
                    mTenTicketSelect = false;
                    mHundrdeTicketSelect = true;
                    mCustomizeSelect = false;
                    voteSelectChange();
                    break;
                case R.id.tv_customize:
                    if (mCustomizeSelect) return;
                    mOneTicketSelect = false;
                    mTenTicketSelect = false;
                    mHundrdeTicketSelect = false;
                    mCustomizeSelect = true;
                    voteSelectChange();
                    break;
                case R.id.tv_what_vote:
                    HelpListPresenter.startHelpDetails(mActivity, 25);
                    break;
                case R.id.btn_vote:
                    vote();
                    break;
            }
        }
    };

    /**
     * Builds the count string from the selected chip: custom text is trimmed and must be
     * non-empty, otherwise the fixed chips give "1", "10" or "100". The string must parse as an
     * int above zero. For example, a custom "0" or "-3" is rejected with a toast, "abc" or
     * "99999999999" fail parsing and show the input prompt, while " 25 " becomes "25" and reaches
     * the listener.
     */
    private void vote() {
        String ticketCount = "";
        if (mCustomizeSelect) {
            ticketCount = mEtCustomizeTicket.getText().toString().trim();
            if (TextUtils.isEmpty(ticketCount)) {
                ToastUtils.getInstance(mContext).showToast(mContext.getString(R.string.please_input_customize_ticket));
                return;
            }
        }
        // These checks only set a value when custom is not selected, because the flags are
        // exclusive.
        if (mOneTicketSelect) {
            ticketCount = "1";
        }
        if (mTenTicketSelect) {
            ticketCount = "10";
        }
        if (mHundrdeTicketSelect) {
            ticketCount = "100";
        }
        if (TextUtils.isEmpty(ticketCount)) {
            ToastUtils.getInstance(mContext).showToast(mContext.getString(R.string.please_select_ticket));
            return;
        }
        int count;
        try {
            count = Integer.valueOf(ticketCount);
        } catch (NumberFormatException e) {
            ToastUtils.getInstance(mContext).showToast(mContext.getString(R.string.please_input_customize_ticket));
            return;
        }
        if (count <= 0) {
            ToastUtils.getInstance(mContext).showToast("不允许打赏0船票。");
            return;
        }
        // The string, not the parsed int, is passed on; with no listener set, a valid vote is
        // dropped without any message.
        if (mListener != null) {
            mListener.onVoteForTa(ticketCount);
        }
    }

    /**
     * Syncs every chip's selected state with its flag and shows or hides the custom input row to
     * match.
     */
    private void voteSelectChange() {
        mTvOneTicket.setSelected(mOneTicketSelect);
        mTvTenTicket.setSelected(mTenTicketSelect);
        mTvHundredTicket.setSelected(mHundrdeTicketSelect);
        mTvCustomizeTicket.setSelected(mCustomizeSelect);
        mLLms.setVisibility(mCustomizeSelect ? View.VISIBLE : View.GONE);
    }

    public interface IVotePopupWindowListener {
        void onVoteForTa(String ticketCount);
    }

    public void setOnVotePopupWindowClickListener(IVotePopupWindowListener listener) {
        mListener = listener;
    }

}
