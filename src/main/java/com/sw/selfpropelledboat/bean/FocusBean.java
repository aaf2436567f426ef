/*
 * Holds a status, a message and a list of DataBean rows for a mixed feed in which different kinds
 * of entry share one row type. Each row carries the fields of all kinds side by side, so any field
 * a row's data leaves out keeps its default of 0, 0.0 or null. Most fields have getters only; the
 * five with setters are likeNumber, hasLike, hasCollect, hasAdd and grade.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 关注动态 (api/concernList). sort 1 is a creation, 2 a task, anything else a service.
 */
public class FocusBean {

    /**
     * This outer status is a different field from the status inside each DataBean, though both
     * share the name.
     */
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int sort;
        private String nickname;
        private String profile;
        private String phone;
        private int hasAttestation;
        private int faithMoney;
        private String title;
        private String content;
        private String image;
        private String topic;
        private String location;
        private long createTime;
        private int likeNumber;
        private int commentNumber;
        private int boatTicketNumber;
        private int hasLike;
        private int hasCollect;
        private int hasAdd;
        /**
         * price is a double here but a String in HomePageBean.DataBean, so a value cannot be moved
         * between the two without conversion.
         */
        private double price;
        private double grade;
        private int buyNumber;
        private int model;
        private int isLocal;
        private int currencyType;
        private int examine;
        private int status;
        private int contributeNumber;
        /**
         * A long like createTime; it reads 0 when absent.
         */
        private long submissionTime;

        public int getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProfile() {
            return profile;
        }

        public String getPhone() {
            return phone;
        }

        public int getHasAttestation() {
            return hasAttestation;
        }

        public int getFaithMoney() {
            return faithMoney;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getTopic() {
            return topic;
        }

        public String getLocation() {
            return location;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public int getBoatTicketNumber() {
            return boatTicketNumber;
        }

        public int getHasLike() {
            return hasLike;
        }

        /**
         * setHasLike leaves likeNumber alone, so a caller that flips the like state must call
         * setLikeNumber too or the shown count goes stale.
         */
        public void setHasLike(int hasLike) {
            this.hasLike = hasLike;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        public int getHasAdd() {
            return hasAdd;
        }

        /**
         * hasAdd and hasCollect have no count field beside them here, so setting them changes
         * nothing else.
         */
        public void setHasAdd(int hasAdd) {
            this.hasAdd = hasAdd;
        }

        public double getPrice() {
            return price;
        }

        public double getGrade() {
            return grade;
        }

        public void setGrade(double grade) {
            this.grade = grade;
        }

        public int getBuyNumber() {
            return buyNumber;
        }

        public int getModel() {
            return model;
        }

        public int getIsLocal() {
            return isLocal;
        }

        public int getCurrencyType() {
            return currencyType;
        }

        public int getExamine() {
            return examine;
        }

        /**
         * Returns the row's own status, not the response status read through
         * FocusBean.getStatus().
         */
        public int getStatus() {
            return status;
        }

        public int getContributeNumber() {
            return contributeNumber;
        }

        public long getSubmissionTime() {
            return submissionTime;
        }
    }
}
