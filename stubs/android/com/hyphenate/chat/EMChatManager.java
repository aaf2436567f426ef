// Stand-in for the Hyphenate (Easemob) chat SDK's EMChatManager (see EMClient): the signed-in
// account's conversations, sending, unread counts and message listeners, all in this process.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Sends the message from its sender ({@link EMMessage#getFrom()}, the signed-in account when it
     * was created). When its receiver is the signed-in account, the listeners hear it at once.
     */
    public void sendMessage(EMMessage message) {
        EMMessage received = client.deliver(message);
        if (received != null && received.getTo().equals(client.getCurrentUser())) {
            List<EMMessage> messages = Collections.singletonList(received);
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(messages);
            }
        }
    }

    /**
     * The signed-in account's conversations by id (a snapshot; empty when nobody is signed in).
     */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>()) : conversationsOf(user);
    }

    /**
     * The signed-in account's conversation with {@code username}, created empty when there is none
     * yet; null when nobody is signed in.
     */
    public EMConversation getConversation(String username) {
        String user = client.getCurrentUser();
        return user == null || username == null ? null : client.conversationOf(user, username);
    }

    /**
     * Conversations are always in memory; nothing to load.
     */
    public void loadAllConversations() {
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Hook of this stand-in (no counterpart in the real SDK): a snapshot of any account's
     * conversations, signed in or not, e.g. for a test to read what an account received.
     */
    public Map<String, EMConversation> conversationsOf(String username) {
        Map<String, EMConversation> live = client.conversationsOf(username);
        synchronized (live) {
            return Collections.synchronizedMap(new LinkedHashMap<>(live));
        }
    }
}
