/*
 * Wraps a single length filter in an array ready for setFilters. The limit counts UTF-16 chars.
 */
package com.sw.selfpropelledboat.utils;

import android.text.InputFilter;

/**
 * 输入框限制
 */
public class TextInputRestrict {

    /**
     * 最多输入 maxLength 个字符
     */
    public static InputFilter[] onFilters(int maxLength) {
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    }
}
