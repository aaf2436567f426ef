/*
 * Wraps a reply listing recommended services. Each entry has the provider's nickname, profile,
 * attestation flag and faithMoney count, plus a title, an image and a price. Every member is a
 * read-only getter, so entries cannot be changed through this class.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 为你推荐的服务 (api/recommendForYou).
 */
public class RecommendServiceBean {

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
        private String nickname;
        private String profile;
        private int hasAttestation;
        private int faithMoney;
        private String title;
        private String image;
        /**
         * price is a double, with the usual binary rounding, and reads 0.0 when absent. image is a
         * single String, not a list.
         */
        private double price;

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

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }
    }
}
