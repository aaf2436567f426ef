/*
 * Carries a task list reply: the top object gives a status number, a message and one DataBean,
 * whose list holds ListBean rows, each describing one task with its poster, category names, money,
 * counters and several int codes. Getters and setters only store and return values, with lists
 * handed out by reference, so nothing here validates, converts or fills in fields.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class TaskBean {

    /**
     * Reply-level status; each ListBean also has its own status field, a separate value of the
     * same name and type.
     */
    private int status;
    private String msg;
    /**
     * Null until setData runs, so getData().getList() must be guarded against null at both steps.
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
         * Returns the stored list itself, not a copy, so edits through it change this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * An int in these rows, while TaskDetailsBean.DataBean stores its id as a String;
             * passing a row's id there needs String.valueOf(id), e.g. 42 becomes "42".
             */
            private int id;
            private String title;
            private String content;
            private String location;
            private String nickname;
            private String profile;
            private int hasAttestation;
            private int faithMoney;
            /**
             * The int codes hasAnonymous, hasAdd, model, isLocal, currencyType and examine carry
             * no range in this code; the setters accept any int, and any meaning for their values
             * lives outside these classes.
             */
            private int hasAnonymous;
            private int hasAdd;
            private String sortName;
            private String itemName;
            private int model;
            private int isLocal;
            private int currencyType;
            /**
             * Held as text, unlike the double price in other beans; arithmetic needs parsing, e.g.
             * Double.parseDouble("12.50") gives 12.5, and text that is not a number throws
             * NumberFormatException.
             */
            private String money;
            private int examine;
            private int status;
            private int contributeNumber;
            /**
             * A long, so it holds values beyond 2,147,483,647, the int limit; narrowing it to int
             * would wrap such values.
             */
            private long submissionTime;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public int getHasAdd() {
                return hasAdd;
            }

            public void setHasAdd(int hasAdd) {
                this.hasAdd = hasAdd;
            }

            public String getSortName() {
                return sortName;
            }

            public void setSortName(String sortName) {
                this.sortName = sortName;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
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
