/*
 * Shows a privacy consent dialog that the user cannot cancel. Its body text, taken from
 * privacy_tips, has the privacy_key substring coloured, sized to 14dp and made clickable. A tap on
 * that substring, on the confirm text or on the cancel text is forwarded to the listener set by
 * setDeleteDialogListener. The dialog never dismisses itself, so the listener decides when it
 * closes.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sw.selfpropelledboat.R;

public class PrivacyPolicyDialog extends Dialog {
    private DeleteDialogListener mListener;

    public PrivacyPolicyDialog(Context context) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public PrivacyPolicyDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(final Context context) {
        // Neither the back key nor an outside tap closes the dialog, so one of the two buttons has
        // to be chosen.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy, null);
        setContentView(contentView);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvCertain = contentView.findViewById(R.id.tv_certain);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        String content = context.getString(R.string.privacy_tips);
        String key = context.getString(R.string.privacy_key);
        // The key must occur in the content: otherwise indexOf returns -1 and setSpan rejects the
        // negative start. For example, a key at index 10 with length 6 gives spans over characters
        // 10 to 15.
        int keyIndex = content.indexOf(key);

        SpannableString spannableString = new SpannableString(content);
        int color = ContextCompat.getColor(context, R.color.color_3E7AF2);
        spannableString.setSpan(new ForegroundColorSpan(color), keyIndex, keyIndex + key.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), keyIndex, keyIndex + key.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Overriding updateDrawState without calling super skips the default link colour and
        // underline, so the ForegroundColorSpan colour above is what shows.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (mListener != null) {
                    mListener.privacyClick();
                }
            }
        }, keyIndex, keyIndex + key.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvTitle.setHighlightColor(Color.TRANSPARENT);  //设置点击后的颜色为透明，否则会一直出现高亮
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it, onClick
        // never fires.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        tvTitle.setText(spannableString);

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

        void privacyClick();
    }
}
