// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.exceptions.HyphenateException (see com.hyphenate.chat.EMClient).
package com.hyphenate.exceptions;

/**
 * 同步调用失败时抛出，带 {@link com.hyphenate.EMError} 错误码。
 */
public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
