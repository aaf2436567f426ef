// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.util.EasyUtils.
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {

    /**
     * Whether the activity is the only one left in its task. It is called on the activity in
     * front, so that is the case exactly when the activity is its task's root.
     */
    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}
