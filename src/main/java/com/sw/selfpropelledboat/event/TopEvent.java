/*
 * Declares an event that pairs a phone string with a top flag. The constructor sets both, and the
 * setters can change either one afterwards.
 */
package com.sw.selfpropelledboat.event;

/**
 * 聊天置顶event
 */
public class TopEvent {
    private String phone;
    private boolean isTop;
    public TopEvent(String phone,boolean isTop) {
        this.isTop = isTop;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
