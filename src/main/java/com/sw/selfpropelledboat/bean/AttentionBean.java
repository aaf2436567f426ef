package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 关注列表与粉丝列表 (api/indexConcernList, api/indexFansList).
 */
public class AttentionBean {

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

        private String nickname;
        private String profile;
        private String phone;
        private int hasAttestation;
        private String identity;
        private int hasConcern;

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

        public String getIdentity() {
            return identity;
        }

        public int getHasConcern() {
            return hasConcern;
        }

        public void setHasConcern(int hasConcern) {
            this.hasConcern = hasConcern;
        }
    }
}
