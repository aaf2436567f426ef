/*
 * Drops repeated taps: onClick passes a tap on to the subclass's onSafeClick only when
 * isFastDoubleClick finds no accepted tap within mDelay milliseconds.
 */
package com.sw.selfpropelledboat.listener;

import android.view.View;

public abstract class OnSafeClickListener implements View.OnClickListener {
    private long mDelay = 1000; // 默认间隔1s

    /**
     * Static, so a single timestamp is shared by every listener instance and by both static
     * checks.
     */
    private static long lastClickTime;

    public OnSafeClickListener() {

    }

    public OnSafeClickListener(long delay) {
        mDelay = delay;
    }

    @Override
    public void onClick(View v) {
        if (!isFastDoubleClick(mDelay)) {
            onSafeClick(v);
        }
    }

    /**
     * 正常单击
     */
    public abstract void onSafeClick(View view);

    /**
     * 默认间隔500ms的是否快速点击事件
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500L);
    }

    /**
     * 是否在间隔时间内快速点击
     *
     * @return true:是，false:不是
     */
    public static boolean isFastDoubleClick(long delay) {
        long time = System.currentTimeMillis();
        // With delay 1000, an accepted tap at 10000 and a tap at 10600, the gap is 600, so the tap
        // is rejected and the timestamp stays at 10000. A negative gap, from a clock set back,
        // counts as accepted and resets it.
        boolean click = time - lastClickTime < delay && time - lastClickTime >= 0;
        if (!click) lastClickTime = time;
        return click;
    }

}
