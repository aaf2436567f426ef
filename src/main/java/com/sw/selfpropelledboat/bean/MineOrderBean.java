/*
 * Declares a class with no members, so only the implicit no-argument constructor exists.
 */
package com.sw.selfpropelledboat.bean;

public class MineOrderBean {
}
