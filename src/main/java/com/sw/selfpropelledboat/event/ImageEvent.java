/*
 * Serializable so it can travel in an Intent extra. The stored list must itself be a serializable
 * implementation, such as an ArrayList, for that write to succeed.
 */
package com.sw.selfpropelledboat.event;

import java.io.Serializable;
import java.util.List;

/**
 * 图片预览event：放进Intent传给图片预览页的图片地址列表
 */
public class ImageEvent implements Serializable {
    private List<String> list;

    public ImageEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
