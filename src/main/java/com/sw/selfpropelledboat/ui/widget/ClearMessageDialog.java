/*
 * Confirm dialog for clearing messages: its two buttons call positiveClick or negativeClick on the
 * registered IClearMessageListener and leave dismissing to that listener.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sw.selfpropelledboat.R;

/**
 * desc   : 清空消息
 */

public class ClearMessageDialog extends Dialog {

    private IClearMessageListener mListener;

    public ClearMessageDialog(Context context) {
        // Passes theme 0, which falls back to the default dialog theme.
        this(context, 0);
    }

    public ClearMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        // Back presses are ignored, leaving the buttons as the only way to answer.
        setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_message_item, null);
        setContentView(view);
        TextView certainView = view.findViewById(R.id.tv_certain);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        certainView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.positiveClick();
            }
        });
        cancelView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.negativeClick();
            }
        });

    }


    /**
     * Without a listener the buttons have no effect.
     */
    public void setClearMessageListener(IClearMessageListener listener) {
        mListener = listener;
    }

    public interface IClearMessageListener {
        void positiveClick();

        void negativeClick();
    }
}
