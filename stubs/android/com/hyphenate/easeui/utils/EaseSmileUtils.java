// Stand-in for the old chat UI kit's com.hyphenate.easeui.utils.EaseSmileUtils. This kit has no
// emoji art, so a message's text is shown as it is.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

public class EaseSmileUtils {

    /**
     * The text as a Spannable (no emoji spans).
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
    }
}
