/*
 * Holds one profile page's data in three parts: a FaithBean of five counters, a PersonalBean of
 * the person's details, and a list of SkillBean groups. Each group is a category name over a list
 * of item names. Every class here implements Serializable, so the whole tree can be written with
 * Java serialization. A field whose runtime value is not serializable, such as a List
 * implementation that isn't, makes writing fail with NotSerializableException. No class declares
 * serialVersionUID, so the JVM derives one from the class shape, and any field change makes
 * earlier serialized copies unreadable.
 */
package com.sw.selfpropelledboat.bean;

import java.io.Serializable;
import java.util.List;

public class MyHome implements Serializable {

    private FaithBean faith;
    private PersonalBean personal;
    /**
     * List of skill groups. It is null until set, so code that loops over it needs a null check;
     * an empty list means there are no groups.
     */
    private List<SkillBean> skill;

    public FaithBean getFaith() {
        return faith;
    }

    public void setFaith(FaithBean faith) {
        this.faith = faith;
    }

    public PersonalBean getPersonal() {
        return personal;
    }

    public void setPersonal(PersonalBean personal) {
        this.personal = personal;
    }

    public List<SkillBean> getSkill() {
        return skill;
    }

    public void setSkill(List<SkillBean> skill) {
        this.skill = skill;
    }

    /**
     * Static nested, so it can be created without a MyHome instance. A non-static inner class
     * would hold a hidden reference to the outer object and would pull that object into
     * serialization with it.
     */
    public static class FaithBean implements Serializable {

        /**
         * Five int counters, each 0 when never set, so a stored 0 cannot be told apart from a
         * missing value.
         */
        private int faithMoney;
        private int safe;
        private int original;
        private int afterSale;
        private int accomplish;

        public int getFaithMoney() {
            return faithMoney;
        }

        public void setFaithMoney(int faithMoney) {
            this.faithMoney = faithMoney;
        }

        public int getSafe() {
            return safe;
        }

        public void setSafe(int safe) {
            this.safe = safe;
        }

        public int getOriginal() {
            return original;
        }

        public void setOriginal(int original) {
            this.original = original;
        }

        public int getAfterSale() {
            return afterSale;
        }

        public void setAfterSale(int afterSale) {
            this.afterSale = afterSale;
        }

        public int getAccomplish() {
            return accomplish;
        }

        public void setAccomplish(int accomplish) {
            this.accomplish = accomplish;
        }
    }

    /**
     * Personal details mixing strings and ints. sex, hasAttestation, hasConcern and boatIdentity
     * are int codes that this class never checks; any int is stored as given.
     */
    public static class PersonalBean implements Serializable {

        private String phone;
        private String nickname;
        private String profile;
        private int sex;
        private int age;
        private String identity;
        private int hasAttestation;
        private int hasConcern;
        private String address;
        private String introduce;
        private int boatmanNumber;
        private int boatIdentity;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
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

        public int getHasConcern() {
            return hasConcern;
        }

        public void setHasConcern(int hasConcern) {
            this.hasConcern = hasConcern;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getBoatmanNumber() {
            return boatmanNumber;
        }

        public void setBoatmanNumber(int boatmanNumber) {
            this.boatmanNumber = boatmanNumber;
        }

        public int getBoatIdentity() {
            return boatIdentity;
        }

        public void setBoatIdentity(int boatIdentity) {
            this.boatIdentity = boatIdentity;
        }
    }

    /**
     * One skill group: sortName labels the group and skillItemList holds its entries. A group
     * whose list is empty or null still carries its name.
     */
    public static class SkillBean implements Serializable {

        private String sortName;
        private List<SkillItemListBean> skillItemList;

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public List<SkillItemListBean> getSkillItemList() {
            return skillItemList;
        }

        public void setSkillItemList(List<SkillItemListBean> skillItemList) {
            this.skillItemList = skillItemList;
        }

        /**
         * Nested two levels deep and also Serializable, because the list inside SkillBean is
         * serialized along with it.
         */
        public static class SkillItemListBean implements Serializable {

            private String itemName;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
        }
    }
}
