/*
 * Maps the interactive creation list: a status, a message and a list of posts. Each post carries
 * its author's nickname, profile, attestation and faith money, plus a sort name, content, image
 * and like state. The like count and like flag are the only fields with setters, so they are the
 * only parts of a post that can be changed after it is loaded.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 互动创作列表 (api/interactive).
 */
public class InteractiveBean {

    private int status;
    private String msg;
    /**
     * May be null when the response has no data array, so check it before iterating or reading its
     * size.
     */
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
        private String nickname;
        private String profile;
        private int hasAttestation;
        private int faithMoney;
        private String sortName;
        private String content;
        private String image;
        private int likeNumber;
        private int hasLike;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProfile() {
            return profile;
        }

        public int getHasAttestation() {
            return hasAttestation;
        }

        public int getFaithMoney() {
            return faithMoney;
        }

        public String getSortName() {
            return sortName;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        /**
         * Paired with setHasLike. When a like is toggled on screen, change the count and the flag
         * together so the item never shows a liked state with the old count.
         */
        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public int getHasLike() {
            return hasLike;
        }

        public void setHasLike(int hasLike) {
            this.hasLike = hasLike;
        }
    }
}
