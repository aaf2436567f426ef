/*
 * A confirmation dialog with a cancel button and a settings button built from
 * dialog_setting_password. Only the cancel button closes it. The settings button calls
 * IPayListener.onSetting when a listener has been set with setOnPayClickListener, and leaves the
 * dialog open.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

public class SettingPasswordDialog extends Dialog {
    private Context mContext;

    public SettingPasswordDialog(Context context) {
        // Theme 0 makes Dialog use its default theme.
        this(context, 0);
    }

    public SettingPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView() {
        // Back presses and outside taps cannot close the dialog, so tv_cancel is the only way out.
        setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_setting_password, null);
        setContentView(view);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView recharge = view.findViewById(R.id.tv_recharge);
        // mOnSafeClickListener is a field initializer, so it is already assigned when the
        // constructor reaches initView, even though it is declared further down.
        cancel.setOnClickListener(mOnSafeClickListener);
        recharge.setOnClickListener(mOnSafeClickListener);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                // Does not dismiss; closing after the settings action is left to the listener.
                case R.id.tv_recharge:
                    if (mListener != null) {
                        mListener.onSetting();
                    }
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }
    };
    private IPayListener mListener;

    public interface IPayListener {
        void onSetting();
    }

    public void setOnPayClickListener(IPayListener pay) {
        mListener = pay;
    }
}
