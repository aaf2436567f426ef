/*
 * Stand-in for JPush's JPushInterface: no push service runs here. init keeps the app's context,
 * setAlias keeps the alias that this device would be reached under (getAlias reads it back), and
 * the hook push(...) plays the push service handing a custom message to the device: the app gets
 * it as JPush gives it, a broadcast ACTION_MESSAGE_RECEIVED in its own package with the title,
 * message and extras (a JSON text) as EXTRA_TITLE, EXTRA_MESSAGE and EXTRA_EXTRA.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    /** Broadcast action of a custom message pushed to this device. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** The message's extra fields, as a JSON object text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static volatile String sAlias;
    private static volatile Context sContext;

    /** 记下应用的 Context, 推送到达时用它把消息交给应用. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    /** 最近一次 setAlias 设下的别名, 未设时为 null. */
    public static String getAlias() {
        return sAlias;
    }

    /**
     * Hook of this stand-in (the push service): a custom message sent to {@code alias} reaches
     * this device when the app was started (init) and registered under that alias.
     *
     * @return whether it was handed to the app
     */
    public static boolean push(String alias, String title, String message, String extras) {
        Context context = sContext;
        if (context == null || alias == null || !alias.equals(sAlias)) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
        return true;
    }
}
