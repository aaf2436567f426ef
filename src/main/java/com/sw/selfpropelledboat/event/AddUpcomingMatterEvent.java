package com.sw.selfpropelledboat.event;

/**
 * 添加代办事宜
 */
public class AddUpcomingMatterEvent {
}
