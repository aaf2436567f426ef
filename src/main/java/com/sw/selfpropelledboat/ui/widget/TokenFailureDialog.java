/*
 * Non-cancelable dialog for an expired login token, with a single confirm button whose click is
 * passed to ITokenFailureListener.onCertain. The dialog never dismisses itself, so the listener's
 * owner must close it.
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
 * Token失效弹窗
 */
public class TokenFailureDialog extends Dialog {

    private Context mContext;
    private ITokenFailureListener mListener;

    public TokenFailureDialog(Context context) {
        this(context, 0);
    }

    public TokenFailureDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView() {
        // With cancel disabled and no dismiss in the handler, the dialog stays until the caller
        // dismisses it.
        setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_re_login, null);
        setContentView(view);
        TextView tvCertain = view.findViewById(R.id.tv_certain);
        tvCertain.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * Assigned before initView runs, because field initializers precede the constructor body.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_certain:
                    // A click before the listener is set has no effect.
                    if (mListener != null) {
                        mListener.onCertain();
                    }
                    break;
            }
        }
    };

    public interface ITokenFailureListener {
        void onCertain();
    }

    public void setOnTokenFailureClickListener(ITokenFailureListener listener) {
        mListener = listener;
    }

}
