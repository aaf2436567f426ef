// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.EMCallBack (see com.hyphenate.chat.EMClient).
package com.hyphenate;

/**
 * 异步操作（如登录）的回调。
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
