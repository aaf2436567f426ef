/*
 * Wraps a single reply made of status, message and one DataBean, which holds an id and seven int
 * switches, one per notification kind named by its field. Unlike MyHome it does not implement
 * Serializable, so it does not go through Java serialization as it stands.
 */
package com.sw.selfpropelledboat.bean;

public class NotificationBean {

    /**
     * status and msg describe the reply itself. getData() returns null when no object was filled
     * in.
     */
    private int status;
    private String msg;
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

        /**
         * id identifies this settings row. Each switch field holds an int state that defaults to
         * 0, and the class stores whatever value it is given without limiting it to on or off.
         */
        private int id;
        private int loveSwitch;
        private int taskSwitch;
        private int serviceSwitch;
        private int commentSwitch;
        private int atSwitch;
        private int ticketSwitch;
        private int concernSwitch;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLoveSwitch() {
            return loveSwitch;
        }

        public void setLoveSwitch(int loveSwitch) {
            this.loveSwitch = loveSwitch;
        }

        public int getTaskSwitch() {
            return taskSwitch;
        }

        public void setTaskSwitch(int taskSwitch) {
            this.taskSwitch = taskSwitch;
        }

        public int getServiceSwitch() {
            return serviceSwitch;
        }

        public void setServiceSwitch(int serviceSwitch) {
            this.serviceSwitch = serviceSwitch;
        }

        public int getCommentSwitch() {
            return commentSwitch;
        }

        public void setCommentSwitch(int commentSwitch) {
            this.commentSwitch = commentSwitch;
        }

        public int getAtSwitch() {
            return atSwitch;
        }

        public void setAtSwitch(int atSwitch) {
            this.atSwitch = atSwitch;
        }

        public int getTicketSwitch() {
            return ticketSwitch;
        }

        public void setTicketSwitch(int ticketSwitch) {
            this.ticketSwitch = ticketSwitch;
        }

        public int getConcernSwitch() {
            return concernSwitch;
        }

        public void setConcernSwitch(int concernSwitch) {
            this.concernSwitch = concernSwitch;
        }
    }
}
