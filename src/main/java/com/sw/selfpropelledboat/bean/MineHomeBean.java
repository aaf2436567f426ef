/*
 * Wraps the response for a user's home page: one DataBean with identity, profile details, social
 * counts, flags and a list of skill sorts. Every field has a setter, so a screen can adjust a
 * value, such as the follow state, without a reload.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 用户主页信息。The counts and flags of DataBean arrive as strings, so callers parse them.
 */
public class MineHomeBean {

    private int status;
    private String msg;
    /**
     * Null when the response carries no data object, so check it before reading any profile field.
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

        private String phone;
        private String nickName;
        private String profile;
        private String sex;
        /**
         * The only numeric field in DataBean. It defaults to 0 when unset, which cannot be told
         * apart from a real value of 0.
         */
        private int age;
        private String address;
        private String identity;
        private String inviteCode;
        /**
         * A string flag. Compare it with equals against the expected text, since == compares
         * references and can fail even when the text is equal.
         */
        private String isMyIndex;
        /**
         * A String here, while InteractiveBean, LoginBean and the list beans hold hasAttestation
         * as an int. Code that handles both kinds must convert between them.
         */
        private String hasAttestation;
        /**
         * Like other string flags, it can be updated with setHasConcern after a follow or
         * unfollow. The matching fansNumber text is not changed by this call.
         */
        private String hasConcern;
        private String boatPartner;
        private String faithMoney;
        /**
         * Parse it before any arithmetic: "12" + 1 concatenates to "121" instead of 13.
         * Integer.parseInt throws NumberFormatException on null, empty or non-digit text, so guard
         * that call.
         */
        private String likeNumber;
        private String concernNumber;
        private String fansNumber;
        private String loveNumber;
        private String collectedNumber;
        private String boatTicketNumber;
        /**
         * May be null when absent, so check it before iterating.
         */
        private List<SkillBean> skill;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getIsMyIndex() {
            return isMyIndex;
        }

        public void setIsMyIndex(String isMyIndex) {
            this.isMyIndex = isMyIndex;
        }

        public String getHasAttestation() {
            return hasAttestation;
        }

        public void setHasAttestation(String hasAttestation) {
            this.hasAttestation = hasAttestation;
        }

        public String getHasConcern() {
            return hasConcern;
        }

        public void setHasConcern(String hasConcern) {
            this.hasConcern = hasConcern;
        }

        public String getBoatPartner() {
            return boatPartner;
        }

        public void setBoatPartner(String boatPartner) {
            this.boatPartner = boatPartner;
        }

        public String getFaithMoney() {
            return faithMoney;
        }

        public void setFaithMoney(String faithMoney) {
            this.faithMoney = faithMoney;
        }

        public String getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(String likeNumber) {
            this.likeNumber = likeNumber;
        }

        public String getConcernNumber() {
            return concernNumber;
        }

        public void setConcernNumber(String concernNumber) {
            this.concernNumber = concernNumber;
        }

        public String getFansNumber() {
            return fansNumber;
        }

        public void setFansNumber(String fansNumber) {
            this.fansNumber = fansNumber;
        }

        public String getLoveNumber() {
            return loveNumber;
        }

        public void setLoveNumber(String loveNumber) {
            this.loveNumber = loveNumber;
        }

        public String getCollectedNumber() {
            return collectedNumber;
        }

        public void setCollectedNumber(String collectedNumber) {
            this.collectedNumber = collectedNumber;
        }

        public String getBoatTicketNumber() {
            return boatTicketNumber;
        }

        public void setBoatTicketNumber(String boatTicketNumber) {
            this.boatTicketNumber = boatTicketNumber;
        }

        public List<SkillBean> getSkill() {
            return skill;
        }

        public void setSkill(List<SkillBean> skill) {
            this.skill = skill;
        }

        /**
         * Carries only a sort name and no id, so a skill cannot be matched to a label sort by id
         * from this data.
         */
        public static class SkillBean {

            private String sortName;

            public String getSortName() {
                return sortName;
            }

            public void setSortName(String sortName) {
                this.sortName = sortName;
            }
        }
    }
}
