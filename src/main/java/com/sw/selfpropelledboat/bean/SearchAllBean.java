/*
 * Wraps a mixed search reply in which each DataBean can be a different kind of row, so it carries
 * the union of their fields: person data, text, counts, price and money, several int codes and a
 * timestamp. Fields a row does not use stay at null, 0 or 0.0. The like and add fields are ints
 * here, unlike the string versions in Recommend, so the two classes cannot share the same parsing
 * code.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 综合搜索 (api/searchAll). sort is the row type of SearchAllItem.
 */
public class SearchAllBean {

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

    /**
     * Read-only except for likeNumber, hasLike and hasAdd, whose setters let a row reflect a
     * change without reloading the search.
     */
    public static class DataBean {

        private int id;
        private int sort;
        private String nickname;
        private String profile;
        private int hasAttestation;
        private int faithMoney;
        private int hasAnonymous;
        private String title;
        private String content;
        private String image;
        private String sortName;
        private String itemName;
        /**
         * An int count that the setter overwrites as given. Nothing stops it going below zero; for
         * example, setting 0 - 1 stores -1.
         */
        private int likeNumber;
        private int hasLike;
        private int hasAdd;
        /**
         * money and price are separate doubles. A row may fill either one, and the unfilled one
         * reads 0.0.
         */
        private double money;
        private double price;
        private int currencyType;
        private int model;
        private int isLocal;
        private int examine;
        private int status;
        private int contributeNumber;
        /**
         * A long time value that reads 0 when the row has none.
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

        public int getHasAttestation() {
            return hasAttestation;
        }

        public int getFaithMoney() {
            return faithMoney;
        }

        public int getHasAnonymous() {
            return hasAnonymous;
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

        public String getSortName() {
            return sortName;
        }

        public String getItemName() {
            return itemName;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public int getHasLike() {
            return hasLike;
        }

        public void setHasLike(int hasLike) {
            this.hasLike = hasLike;
        }

        public int getHasAdd() {
            return hasAdd;
        }

        public void setHasAdd(int hasAdd) {
            this.hasAdd = hasAdd;
        }

        public double getMoney() {
            return money;
        }

        public double getPrice() {
            return price;
        }

        public int getCurrencyType() {
            return currencyType;
        }

        public int getModel() {
            return model;
        }

        public int getIsLocal() {
            return isLocal;
        }

        public int getExamine() {
            return examine;
        }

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
