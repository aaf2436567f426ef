package com.sw.selfpropelledboat.bean;

/**
 * 图形验证码 (api/img). captchaId goes back with the image code in api/getCode;
 * captchaSrc is the image, as a data URI ("data:image/png;base64,...") or an image URL.
 */
public class ImageCodeBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String captchaId;
        private String captchaSrc;

        public String getCaptchaId() {
            return captchaId;
        }

        public String getCaptchaSrc() {
            return captchaSrc;
        }
    }
}
