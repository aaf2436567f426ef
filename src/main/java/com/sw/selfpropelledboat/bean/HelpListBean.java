/*
 * Holds a status, a message and a flat list of DataBean rows, each with an int id and an item
 * name, and gives every field a plain getter and setter.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class HelpListBean {

    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, unlike the String itemId of HelpCenterBean, so passing one to the other needs a
         * conversion.
         */
        private int id;
        private String itemName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
