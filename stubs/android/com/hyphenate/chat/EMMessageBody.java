// Stand-in for the Hyphenate (Easemob) chat SDK's EMMessageBody (see EMClient).
package com.hyphenate.chat;

/**
 * 消息内容的基类。
 */
public abstract class EMMessageBody {
}
