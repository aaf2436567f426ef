/*
 * Wraps an int status, a msg string and a list of nested DataBean entries rather than a single
 * object, each entry holding counters, strings and two float values. Accessors only read or
 * assign, so callers get the stored list itself and must guard against it being null on a new
 * instance and empty before calling get(0).
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class MineBean {

    private int status;
    private String msg;
    /**
     * A list here, unlike the single DataBean in the other wrappers; getData().get(0) throws
     * IndexOutOfBoundsException on an empty list.
     */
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

    public static class DataBean {

        private String nickname;
        private int hasAttestation;
        /**
         * faithMoney is an int while boatTicketNumber and coin are floats, so arithmetic that
         * mixes them promotes the int to float.
         */
        private int faithMoney;
        /**
         * A float, unlike the int boatTicketNumber in CrewTaskStatusBean and
         * ManuscriptDetailsBean, so moving a value between them needs a cast that drops any
         * fraction; for example 2.9f cast to int gives 2.
         */
        private float boatTicketNumber;
        private int concernNumber;
        private String phone;
        private String profile;
        private int fansNumber;
        private String identity;
        /**
         * A float keeps about seven significant digits: 16777217 stored here reads back as
         * 16777216, and 0.1f is not exact, so equality checks on sums are unreliable.
         */
        private float coin;
        private int likeNumber;
        private int collectNumber;
        private int taskNumber;
        private int orderNumber;
        private int serviceNumber;
        /**
         * A String like nickname, phone, profile and identity, so it is null until setInviteCode
         * runs.
         */
        private String inviteCode;

        public int getFaithMoney() {
            return faithMoney;
        }

        public void setFaithMoney(int faithMoney) {
            this.faithMoney = faithMoney;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public int getServiceNumber() {
            return serviceNumber;
        }

        public void setServiceNumber(int serviceNumber) {
            this.serviceNumber = serviceNumber;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getConcernNumber() {
            return concernNumber;
        }

        public void setConcernNumber(int concernNumber) {
            this.concernNumber = concernNumber;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getFansNumber() {
            return fansNumber;
        }

        public void setFansNumber(int fansNumber) {
            this.fansNumber = fansNumber;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public float getBoatTicketNumber() {
            return boatTicketNumber;
        }

        public void setBoatTicketNumber(float boatTicketNumber) {
            this.boatTicketNumber = boatTicketNumber;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getTaskNumber() {
            return taskNumber;
        }

        public void setTaskNumber(int taskNumber) {
            this.taskNumber = taskNumber;
        }

        public int getHasAttestation() {
            return hasAttestation;
        }

        public void setHasAttestation(int hasAttestation) {
            this.hasAttestation = hasAttestation;
        }

        public int getCollectNumber() {
            return collectNumber;
        }

        public void setCollectNumber(int collectNumber) {
            this.collectNumber = collectNumber;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public float getCoin() {
            return coin;
        }

        public void setCoin(float coin) {
            this.coin = coin;
        }
    }
}
