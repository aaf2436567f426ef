// Stand-in for the Hyphenate (Easemob) chat SDK's EMMessage (see EMClient): a one-to-one text,
// image or file message with string/boolean attributes. The sender and the receiver each hold their
// own copy (same id), so reading or deleting on one side leaves the other side's copy alone.
package com.hyphenate.chat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, FILE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private static final AtomicLong LAST_ID = new AtomicLong();
    private static final AtomicLong LAST_TIME = new AtomicLong();

    private final String msgId;
    private final Type type;
    private final EMMessageBody body;
    private final long msgTime;
    private final Map<String, Object> attributes;
    private final Direct direct;
    private String from;
    private final String to;
    private volatile boolean unread;

    private EMMessage(String msgId, Type type, EMMessageBody body, long msgTime, Map<String, Object> attributes,
                      Direct direct, String from, String to, boolean unread) {
        this.msgId = msgId;
        this.type = type;
        this.body = body;
        this.msgTime = msgTime;
        this.attributes = attributes;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.unread = unread;
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        // Times only grow, so later messages always sort after earlier ones.
        long time = LAST_TIME.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        return new EMMessage(String.valueOf(LAST_ID.incrementAndGet()), type, body, time, new HashMap<String, Object>(),
                Direct.SEND, EMClient.getInstance().getCurrentUser(), to, false);
    }

    /**
     * A text message from the signed-in account to {@code to}.
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    /**
     * An image message from the signed-in account to {@code to}; null without a path.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        if (imagePath == null || imagePath.isEmpty()) {
            return null;
        }
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(new File(imagePath)), to);
    }

    /**
     * A file message from the signed-in account to {@code to}; null without a path.
     */
    public static EMMessage createFileSendMessage(String filePath, String to) {
        if (filePath == null || filePath.isEmpty()) {
            return null;
        }
        return createSendMessage(Type.FILE, new EMFileMessageBody(new File(filePath)), to);
    }

    /**
     * The copy that the receiver holds: same id, time and attributes, unread.
     */
    EMMessage receivedCopy() {
        synchronized (attributes) {
            return new EMMessage(msgId, type, body, msgTime, new HashMap<>(attributes), Direct.RECEIVE, from, to, true);
        }
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    /**
     * Sets the sender before sending (by default the account signed in when the message was made).
     */
    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    /**
     * The other side of the conversation that holds this copy: the receiver of a sent message, the
     * sender of a received one.
     */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public void setAttribute(String key, boolean value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public String getStringAttribute(String key, String defaultValue) {
        synchronized (attributes) {
            Object value = attributes.get(key);
            return value instanceof String ? (String) value : defaultValue;
        }
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        synchronized (attributes) {
            Object value = attributes.get(key);
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        }
    }
}
