/*
 * Stand-in for JPush's JPushInterface: no push service runs here, so init has nothing to start
 * and setAlias only keeps the alias that this device would be reached under; getAlias reads it
 * back.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String sAlias;

    /** 这里没有推送服务可连, 无事可做. */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    /** 最近一次 setAlias 设下的别名, 未设时为 null. */
    public static String getAlias() {
        return sAlias;
    }
}
