/*
 * Models the detail of one service: DataBean stores its owner fields, counters and int codes, plus
 * three lists for projects, increments and skill item ids. Every nested class implements
 * Serializable, so a whole DataBean, lists included, can be written by Java serialization. Values
 * are stored and returned unchanged, and lists are handed out and taken in by reference.
 */
package com.sw.selfpropelledboat.bean;

import com.sw.selfpropelledboat.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务详情。Extends BaseBean, so a caller may read the reply either as this bean or as
 * {@code BaseBean<DataBean>}; getData() returns the DataBean in both cases.
 */
public class ServiceDetailsBean extends BaseBean<ServiceDetailsBean.DataBean> {

    /**
     * Serialization reaches through the fields: writing a DataBean also writes each
     * ProjectListBean, IncrementListBean and SkillBean in its lists, which is why each of those
     * implements Serializable too; an element whose class lacked it would make writeObject throw
     * NotSerializableException. No serialVersionUID is declared, so one is computed from the class
     * shape, and adding or removing a field makes earlier serialized copies fail to read with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * An int here, whereas TaskDetailsBean.DataBean stores its id as a String, so moving ids
         * between them needs a conversion.
         */
        private int id;
        private String title;
        private String content;
        private String image;
        private String phone;
        private String nickname;
        private String profile;
        private String identity;
        private int hasAttestation;
        /**
         * Stored as an int here, while TaskDetailsBean.DataBean keeps faithMoney as a float; ints
         * above 16,777,216 do not all survive a move to float, e.g. 16,777,217 becomes 16,777,216.
         */
        private int faithMoney;
        /**
         * Nothing here keeps hasLike and likeNumber, or hasCollect and collectNumber, in step;
         * each setter changes only its own field, so a caller changing one must update the other
         * itself.
         */
        private int hasLike;
        private int likeNumber;
        private int hasCollect;
        private int collectNumber;
        private int boatTicketNumber;
        private double grade;
        private int examine;
        private int isShopkeeper;
        /**
         * These three lists start null, not empty, and stay so until their setters run; check for
         * null before iterating.
         */
        private List<ProjectListBean> projectList;
        private List<IncrementListBean> incrementList;
        private List<SkillBean> skill;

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

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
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

        public int getHasLike() {
            return hasLike;
        }

        public void setHasLike(int hasLike) {
            this.hasLike = hasLike;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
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

        public double getGrade() {
            return grade;
        }

        public void setGrade(double grade) {
            this.grade = grade;
        }

        public int getExamine() {
            return examine;
        }

        public void setExamine(int examine) {
            this.examine = examine;
        }

        public int getIsShopkeeper() {
            return isShopkeeper;
        }

        public void setIsShopkeeper(int isShopkeeper) {
            this.isShopkeeper = isShopkeeper;
        }

        /**
         * Returns the stored list itself, so edits through it change this bean.
         */
        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public void setProjectList(List<ProjectListBean> projectList) {
            this.projectList = projectList;
        }

        public List<IncrementListBean> getIncrementList() {
            return incrementList;
        }

        public void setIncrementList(List<IncrementListBean> incrementList) {
            this.incrementList = incrementList;
        }

        public List<SkillBean> getSkill() {
            return skill;
        }

        public void setSkill(List<SkillBean> skill) {
            this.skill = skill;
        }

        /**
         * Its name, price and introduce match fields that ServiceProject also carries, but the two
         * classes are separate and nothing here converts one into the other.
         */
        public static class ProjectListBean implements Serializable {

            private int projectId;
            private String name;
            private double price;
            private String introduce;

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }
        }

        public static class IncrementListBean implements Serializable {

            private int incrementId;
            private String name;
            private double price;
            /**
             * No method here combines price and number; a caller computing a product, e.g. 12.5 ×
             * 3 = 37.5, must do so itself and round the double result.
             */
            private int number;

            public int getIncrementId() {
                return incrementId;
            }

            public void setIncrementId(int incrementId) {
                this.incrementId = incrementId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }

        /**
         * Holds only an item id; any name or details for that id must be looked up elsewhere.
         */
        public static class SkillBean implements Serializable {

            private int itemId;

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }
        }
    }
}
