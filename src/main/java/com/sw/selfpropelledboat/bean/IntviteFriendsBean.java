package com.sw.selfpropelledboat.bean;

/**
 * 邀请码 (api/getInviteCode): data is the code, count the number of friends invited.
 */
public class IntviteFriendsBean {

    private int status;
    private String msg;
    private String data;
    private int count;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
