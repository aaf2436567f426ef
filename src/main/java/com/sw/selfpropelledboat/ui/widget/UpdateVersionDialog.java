/*
 * Non-cancelable update prompt whose confirm and cancel buttons call positiveClick and
 * negativeClick on IUpdateVersionListener. Neither button dismisses the dialog, so closing it is
 * left to the listener.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sw.selfpropelledboat.R;

/**
 * 版本更新对话框
 */
public class UpdateVersionDialog extends Dialog {

    private IUpdateVersionListener mListener;

    public UpdateVersionDialog(Context context) {
        this(context, 0);
    }

    public UpdateVersionDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context is passed straight to initView instead of being kept in a field.
        initView(context);
    }

    private void initView(Context context) {
        setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_vertsion, null);
        setContentView(view);
        TextView tvCertain = view.findViewById(R.id.tv_certain);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Plain click listeners are used here rather than OnSafeClickListener; a click with no
        // listener set is ignored.
        tvCertain.setOnClickListener(v -> {
            if(null != mListener) {
                mListener.positiveClick();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if(null != mListener) {
                mListener.negativeClick();
            }
        });
    }

    public interface IUpdateVersionListener {
        void positiveClick();

        void negativeClick();
    }

    public void setOnUpdateVersionClickListener(IUpdateVersionListener listener) {
        mListener = listener;
    }

}
