package com.hyphenate.easeui.bean;

/**
 * 会话列表点击event：position 是被点的会话在列表中的位置
 */
public class ItemEvent {
    private int position;

    public ItemEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
