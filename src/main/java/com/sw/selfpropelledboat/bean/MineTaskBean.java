/*
 * Wraps the user's task list: a status, a message and a data object with one list of task entries.
 * Each entry holds a title, a location, its author, anonymity and hide flags, pricing, review and
 * contribution states, and a submission time. Every field has a paired getter and setter.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class MineTaskBean {

    private int status;
    private String msg;
    /**
     * Stays null unless it is set or decoded, so check it before calling getList.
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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each setter updates one field only, so related fields, such as status and
         * contributionStatus, must be changed together by the caller.
         */
        public static class ListBean {

            private int id;
            /**
             * An int on its own. This bean has no sortId or sortName to go with it.
             */
            private int sort;
            private String title;
            /**
             * location is text and isLocal is an int flag. Nothing here derives one from the
             * other, so both have to be set when a task is built.
             */
            private String location;
            private String nickname;
            private String profile;
            private int hasAttestation;
            private int faithMoney;
            private int hasAnonymous;
            /**
             * Named hasHide here but isHide in MineCollectBean, so a mapper that binds by field
             * name needs the matching key for each bean.
             */
            private int hasHide;
            private int model;
            private int isLocal;
            private int currencyType;
            /**
             * The only amount field here, since this bean has no numeric price as MineCollectBean
             * has. Parse it before any arithmetic, and guard against null or non-numeric text.
             */
            private String money;
            /**
             * An int count, 0 when unset.
             */
            private int itemNumber;
            private int examine;
            /**
             * status, contributionStatus and examine are three separate int codes. Reading one in
             * place of another mixes up the task's states.
             */
            private int status;
            private int contributionStatus;
            /**
             * Number of contributions, 0 when unset. Nothing here ties it to contributionStatus.
             */
            private int contributeNumber;
            /**
             * A long, so values above the int limit of 2,147,483,647, such as millisecond
             * timestamps, fit without overflow. It is 0 when unset.
             */
            private long submissionTime;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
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

            public int getHasAnonymous() {
                return hasAnonymous;
            }

            public void setHasAnonymous(int hasAnonymous) {
                this.hasAnonymous = hasAnonymous;
            }

            public int getHasHide() {
                return hasHide;
            }

            public void setHasHide(int hasHide) {
                this.hasHide = hasHide;
            }

            public int getModel() {
                return model;
            }

            public void setModel(int model) {
                this.model = model;
            }

            public int getIsLocal() {
                return isLocal;
            }

            public void setIsLocal(int isLocal) {
                this.isLocal = isLocal;
            }

            public int getCurrencyType() {
                return currencyType;
            }

            public void setCurrencyType(int currencyType) {
                this.currencyType = currencyType;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getItemNumber() {
                return itemNumber;
            }

            public void setItemNumber(int itemNumber) {
                this.itemNumber = itemNumber;
            }

            public int getExamine() {
                return examine;
            }

            public void setExamine(int examine) {
                this.examine = examine;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getContributionStatus() {
                return contributionStatus;
            }

            public void setContributionStatus(int contributionStatus) {
                this.contributionStatus = contributionStatus;
            }

            public int getContributeNumber() {
                return contributeNumber;
            }

            public void setContributeNumber(int contributeNumber) {
                this.contributeNumber = contributeNumber;
            }

            public long getSubmissionTime() {
                return submissionTime;
            }

            public void setSubmissionTime(long submissionTime) {
                this.submissionTime = submissionTime;
            }
        }
    }
}
