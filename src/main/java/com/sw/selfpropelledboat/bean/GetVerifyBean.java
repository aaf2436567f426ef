package com.sw.selfpropelledboat.bean;

/**
 * 获取短信验证码 (api/getCode): only status and msg are read.
 */
public class GetVerifyBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
