/*
 * A version-update prompt that cannot be cancelled and has a single confirm button. The click goes
 * to the INewestVersionListener set through setOnCertainClickListener. The dialog never dismisses
 * itself here, so the listener must close it or act on it.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sw.selfpropelledboat.R;

/**
 * 功能:最新版本信息更新提示Dialog
 */
public class NewestVersionDialog extends Dialog {

    private INewestVersionListener mListener;
    public NewestVersionDialog(Context context) {
        // A theme id of 0 makes Dialog fall back to the dialog theme of the context.
        this(context,0);
    }

    public NewestVersionDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        // With back and outside cancelling disabled, the confirm button is the only way out shown
        // here.
        setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_newest_version, null);
        setContentView(view);
        TextView tvCertain = view.findViewById(R.id.tv_certain);

        tvCertain.setOnClickListener(v -> {
            if(null != mListener){
                mListener.positiveClick();
            }
        });

    }

    public void setOnCertainClickListener(INewestVersionListener listener){
        this.mListener = listener;
    }

    public interface INewestVersionListener{
        void positiveClick();
    }
}
