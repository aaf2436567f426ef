/*
 * Defines one shared string constant, intended as the key for a user ID.
 */
package com.hyphenate.easeui.utils;

public class EaseConstant {
    //用户ID
    public static final String KEY_USER_ID = "KEY_USER_ID";
}
