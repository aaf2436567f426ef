/*
 * Models one task's full detail: DataBean holds the task text, poster fields, int codes, money
 * amounts and counts, plus a list of RateBean steps, one RateDetailsBean of named long time values
 * and a list of ReplenishBean additions. All nested types implement Serializable, so the whole
 * DataBean, with its lists and rateDetails, can be written by Java serialization. Values are
 * stored and returned unchanged, and lists are handed out by reference.
 */
package com.sw.selfpropelledboat.bean;

import com.sw.selfpropelledboat.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务详情。Extends BaseBean, so a caller may read the reply either as this bean or as
 * {@code BaseBean<DataBean>}; getData() returns the DataBean in both cases. DataBean.id arrives as text.
 */
public class TaskDetailsBean extends BaseBean<TaskDetailsBean.DataBean> {

    /**
     * Serialization reaches every field, so RateBean, RateDetailsBean and ReplenishBean each
     * implement Serializable too; writing a DataBean that held an object of a class without it
     * would throw NotSerializableException. With no serialVersionUID declared, one is computed
     * from the class shape, and adding or removing a field makes earlier serialized copies fail
     * with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * Matching this id against the int taskId in RateDetailsBean or the int id of TaskBean
         * rows needs a conversion, e.g. Integer.parseInt("42") == 42, and parseInt throws
         * NumberFormatException on text that is not a whole number.
         */
        private String id;
        private String title;
        private String content;
        private String image;
        private String phone;
        private String nickname;
        private String profile;
        private int hasAttestation;
        /**
         * A float, unlike the int faithMoney in the other beans; a float keeps about seven
         * significant digits, so integers above 16,777,216 are not all exact, e.g. 16,777,217 is
         * stored as 16,777,216.
         */
        private float faithMoney;
        /**
         * hasAnonymous, hasHide, hasCollected, hasAdd, isCaptain and isLocal are ints with no
         * range enforced here; their setters accept any int.
         */
        private int hasAnonymous;
        private int hasHide;
        private int hasCollected;
        private int hasAdd;
        private int isCaptain;
        private int isLocal;
        private String sortName;
        private String itemName;
        private int model;
        private int currencyType;
        /**
         * A double here, while TaskBean rows carry the amount as the String money, so comparing or
         * showing both needs one side parsed or formatted.
         */
        private double price;
        /**
         * itemNumber, passNumber and contributeNumber are independent ints; nothing here relates
         * them to each other or to the length of any list.
         */
        private int itemNumber;
        private int passNumber;
        private int contributeNumber;
        private int examine;
        /**
         * An int here while RateBean.status is a String; a value moved from one to the other needs
         * converting, e.g. String.valueOf(3) gives "3".
         */
        private int status;
        /**
         * A String, whereas RateBean.time and the RateDetailsBean fields are longs; comparing them
         * requires parsing this text, whose format is not fixed here.
         */
        private String time;
        /**
         * rate, rateDetails and replenish start null, not empty, and stay so until their setters
         * run; check them before iterating or dereferencing.
         */
        private List<RateBean> rate;
        private RateDetailsBean rateDetails;
        private List<ReplenishBean> replenish;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public float getFaithMoney() {
            return faithMoney;
        }

        public void setFaithMoney(float faithMoney) {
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

        public int getHasCollected() {
            return hasCollected;
        }

        public void setHasCollected(int hasCollected) {
            this.hasCollected = hasCollected;
        }

        public int getHasAdd() {
            return hasAdd;
        }

        public void setHasAdd(int hasAdd) {
            this.hasAdd = hasAdd;
        }

        public int getIsCaptain() {
            return isCaptain;
        }

        public void setIsCaptain(int isCaptain) {
            this.isCaptain = isCaptain;
        }

        public int getIsLocal() {
            return isLocal;
        }

        public void setIsLocal(int isLocal) {
            this.isLocal = isLocal;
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

        public int getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(int currencyType) {
            this.currencyType = currencyType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getItemNumber() {
            return itemNumber;
        }

        public void setItemNumber(int itemNumber) {
            this.itemNumber = itemNumber;
        }

        public int getPassNumber() {
            return passNumber;
        }

        public void setPassNumber(int passNumber) {
            this.passNumber = passNumber;
        }

        public int getContributeNumber() {
            return contributeNumber;
        }

        public void setContributeNumber(int contributeNumber) {
            this.contributeNumber = contributeNumber;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<RateBean> getRate() {
            return rate;
        }

        public void setRate(List<RateBean> rate) {
            this.rate = rate;
        }

        public RateDetailsBean getRateDetails() {
            return rateDetails;
        }

        public void setRateDetails(RateDetailsBean rateDetails) {
            this.rateDetails = rateDetails;
        }

        public List<ReplenishBean> getReplenish() {
            return replenish;
        }

        public void setReplenish(List<ReplenishBean> replenish) {
            this.replenish = replenish;
        }

        /**
         * Pairs a text status with a long time; the list keeps whatever order it was given, and
         * nothing here sorts it by time.
         */
        public static class RateBean implements Serializable {

            private String status;
            private long time;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        /**
         * Each time field is a long and reads 0 until set, so 0 cannot be told apart from a value
         * never supplied; taskId is an int while DataBean.id is text.
         */
        public static class RateDetailsBean implements Serializable {

            private int taskId;
            private long commitTime;
            private long depositTime;
            private long examineTime;
            private long submissionTime;
            private long selectionTime;
            private long publicTime;
            private long acceptanceTime;

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public long getCommitTime() {
                return commitTime;
            }

            public void setCommitTime(long commitTime) {
                this.commitTime = commitTime;
            }

            public long getDepositTime() {
                return depositTime;
            }

            public void setDepositTime(long depositTime) {
                this.depositTime = depositTime;
            }

            public long getExamineTime() {
                return examineTime;
            }

            public void setExamineTime(long examineTime) {
                this.examineTime = examineTime;
            }

            public long getSubmissionTime() {
                return submissionTime;
            }

            public void setSubmissionTime(long submissionTime) {
                this.submissionTime = submissionTime;
            }

            public long getSelectionTime() {
                return selectionTime;
            }

            public void setSelectionTime(long selectionTime) {
                this.selectionTime = selectionTime;
            }

            public long getPublicTime() {
                return publicTime;
            }

            public void setPublicTime(long publicTime) {
                this.publicTime = publicTime;
            }

            public long getAcceptanceTime() {
                return acceptanceTime;
            }

            public void setAcceptanceTime(long acceptanceTime) {
                this.acceptanceTime = acceptanceTime;
            }
        }

        /**
         * Holds one addition with its own content, image, examine code and updateTime; it has no
         * id, so entries are told apart only by list position.
         */
        public static class ReplenishBean implements Serializable {

            private String content;
            private String image;
            private int examine;
            private long updateTime;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
