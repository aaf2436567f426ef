/*
 * Carries a search reply in three levels: the top object holds a status number, a message and one
 * DataBean; the DataBean holds a list of ListBean entries; each entry holds the fields of one
 * result, from title and image to grade, buy count and price. The types only store and return
 * values, and nothing here checks, converts or fills them in, so every value means only what the
 * code that sets it puts there.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class SearchBean {

    private int status;
    private String msg;
    /**
     * Stays null until setData is called, so a reader must check it before calling getList on it.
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

        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean; it is null until setList runs.
         */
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
            private String nickname;
            private String profile;
            /**
             * Kept as an int rather than a boolean; the shown code puts no range on its values,
             * and the setter accepts any int.
             */
            private int hasAttestation;
            private int faithMoney;
            private double grade;
            private int buyNumber;
            /**
             * A double holds the nearest binary value, so sums drift slightly: 0.1 + 0.2 gives
             * 0.30000000000000004, and totals should be rounded before they are shown or compared.
             */
            private double price;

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

            public double getGrade() {
                return grade;
            }

            public void setGrade(double grade) {
                this.grade = grade;
            }

            public int getBuyNumber() {
                return buyNumber;
            }

            public void setBuyNumber(int buyNumber) {
                this.buyNumber = buyNumber;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
