package com.hyphenate.easeui.bean;

/**
 * 聊天页选图event：聊天输入框点了图片按钮
 */
public class Eventimage {
}
