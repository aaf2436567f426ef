/*
 * Stand-in for AndroidAutoSize's CustomAdapt: a screen states the design size it was drawn for
 * (width or height, in dp). This stand-in keeps the system density, so it only records the choice.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
