/*
 * Holds one response whose data is a list of items held directly. Each DataBean pairs an item's
 * category name, text and image with its author's nickname, profile and two int fields, plus a
 * like flag and a like count. Every field has a plain getter and setter with no checks, and unset
 * references stay null.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class CreationBean {

    private int status;
    private String msg;
    /**
     * Unlike CommentBean, the list sits straight under data with no wrapper object; it is null,
     * not empty, when never set.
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

        private int id;
        /**
         * The category arrives as text only; no numeric id for it is kept here.
         */
        private String sortName;
        private String content;
        private String image;
        private String nickname;
        private String profile;
        private int hasAttestation;
        private int faithMoney;
        /**
         * setHasLike and setLikeNumber are independent, so code that changes one must set the
         * other itself or the two can disagree.
         */
        private int hasLike;
        private int likeNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        public int getHasLike() {
            return hasLike;
        }

        public void setHasLike(int hasLike) {
            this.hasLike = hasLike;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }
    }
}
