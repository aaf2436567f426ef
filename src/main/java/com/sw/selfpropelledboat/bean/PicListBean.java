/*
 * Pairs one picture string with an int type. The constructor requires both, and the setters let
 * either one change later with no check between them.
 */
package com.sw.selfpropelledboat.bean;

/**
 * 编辑页的一张图片：pic 是地址或本地路径，type 标明是哪一种。
 */
public class PicListBean {

    private String pic;
    private int type;

    public PicListBean(String pic, int type) {
        this.pic = pic;
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
