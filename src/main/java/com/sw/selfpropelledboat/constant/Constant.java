/*
 * Shared string keys and integer type codes, grouped by use: search history, the location file
 * name, request header names, stored user values, and intent extra keys with their matching type
 * values.
 */
package com.sw.selfpropelledboat.constant;

public class Constant {
    public final static String KEY_SEARCH_HISTORY="KEY_SEARCH_HISTORY";

    public final static String LOCATION_FILE_NAME = "city.json";
    public final static String KEY_HEADER_ACCESS_PHONE = "accessPhone";
    public final static String KEY_HEADER_ACCESS_TOKEN = "accessToken";

    public final static String KEY_WE_CHAT = "WeChat";
    public final static String KEY_USER_PHONE = "KEY_USER_PHONE";
    public final static String KEY_USER_TOKEN = "KEY_USER_TOKEN";
    public final static String WHETHER_KEY_PASSWORD = "WHETHER_KEY_PASSWORD";
    public final static String PRIVACY = "PRIVACY";
    /**
     * The stored key string differs from the field name, so the string itself, not the name,
     * identifies saved data.
     */
    public final static String ONE_LOGIN = "ONG_LOGIN";

    public static final String EXTRA_KEY_BOAT_NUMBER="EXTRA_KEY_BOAT_NUMBER";
    public static final String EXTRA_KEY_PASSWORD="EXTRA_KEY_PASSWORD";
    public static final String EXTRA_KEY_TYPE_INPUT_PASSWORD="EXTRA_KEY_TYPE_INPUT_PASSWORD";
    /**
     * Three distinct codes for password-related screens; only their inequality matters to code
     * that compares them.
     */
    public static final int TYPE_ALIES_SEQUENC = 0x352;
    public static final int TYPE_SET_PASSWORD = 0x999;
    public static final int TYPE_NOTSET_PASSWORD = 0x666;

    public static final String EXTRA_KEY_COMMON_TYPE="EXTRA_KEY_COMMON_TYPE";
    /**
     * Codes 1 to 3, each distinct, placed with EXTRA_KEY_COMMON_TYPE.
     */
    public static final int TYPE_COMMON_ABOUT_TICKET = 0x01;
    public static final int TYPE_COMMON_USER_AGREEMENT = 0x02;
    public static final int TYPE_PRIVACY_PROTECTION = 0x03;

}
