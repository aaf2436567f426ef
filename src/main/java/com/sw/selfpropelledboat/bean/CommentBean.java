/*
 * Holds one response that carries a list of comments: an outer status and message, then a DataBean
 * whose list holds one ListBean per comment. Every field is private with a plain getter and setter
 * and no checks. No constructor is declared, so the implicit no-arg one leaves ints and the long
 * at 0 and every reference null until something sets them. Callers go from getData() to getList()
 * to each item, checking each step for null first.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class CommentBean {

    private int status;
    private String msg;
    /**
     * Null until set, so getData().getList() throws a NullPointerException if this was never
     * filled; test it before chaining.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null, not empty, when unset, so a loop over getList() needs a null check first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Has the same ten fields and types as CreativeDetailsBean.DataBean.CommentJoinBean, but
         * the two classes are unrelated, so moving a comment from one to the other means copying
         * each field.
         */
        public static class ListBean {

            private int id;
            private String phone;
            private String nickname;
            private String profile;
            private int hasAttestation;
            private int faithMoney;
            private String content;
            private long createTime;
            /**
             * setHasLove leaves loveNumber as it is, so code that changes this flag must set the
             * count itself to keep the two in step.
             */
            private int hasLove;
            private int loveNumber;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getHasLove() {
                return hasLove;
            }

            public void setHasLove(int hasLove) {
                this.hasLove = hasLove;
            }

            public int getLoveNumber() {
                return loveNumber;
            }

            public void setLoveNumber(int loveNumber) {
                this.loveNumber = loveNumber;
            }
        }
    }
}
