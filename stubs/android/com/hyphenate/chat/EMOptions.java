// Stand-in for the Hyphenate (Easemob) chat SDK's EMOptions (see EMClient).
package com.hyphenate.chat;

/**
 * 客户端选项。只有自动登录一项（开着）：已登录的会话保留到退出登录为止。
 */
public class EMOptions {
    private final boolean autoLogin = true;

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
