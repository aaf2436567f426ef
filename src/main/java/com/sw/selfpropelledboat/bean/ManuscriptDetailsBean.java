/*
 * Wraps an int status, a msg string and one nested DataBean, which carries numeric and string
 * fields, a long createTime and a list of nested CommentBean entries, each with its own fields and
 * a long commentCreateTime. All three classes implement Serializable, which Java serialization
 * requires of every non-transient object it reaches from the outer bean, so an instance can be
 * written whole when the list implementation is serializable too. Every accessor only reads or
 * assigns its own field, and callers navigate getData().getComment().get(i) to reach a single
 * comment. The boolean isDelete is the only field with an initializer, and it sets false, the same
 * as the default.
 */
package com.sw.selfpropelledboat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of the three classes declares a serialVersionUID, so each one's identifier is computed from
 * its shape and changes when its fields change, which breaks reading data serialized earlier.
 */
public class ManuscriptDetailsBean implements Serializable{

    private int status;
    private String msg;
    /**
     * Stays null until setData runs; getData returns this reference rather than a copy, so edits
     * through it alter this object.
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
     * Must stay Serializable, because serializing the outer bean while data is non-null would
     * otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable{
        /**
         * Declared before the other fields and set to false explicitly; it is a boolean, while the
         * is-, has- and count fields here are ints.
         */
        private boolean isDelete=false;

        /**
         * With the getter isDelete and the setter setDelete, the JavaBean property name is delete,
         * while the field is named isDelete.
         */
        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        /**
         * Separate from CommentBean's faithMoney; setting one never changes the other.
         */
        private int faithMoney;
        private int isHide;
        private int id;
        private int hasLike;
        private int model;
        private String nickname;
        private int likeNumber;
        private int hasAttestation;
        private String identity;
        private String phone;
        private int hasCollect;
        private String profile;
        private String content;
        /**
         * Stored as long, so values above the int limit of 2147483647 fit, which an int field
         * could not hold.
         */
        private long createTime;
        private int hasConcern;
        private int collectNumber;
        private int commentNumber;
        private int boatTicketNumber;
        private int isAnonymous;
        private int isMine;
        /**
         * A separate field from the outer bean's status, so getData().getStatus() and getStatus()
         * can differ.
         */
        private int status;
        private String image;

        /**
         * Declared apart from the other fields but behaves the same: an int that starts at 0, with
         * plain accessors.
         */
        private int isCaptain;

        public int getFaithMoney() {
            return faithMoney;
        }

        public void setFaithMoney(int faithMoney) {
            this.faithMoney = faithMoney;
        }

        public int getIsHide() {
            return isHide;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }

        public int getIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(int isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public int getIsMine() {
            return isMine;
        }

        public void setIsMine(int isMine) {
            this.isMine = isMine;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getHasConcern() {
            return hasConcern;
        }

        public void setHasConcern(int hasConcern) {
            this.hasConcern = hasConcern;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getModel() {
            return model;
        }

        public void setModel(int model) {
            this.model = model;
        }

        public int getIsCaptain() {
            return isCaptain;
        }

        public void setIsCaptain(int isCaptain) {
            this.isCaptain = isCaptain;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Null until setComment runs, so iterating getComment() on a new instance throws
         * NullPointerException; a caller that needs a list must check first.
         */
        private List<CommentBean> comment;

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * Stores the given list reference as is, so later changes to that list are seen through
         * getComment; for serialization the list's own class must also be serializable.
         */
        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * Static and Serializable, so each list element can be serialized with its parent
         * DataBean; a non-serializable element would make writing the parent fail.
         */
        public static class CommentBean implements Serializable {

            private String commentNickname;
            /**
             * Separate from DataBean's faithMoney; nothing here copies it into the parent or sums
             * it there.
             */
            private int faithMoney;
            private int commentId;
            private int commentHasAttestation;
            private String commentIdentity;
            private String commentProfile;
            private String commentPhone;
            private int hasLove;
            /**
             * An int with no check, set independently of hasLove.
             */
            private int commentLoveNumber;
            private String commentContent;
            /**
             * A long, like createTime in DataBean, so the two can be compared without narrowing.
             */
            private long commentCreateTime;

            public int getFaithMoney() {
                return faithMoney;
            }

            public void setFaithMoney(int faithMoney) {
                this.faithMoney = faithMoney;
            }

            public String getCommentNickname() {
                return commentNickname;
            }

            public void setCommentNickname(String commentNickname) {
                this.commentNickname = commentNickname;
            }

            public int getCommentLoveNumber() {
                return commentLoveNumber;
            }

            public void setCommentLoveNumber(int commentLoveNumber) {
                this.commentLoveNumber = commentLoveNumber;
            }

            public String getCommentIdentity() {
                return commentIdentity;
            }

            public void setCommentIdentity(String commentIdentity) {
                this.commentIdentity = commentIdentity;
            }

            public String getCommentProfile() {
                return commentProfile;
            }

            public void setCommentProfile(String commentProfile) {
                this.commentProfile = commentProfile;
            }

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public long getCommentCreateTime() {
                return commentCreateTime;
            }

            public void setCommentCreateTime(long commentCreateTime) {
                this.commentCreateTime = commentCreateTime;
            }

            public int getHasLove() {
                return hasLove;
            }

            public void setHasLove(int hasLove) {
                this.hasLove = hasLove;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getCommentPhone() {
                return commentPhone;
            }

            public void setCommentPhone(String commentPhone) {
                this.commentPhone = commentPhone;
            }

            public int getCommentHasAttestation() {
                return commentHasAttestation;
            }

            public void setCommentHasAttestation(int commentHasAttestation) {
                this.commentHasAttestation = commentHasAttestation;
            }
        }
    }
}
