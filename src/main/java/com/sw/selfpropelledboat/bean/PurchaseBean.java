package com.sw.selfpropelledboat.bean;

/**
 * One line of a service purchase, posted as a JSON array to api/buyService: the project
 * or increment id and how many.
 */
public class PurchaseBean {

    private int id;
    private int number;

    public PurchaseBean() {
    }

    public PurchaseBean(int number, int id) {
        this.number = number;
        this.id = id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
