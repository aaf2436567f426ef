/*
 * Input filter for amounts that tests the whole field, as it would read after the edit, against
 * one pattern: digits, then an optional dot with up to the given number of decimals. A valid edit
 * passes unchanged. Otherwise, each inserted char is kept only if the text stays valid with the
 * chars already kept.
 */
package com.sw.selfpropelledboat.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入：只能输入数字和一个小数点，小数最多 digits 位。
 * 不合法的字符被丢掉，如 1 位小数时输入 "12.35" 得到 "12.3"
 */
public class MoneyValueFilter implements InputFilter {

    private final Pattern mPattern;

    public MoneyValueFilter(int digits) {
        mPattern = Pattern.compile("^\\d*(\\.\\d{0," + digits + "})?$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        if (isValid(before + source.subSequence(start, end) + after)) {
            return null;
        }
        StringBuilder accepted = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Example with 2 decimals: typing "45" after "12.3" keeps "4" and drops "5".
            if (isValid(before + accepted + c + after)) {
                accepted.append(c);
            }
        }
        return accepted.toString();
    }

    private boolean isValid(String text) {
        return mPattern.matcher(text).matches();
    }
}
