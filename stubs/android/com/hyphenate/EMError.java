// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.EMError (see com.hyphenate.chat.EMClient).
package com.hyphenate;

/**
 * 错误码（数值取自该 SDK 公开的错误码表）。
 */
public class EMError {
    /**
     * Only a subset of the SDK's codes is defined here; the real class has many more, such as
     * network errors.
     */
    public static final int EM_NO_ERROR = 0;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 216;
    public static final int USER_KICKED_BY_OTHER_DEVICE = 217;
    public static final int SERVER_SERVICE_RESTRICTED = 305;
}
