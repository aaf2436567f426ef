package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 服务评价列表 (api/appraiseList). count is the total number of appraisals.
 */
public class AppraisListBean {

    private int status;
    private String msg;
    private List<DataBean> data;
    private int count;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public static class DataBean {

        private int id;
        private String nickname;
        private String profile;
        private String phone;
        private int hasAttestation;
        private int faithMoney;
        private String content;
        private double grade;
        private long createTime;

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

        public String getContent() {
            return content;
        }

        public double getGrade() {
            return grade;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
