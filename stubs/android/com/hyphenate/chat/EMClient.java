// Stand-in for the Hyphenate (Easemob) chat SDK's EMClient. The real SDK needs Android-only native
// libraries and its vendor's chat server; this one keeps everything in this process: accounts with
// passwords, the signed-in account, each account's conversations and blacklist. A message sent to
// another account lands in that account's conversations at once (unread), so it reads it when it
// signs in, and the listeners of the signed-in account hear it as it is sent.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    /** 账号 -> 密码 */
    private final Map<String, String> accounts = new HashMap<>();
    /** 账号 -> 它的会话（会话 id 即对方账号 -> 会话） */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    /** 账号 -> 它拉黑的账号 */
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();

    private EMOptions options = new EMOptions();
    /** 当前登录的账号，未登录时为 null */
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the options; accounts and the session are kept for the whole process.
     */
    public void init(Context context, EMOptions options) {
        if (options != null) {
            this.options = options;
        }
    }

    public EMOptions getOptions() {
        return options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * True while an account is signed in; the session lasts until logout.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * 注册账号。
     */
    public void createAccount(String username, String password) throws HyphenateException {
        if (isEmpty(username)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "username is empty");
        }
        if (isEmpty(password)) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, "password is empty");
        }
        synchronized (this) {
            if (accounts.containsKey(username)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exist");
            }
            accounts.put(username, password);
        }
    }

    /**
     * 登录。结果在调用线程上回调。
     */
    public void login(String username, String password, EMCallBack callback) {
        int error = EMError.EM_NO_ERROR;
        String description = null;
        synchronized (this) {
            if (currentUser != null) {
                error = EMError.USER_ALREADY_LOGIN;
                description = "user already login";
            } else if (isEmpty(username)) {
                error = EMError.INVALID_USER_NAME;
                description = "username is empty";
            } else if (isEmpty(password)) {
                error = EMError.INVALID_PASSWORD;
                description = "password is empty";
            } else if (!accounts.containsKey(username)) {
                error = EMError.USER_NOT_FOUND;
                description = "user not found";
            } else if (!password.equals(accounts.get(username))) {
                error = EMError.USER_AUTHENTICATION_FAILED;
                description = "username or password is wrong";
            } else {
                currentUser = username;
            }
        }
        if (error != EMError.EM_NO_ERROR) {
            if (callback != null) {
                callback.onError(error, description);
            }
            return;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 退出登录；账号和它的会话留在进程里。
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    // ---- Hooks of this stand-in (no counterpart in the real SDK), for the device player and tests ----

    /**
     * Plays a lost connection: the listeners hear {@code errorCode}; the codes by which the server
     * ends a session (account removed, signed in elsewhere, password changed, kicked) also sign the
     * current account out.
     */
    public void disconnect(int errorCode) {
        if (errorCode == EMError.USER_REMOVED || errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE
                || errorCode == EMError.USER_KICKED_BY_CHANGE_PASSWORD || errorCode == EMError.USER_KICKED_BY_OTHER_DEVICE) {
            currentUser = null;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(errorCode);
        }
    }

    /**
     * Forgets every account, conversation, blacklist and the session (a fresh chat server).
     */
    public synchronized void reset() {
        accounts.clear();
        conversations.clear();
        blackLists.clear();
        currentUser = null;
    }

    // ---- the store, used by the managers ----

    /**
     * The live conversation map of an account (created empty on first use). Writers lock the map,
     * as the app's readers do.
     */
    synchronized Map<String, EMConversation> conversationsOf(String username) {
        Map<String, EMConversation> map = conversations.get(username);
        if (map == null) {
            map = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            conversations.put(username, map);
        }
        return map;
    }

    EMConversation conversationOf(String owner, String peer) {
        Map<String, EMConversation> map = conversationsOf(owner);
        synchronized (map) {
            EMConversation conversation = map.get(peer);
            if (conversation == null) {
                conversation = new EMConversation(peer);
                map.put(peer, conversation);
            }
            return conversation;
        }
    }

    /**
     * Stores a sent message: the sender's copy (read) in the sender's conversation and, when the
     * receiver has an account and has not blacklisted the sender, a received copy (unread) in the
     * receiver's conversation. Returns that received copy, or null.
     */
    EMMessage deliver(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        synchronized (this) {
            if (from == null || !accounts.containsKey(from) || isEmpty(to)) {
                return null;
            }
        }
        conversationOf(from, to).addMessage(message);
        synchronized (this) {
            if (from.equals(to) || !accounts.containsKey(to) || blackListOf(to).contains(from)) {
                return null;
            }
        }
        EMMessage received = message.receivedCopy();
        conversationOf(to, from).addMessage(received);
        return received;
    }

    synchronized Set<String> blackListOf(String username) {
        Set<String> set = blackLists.get(username);
        if (set == null) {
            set = new LinkedHashSet<>();
            blackLists.put(username, set);
        }
        return set;
    }

    synchronized void changeBlackList(String username, boolean add) throws HyphenateException {
        if (currentUser == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "user not login");
        }
        if (isEmpty(username)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "username is empty");
        }
        if (add) {
            if (!accounts.containsKey(username)) {
                throw new HyphenateException(EMError.USER_NOT_FOUND, "user not found");
            }
            blackListOf(currentUser).add(username);
        } else {
            blackListOf(currentUser).remove(username);
        }
    }

    synchronized List<String> blackListOfCurrentUser() {
        return currentUser == null ? new ArrayList<String>() : new ArrayList<>(blackListOf(currentUser));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
