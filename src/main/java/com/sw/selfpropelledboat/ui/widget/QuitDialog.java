/*
 * Shows a confirm/cancel quit dialog from dialog_quit_item and forwards each button tap to the
 * listener set by setDeleteDialogListener. The dialog does not dismiss itself, so the listener has
 * to close it.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sw.selfpropelledboat.R;

public class QuitDialog extends Dialog {
    private DeleteDialogListener mListener;

    public QuitDialog(Context context) {
        this(context, 0);
    }

    public QuitDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        // When cancelable is false, Dialog ignores both the back key and outside taps, which
        // leaves the two buttons as the only way to respond.
        setCancelable(false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_quit_item, null);
        setContentView(contentView);
        TextView tvCertain = contentView.findViewById(R.id.tv_certain);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        // A tap that comes before any listener is set is ignored.
        tvCertain.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.positiveClick();
            }
        });

        tvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.negativeClick();
            }
        });
    }

    public void setDeleteDialogListener(DeleteDialogListener listener) {
        this.mListener = listener;
    }

    public interface DeleteDialogListener {
        void positiveClick();

        void negativeClick();
    }
}
