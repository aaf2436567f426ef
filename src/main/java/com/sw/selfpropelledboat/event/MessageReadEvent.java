package com.sw.selfpropelledboat.event;

/**
 * 消息已读event：某类通知全部标记为已读后发出
 */
public class MessageReadEvent {
}
