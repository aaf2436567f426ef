/*
 * Wraps an int status, a msg string and one nested DataBean whose fields come in pairs, an int
 * counter and a String message for each category named by a shared prefix. Getters and setters
 * only read and assign, so this code never keeps a counter and its message in step: setting a
 * number leaves the matching message untouched, and the reverse. On a new instance data is null
 * and, inside DataBean, counters are 0 and messages null.
 */
package com.sw.selfpropelledboat.bean;

public class InformBean {

    private int status;
    private String msg;
    /**
     * Holds one DataBean, not a list; getData returns this same reference and is null until
     * setData runs.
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

    /**
     * Declared static, so instances exist without an enclosing InformBean and are attached only
     * through setData.
     */
    public static class DataBean {

        /**
         * Each counter is an int with no lower bound enforced, so a negative value set by a caller
         * is stored as is.
         */
        private int systemNumber;
        /**
         * Each message string is independent of its counter; for example systemNumber 3 can sit
         * beside a null systemMsg.
         */
        private String systemMsg;
        private int loveNumber;
        private String loveMsg;
        private int commentNumber;
        private String commentMsg;
        private int taskNumber;
        private String taskMsg;
        private int concernNumber;
        private String concernMsg;
        private int atNumber;
        private String atMsg;
        private int serviceNumber;
        private String serviceMsg;
        private int ticketNumber;
        private String ticketMsg;

        /**
         * Accessors are grouped messages first, then counters, not in field order; the order has
         * no effect on behaviour.
         */
        public String getCommentMsg() {
            return commentMsg;
        }

        public void setCommentMsg(String commentMsg) {
            this.commentMsg = commentMsg;
        }

        public String getTicketMsg() {
            return ticketMsg;
        }

        public void setTicketMsg(String ticketMsg) {
            this.ticketMsg = ticketMsg;
        }

        public String getServiceMsg() {
            return serviceMsg;
        }

        public void setServiceMsg(String serviceMsg) {
            this.serviceMsg = serviceMsg;
        }

        public String getConcernMsg() {
            return concernMsg;
        }

        public void setConcernMsg(String concernMsg) {
            this.concernMsg = concernMsg;
        }

        public String getSystemMsg() {
            return systemMsg;
        }

        public void setSystemMsg(String systemMsg) {
            this.systemMsg = systemMsg;
        }

        public String getTaskMsg() {
            return taskMsg;
        }

        public void setTaskMsg(String taskMsg) {
            this.taskMsg = taskMsg;
        }

        public String getLoveMsg() {
            return loveMsg;
        }

        public void setLoveMsg(String loveMsg) {
            this.loveMsg = loveMsg;
        }

        public String getAtMsg() {
            return atMsg;
        }

        public void setAtMsg(String atMsg) {
            this.atMsg = atMsg;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public int getTicketNumber() {
            return ticketNumber;
        }

        public void setTicketNumber(int ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public int getServiceNumber() {
            return serviceNumber;
        }

        public void setServiceNumber(int serviceNumber) {
            this.serviceNumber = serviceNumber;
        }

        public int getConcernNumber() {
            return concernNumber;
        }

        public void setConcernNumber(int concernNumber) {
            this.concernNumber = concernNumber;
        }

        public int getSystemNumber() {
            return systemNumber;
        }

        public void setSystemNumber(int systemNumber) {
            this.systemNumber = systemNumber;
        }

        public int getTaskNumber() {
            return taskNumber;
        }

        public void setTaskNumber(int taskNumber) {
            this.taskNumber = taskNumber;
        }

        public int getLoveNumber() {
            return loveNumber;
        }

        public void setLoveNumber(int loveNumber) {
            this.loveNumber = loveNumber;
        }

        public int getAtNumber() {
            return atNumber;
        }

        /**
         * Plain assignment; setting atNumber to 0 does not clear atMsg.
         */
        public void setAtNumber(int atNumber) {
            this.atNumber = atNumber;
        }
    }
}
