// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.EMConnectionListener (see com.hyphenate.chat.EMClient).
package com.hyphenate;

/**
 * 与聊天服务的连接状态监听。
 */
public interface EMConnectionListener {
    void onConnected();

    /**
     * @param errorCode an {@link EMError} code
     */
    void onDisconnected(int errorCode);
}
