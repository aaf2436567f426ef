// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.EMMessageListener (see com.hyphenate.chat.EMClient).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 消息监听：当前登录账号收到的消息在发送时立即回调（在发送方的线程上）。
 */
public interface EMMessageListener {
    /**
     * Only this callback ever fires in this stub, unlike the SDK.
     */
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
