/*
 * Carries the list of contributions for a task: a status, a message and a DataBean whose list
 * holds one ListBean per entry with author fields, content, image, counters and int codes. The top
 * level and the DataBean have getters only, so their values can be set only by something that
 * writes the fields without setters. In ListBean only likeNumber, commentNumber, boatTicketNumber,
 * hasLike, isAnonymous and status have setters, so just those can be changed on an entry already
 * held.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 任务的稿件列表 (api/taskContribute).
 */
public class TaskContributeBean {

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

        /**
         * Has no setter; getList returns the stored list itself, so changes to entries go through
         * it and through the entries' own setters.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String nickname;
            private String profile;
            private String phone;
            private int hasAttestation;
            private int faithMoney;
            private String identity;
            private String content;
            private String image;
            private int likeNumber;
            private int commentNumber;
            private int boatTicketNumber;
            private int hasLike;
            /**
             * isHide, isMine and isCaptain below have no setters and keep whatever value they were
             * filled with, 0 if never set.
             */
            private int isAnonymous;
            private int isHide;
            private int isMine;
            private int isCaptain;
            /**
             * Distinct from the reply-level status in the outer class, though both are ints with
             * the same name.
             */
            private int status;

            public int getId() {
                return id;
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

            public String getIdentity() {
                return identity;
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
             * Changes only this count; hasLike is a separate field set through setHasLike, and
             * nothing keeps the two in step.
             */
            public void setLikeNumber(int likeNumber) {
                this.likeNumber = likeNumber;
            }

            public int getCommentNumber() {
                return commentNumber;
            }

            public void setCommentNumber(int commentNumber) {
                this.commentNumber = commentNumber;
            }

            public int getBoatTicketNumber() {
                return boatTicketNumber;
            }

            public void setBoatTicketNumber(int boatTicketNumber) {
                this.boatTicketNumber = boatTicketNumber;
            }

            public int getHasLike() {
                return hasLike;
            }

            public void setHasLike(int hasLike) {
                this.hasLike = hasLike;
            }

            public int getIsAnonymous() {
                return isAnonymous;
            }

            public void setIsAnonymous(int isAnonymous) {
                this.isAnonymous = isAnonymous;
            }

            public int getIsHide() {
                return isHide;
            }

            public int getIsMine() {
                return isMine;
            }

            public int getIsCaptain() {
                return isCaptain;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
