/*
 * Holds a status, a message and a list of DataBean rows, one per person, each with phone,
 * nickname, profile, identity, hasAttestation, faithMoney and hasConcern. Every field has a plain
 * getter and setter; unset references are null and ints 0.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class CrewListBean {

    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * There is no id field, so rows can only be told apart by their phone, nickname or other
     * values.
     */
    public static class DataBean {

        private String phone;
        private String nickname;
        private String profile;
        private String identity;
        private int hasAttestation;
        private int faithMoney;
        private int hasConcern;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public int getHasAttestation() {
            return hasAttestation;
        }

        public void setHasAttestation(int hasAttestation) {
            this.hasAttestation = hasAttestation;
        }

        public int getFaithMoney() {
            return faithMoney;
        }

        public void setFaithMoney(int faithMoney) {
            this.faithMoney = faithMoney;
        }

        public int getHasConcern() {
            return hasConcern;
        }

        /**
         * Changes only this row; any other row in the list with the same phone keeps its old
         * value.
         */
        public void setHasConcern(int hasConcern) {
            this.hasConcern = hasConcern;
        }
    }
}
