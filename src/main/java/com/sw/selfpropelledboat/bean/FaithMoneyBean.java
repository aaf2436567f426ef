/*
 * Holds a status, a message and one DataBean of four int amounts. Every field has a getter and
 * none has a setter, so values are filled by means outside these methods.
 */
package com.sw.selfpropelledboat.bean;

import java.io.Serializable;

/**
 * 诚信保证金 (api/initFaithMoney). DataBean travels in an Intent, so it is Serializable.
 */
public class FaithMoneyBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The outer FaithMoneyBean does not implement Serializable, so the whole response can't travel
     * the same way.
     */
    public static class DataBean implements Serializable {

        private int faithMoney;
        private int original;
        private int afterSale;
        private int accomplish;

        public int getFaithMoney() {
            return faithMoney;
        }

        public int getOriginal() {
            return original;
        }

        public int getAfterSale() {
            return afterSale;
        }

        public int getAccomplish() {
            return accomplish;
        }
    }
}
