package com.sw.selfpropelledboat.bean;

/**
 * A push or chat message that MainActivity turns into a notification. type picks the
 * screen the notification opens (200 only shows the red point on the home tab).
 */
public class JpushBean {

    private int type;
    private String title;
    private String content;
    private String userId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
