/*
 * Non-cancelable dialog shown when there are not enough tickets, with a cancel button that only
 * dismisses and a recharge button that calls ITicketInsufficientQuantityListener.onRecharge. Both
 * clicks go through one OnSafeClickListener. Recharge does not dismiss, so closing the dialog
 * after it is up to the listener's owner.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

/**
 * 船票不足弹窗
 */
public class TicketInsufficientQuantityDialog extends Dialog {

    private Context mContext;
    private ITicketInsufficientQuantityListener mListener;

    public TicketInsufficientQuantityDialog(Context context) {
        this(context, 0);
    }

    public TicketInsufficientQuantityDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView() {
        // The back key and outside taps cannot close it; only the cancel button or the caller can.
        setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ticket_insufficient_quantity, null);
        setContentView(view);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvRecharge = view.findViewById(R.id.tv_recharge);
        tvCancel.setOnClickListener(mOnSafeClickListener);
        tvRecharge.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * Assigned before initView runs, because field initializers precede the constructor body.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_recharge:
                    // Without a listener, recharge clicks are ignored and the dialog stays open.
                    if (mListener != null) {
                        mListener.onRecharge();
                    }
                    break;
            }
        }
    };

    public interface ITicketInsufficientQuantityListener {
        void onRecharge();
    }

    public void setOnTicketInsufficientQuantityClickListener(ITicketInsufficientQuantityListener listener) {
        mListener = listener;
    }

}
