/*
 * Converts dp to whole pixels, rounding to the nearest pixel. For example, 1 dp at density 1.5
 * gives 2 px.
 */
package com.sw.selfpropelledboat.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DensityUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
