/*
 * Wraps an int status, a msg string and one nested DataBean, and the nested class holds a set of
 * int fields plus one phone string. Both levels are plain holders: each getter returns its field
 * and each setter stores its argument, so nothing is validated, combined or recomputed. A caller
 * reaches the inner values in two steps, getData() then a getter, and must handle data being null,
 * which is its value on a new instance until setData runs.
 */
package com.sw.selfpropelledboat.bean;

public class CrewTaskStatusBean {

    private int status;
    private String msg;
    /**
     * Stays null until setData is called; getData hands back this same DataBean reference, so
     * changes made through it show up in this wrapper.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    /**
     * Stores any int without checking it against msg or data; the three top-level fields are
     * independent of one another.
     */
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

    /**
     * Declared static, so it needs no enclosing CrewTaskStatusBean instance and can be built on
     * its own and then passed to setData.
     */
    public static class DataBean {

        /**
         * Kept as int here, while MineBean stores a field of the same name as float.
         */
        private int boatTicketNumber;
        /**
         * The has-prefixed fields are plain ints with no range check, so any value from
         * -2147483648 to 2147483647 is accepted, and each is 0 on a new instance.
         */
        private int hasRegister;
        private int hasCompleteInformation;
        private int hasAttestation;
        private int hasUnderstandFreedomBoat;
        private int hasUnderstandBoatLife;
        private int hasUseBoatTicket;
        private int hasConcern;
        private int hasPublishCreate;
        private int hasJoinTopic;
        private int hasInvite;
        private int hasContribute;
        private int hasPublishTask;
        private int hasPublishService;
        private int hasBuyService;
        private int hasPayFaithMoney;
        private int hasJoinBoatBonus;
        private int hasJoinPartner;
        /**
         * The only String in this class, so it is the only value here that starts as null rather
         * than 0.
         */
        private String phone;

        /**
         * Returns the stored reference, which is null until setPhone is called.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getBoatTicketNumber() {
            return boatTicketNumber;
        }

        public void setBoatTicketNumber(int boatTicketNumber) {
            this.boatTicketNumber = boatTicketNumber;
        }

        public int getHasRegister() {
            return hasRegister;
        }

        public void setHasRegister(int hasRegister) {
            this.hasRegister = hasRegister;
        }

        public int getHasCompleteInformation() {
            return hasCompleteInformation;
        }

        public void setHasCompleteInformation(int hasCompleteInformation) {
            this.hasCompleteInformation = hasCompleteInformation;
        }

        public int getHasAttestation() {
            return hasAttestation;
        }

        public void setHasAttestation(int hasAttestation) {
            this.hasAttestation = hasAttestation;
        }

        public int getHasUnderstandFreedomBoat() {
            return hasUnderstandFreedomBoat;
        }

        public void setHasUnderstandFreedomBoat(int hasUnderstandFreedomBoat) {
            this.hasUnderstandFreedomBoat = hasUnderstandFreedomBoat;
        }

        public int getHasUnderstandBoatLife() {
            return hasUnderstandBoatLife;
        }

        public void setHasUnderstandBoatLife(int hasUnderstandBoatLife) {
            this.hasUnderstandBoatLife = hasUnderstandBoatLife;
        }

        public int getHasUseBoatTicket() {
            return hasUseBoatTicket;
        }

        public void setHasUseBoatTicket(int hasUseBoatTicket) {
            this.hasUseBoatTicket = hasUseBoatTicket;
        }

        public int getHasConcern() {
            return hasConcern;
        }

        public void setHasConcern(int hasConcern) {
            this.hasConcern = hasConcern;
        }

        public int getHasPublishCreate() {
            return hasPublishCreate;
        }

        public void setHasPublishCreate(int hasPublishCreate) {
            this.hasPublishCreate = hasPublishCreate;
        }

        public int getHasJoinTopic() {
            return hasJoinTopic;
        }

        public void setHasJoinTopic(int hasJoinTopic) {
            this.hasJoinTopic = hasJoinTopic;
        }

        public int getHasInvite() {
            return hasInvite;
        }

        public void setHasInvite(int hasInvite) {
            this.hasInvite = hasInvite;
        }

        public int getHasContribute() {
            return hasContribute;
        }

        public void setHasContribute(int hasContribute) {
            this.hasContribute = hasContribute;
        }

        public int getHasPublishTask() {
            return hasPublishTask;
        }

        public void setHasPublishTask(int hasPublishTask) {
            this.hasPublishTask = hasPublishTask;
        }

        public int getHasPublishService() {
            return hasPublishService;
        }

        public void setHasPublishService(int hasPublishService) {
            this.hasPublishService = hasPublishService;
        }

        public int getHasBuyService() {
            return hasBuyService;
        }

        public void setHasBuyService(int hasBuyService) {
            this.hasBuyService = hasBuyService;
        }

        public int getHasPayFaithMoney() {
            return hasPayFaithMoney;
        }

        public void setHasPayFaithMoney(int hasPayFaithMoney) {
            this.hasPayFaithMoney = hasPayFaithMoney;
        }

        public int getHasJoinBoatBonus() {
            return hasJoinBoatBonus;
        }

        public void setHasJoinBoatBonus(int hasJoinBoatBonus) {
            this.hasJoinBoatBonus = hasJoinBoatBonus;
        }

        public int getHasJoinPartner() {
            return hasJoinPartner;
        }

        /**
         * Like every setter here it only assigns, so setting fields in any order yields the same
         * final state.
         */
        public void setHasJoinPartner(int hasJoinPartner) {
            this.hasJoinPartner = hasJoinPartner;
        }
    }
}
