/*
 * Holds the login response. DataBean exposes getters only, so its values come solely from decoding
 * and cannot be changed afterwards. It carries the phone, the token, the display fields and the
 * first-login flag.
 */
package com.sw.selfpropelledboat.bean;

/**
 * 登录 (api/login). isFirst "0" means the user has logged in before; otherwise the
 * welcome page opens with boatmanNumber.
 */
public class LoginBean {

    private int status;
    private String msg;
    /**
     * Null when the response has no data object, such as a failed login, so check it before
     * reading the token.
     */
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

        private String phone;
        private String token;
        private String nickname;
        private int hasAttestation;
        /**
         * Typed as Object, so it holds whatever the decoder produced, such as a string, null or a
         * nested structure. Check its type before casting or showing it.
         */
        private Object profile;
        private int faithMoney;
        /**
         * A String, so compare it with "0".equals(isFirst) rather than ==. That form also returns
         * false instead of throwing when the value is null.
         */
        private String isFirst;
        private String boatmanNumber;

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public int getHasAttestation() {
            return hasAttestation;
        }

        public Object getProfile() {
            return profile;
        }

        public int getFaithMoney() {
            return faithMoney;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public String getBoatmanNumber() {
            return boatmanNumber;
        }
    }
}
