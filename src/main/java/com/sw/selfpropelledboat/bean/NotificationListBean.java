/*
 * Wraps a reply whose data is a list of notification entries. Each entry combines who it concerns
 * (focusedPhone, nickname, profile), what it points at (sort, category, commentSort, itemId,
 * title, image) and its text (msg, text), plus two counts and two timestamps. Its DataBean is a
 * separate class from NotificationBean.DataBean even though both have the same simple name, so
 * code that uses both must qualify each by its outer class.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class NotificationListBean {

    private int status;
    private String msg;
    /**
     * Null when no list was set and empty when there are no entries, so code that iterates it must
     * tell these two cases apart.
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

    /**
     * Every field has both a getter and a setter, so entries can be built or changed by hand as
     * well as filled from a reply.
     */
    public static class DataBean {

        private int id;
        private int sort;
        private int category;
        private int commentSort;
        private int itemId;
        private String focusedPhone;
        private String nickname;
        private String profile;
        private String image;
        private String title;
        /**
         * A per-entry msg, separate from the outer reply's msg of the same name; both classes
         * expose getMsg().
         */
        private String msg;
        private String text;
        /**
         * number and boatTicketNumber are plain int counts that read 0 when absent.
         */
        private int number;
        private int boatTicketNumber;
        /**
         * The times are long because values above the int limit of 2,147,483,647 need it. A
         * millisecond count, for example, passes that limit after about 25 days.
         */
        private long createTime;
        private long updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getCommentSort() {
            return commentSort;
        }

        public void setCommentSort(int commentSort) {
            this.commentSort = commentSort;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getFocusedPhone() {
            return focusedPhone;
        }

        public void setFocusedPhone(String focusedPhone) {
            this.focusedPhone = focusedPhone;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getBoatTicketNumber() {
            return boatTicketNumber;
        }

        public void setBoatTicketNumber(int boatTicketNumber) {
            this.boatTicketNumber = boatTicketNumber;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
