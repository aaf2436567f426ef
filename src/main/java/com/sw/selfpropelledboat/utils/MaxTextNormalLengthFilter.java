/*
 * Input filter that caps a field at a fixed number of chars. When an edit goes past the cap, it
 * cuts the inserted text and shows a toast with the tip and the limit.
 */
package com.sw.selfpropelledboat.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制最多输入 maxLength 个字符，超出时截断并提示，如“单个创作内容最多1000字”
 */
public class MaxTextNormalLengthFilter implements InputFilter {

    private final Context mContext;
    private final int mMaxLength;
    private final String mTips;

    public MaxTextNormalLengthFilter(Context context, int maxLength, String tips) {
        mContext = context;
        mMaxLength = maxLength;
        mTips = tips;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The room left once the replaced range is removed. Example: with a limit of 10, 8 chars
        // present, nothing selected and 5 chars pasted, keep = 2, so only the first 2 chars are
        // inserted.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // 没有超出
            return null;
        }
        ToastUtils.getInstance(mContext).showToast(mTips + mMaxLength + "字");
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // 不把一个字符的代理对截成两半
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
