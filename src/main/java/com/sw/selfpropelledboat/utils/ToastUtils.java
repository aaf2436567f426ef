/*
 * Shows short toast messages through one shared instance; every getInstance call stores the given
 * context's application context, so the instance never keeps an activity and showToast uses the
 * most recent one.
 */
package com.sw.selfpropelledboat.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtils {

    private static ToastUtils sInstance;
    private Context mContext;

    private ToastUtils() {
    }

    public static synchronized ToastUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ToastUtils();
        }
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
