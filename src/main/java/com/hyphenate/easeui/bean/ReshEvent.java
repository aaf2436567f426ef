package com.hyphenate.easeui.bean;

/**
 * 会话列表刷新event：toTop 为 true 时刷新会话列表
 */
public class ReshEvent {
    private boolean toTop;

    public ReshEvent(boolean toTop) {
        this.toTop = toTop;
    }

    public boolean isToTop() {
        return toTop;
    }

    public void setToTop(boolean toTop) {
        this.toTop = toTop;
    }
}
