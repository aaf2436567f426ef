/*
 * Wraps the user's service list: a status, a message and a data object holding one list of
 * entries. Each entry has a title, an image, a review state, a grade and several counters. Every
 * field has a setter, so entries can be built or changed in place.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class MineServiceBean {

    private int status;
    private String msg;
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
         * May be null or empty. Check both before indexing or showing the first entry.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String title;
            private String image;
            /**
             * Review state as an int code, like the same-named field in MineCollectBean and
             * MineTaskBean. This class gives the values no meaning.
             */
            private int examine;
            /**
             * A double, so String.valueOf(4.0) prints "4.0"; a display that wants "4" or one
             * decimal place must format it. Compare grades with a tolerance rather than ==.
             */
            private double grade;
            private int quantity;
            /**
             * quantity and value are ints with no stated unit, and this class does no conversion.
             */
            private int value;
            /**
             * likeNumber, pageview, collectNumber and boatTicketNumber are plain int counters.
             * None of them is derived from another.
             */
            private int likeNumber;
            private int pageview;
            private int collectNumber;
            private int boatTicketNumber;
            /**
             * An int, so a rate can only be whole. In int arithmetic, probability / 100 gives 0
             * for any value below 100, so divide by 100.0 when a fraction is needed.
             */
            private int probability;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getExamine() {
                return examine;
            }

            public void setExamine(int examine) {
                this.examine = examine;
            }

            public double getGrade() {
                return grade;
            }

            public void setGrade(double grade) {
                this.grade = grade;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public int getLikeNumber() {
                return likeNumber;
            }

            public void setLikeNumber(int likeNumber) {
                this.likeNumber = likeNumber;
            }

            public int getPageview() {
                return pageview;
            }

            public void setPageview(int pageview) {
                this.pageview = pageview;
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

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
    }
}
