/*
 * Holds one response for a single item's detail view: status and message, then one DataBean with
 * the item's text, image and topic, its author's profile fields, a set of int flags and counters,
 * and a list of CommentJoinBean comments. Every field is private with a plain getter and setter
 * and no derived values, so the counters and flags change only when a setter is called with a new
 * number. The implicit no-arg constructor leaves ints and the long at 0 and the strings and the
 * list null.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class CreativeDetailsBean {

    private int status;
    private String msg;
    /**
     * A single object, not a list; null until set, so getData() must be checked before any field
     * is read.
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

    /**
     * Gathers item, author and counter fields in one flat object; nothing is nested except
     * commentJoin.
     */
    public static class DataBean {

        private int id;
        private String phone;
        private String nickname;
        private String profile;
        private String identity;
        private int hasAttestation;
        private int faithMoney;
        private String content;
        private String image;
        private String topic;
        /**
         * A long, so values beyond the int range fit; no unit is fixed here, and it reads 0 if
         * never set.
         */
        private long createTime;
        private int fansNumber;
        /**
         * setHasConcern leaves fansNumber unchanged; the two fields are set separately.
         */
        private int hasConcern;
        /**
         * hasLike pairs with likeNumber and hasCollect with collectNumber, but no setter updates
         * its partner, so a change to a flag must be matched by setting its count.
         */
        private int hasLike;
        private int likeNumber;
        private int hasCollect;
        private int collectNumber;
        /**
         * Kept as a plain count with no flag beside it, unlike likes and collects.
         */
        private int boatTicketNumber;
        /**
         * Nothing ties this count to commentJoin.size(); the two are set separately and can
         * differ.
         */
        private int commentNumber;
        /**
         * Null when absent, not an empty list; iterate only after a null check.
         */
        private List<CommentJoinBean> commentJoin;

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

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getFansNumber() {
            return fansNumber;
        }

        public void setFansNumber(int fansNumber) {
            this.fansNumber = fansNumber;
        }

        public int getHasConcern() {
            return hasConcern;
        }

        public void setHasConcern(int hasConcern) {
            this.hasConcern = hasConcern;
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

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        public int getCollectNumber() {
            return collectNumber;
        }

        public void setCollectNumber(int collectNumber) {
            this.collectNumber = collectNumber;
        }

        public int getBoatTicketNumber() {
            return boatTicketNumber;
        }

        public void setBoatTicketNumber(int boatTicketNumber) {
            this.boatTicketNumber = boatTicketNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public List<CommentJoinBean> getCommentJoin() {
            return commentJoin;
        }

        public void setCommentJoin(List<CommentJoinBean> commentJoin) {
            this.commentJoin = commentJoin;
        }

        /**
         * Same fields and types as CommentBean.DataBean.ListBean, yet a separate class, so moving
         * comments between the two responses means copying field by field.
         */
        public static class CommentJoinBean {

            private int id;
            private String phone;
            private String nickname;
            private String profile;
            private int hasAttestation;
            private int faithMoney;
            private String content;
            private long createTime;
            /**
             * setHasLove leaves loveNumber as it was, so a change to the flag needs a matching
             * setLoveNumber call.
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
