package com.sw.selfpropelledboat.base;

/**
 * 接口返回的通用外壳：status 为 200 表示成功，msg 是服务器的提示，data 是数据。
 * Used raw as well, in which case getData() is typed Object.
 */
public class BaseBean<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
