/*
 * Declares an empty event type whose instances carry no data beyond their type.
 */
package com.sw.selfpropelledboat.event;

public class ClearMessageEvent {
}
