/*
 * Holds six int values behind plain getters and setters, with no checks or derived state, so a new
 * instance has every value at 0 until a caller sets it.
 */
package com.sw.selfpropelledboat.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the runtime derives one from the
 * class shape; adding, removing or retyping a field makes earlier serialized instances fail to
 * load.
 */
public class ChoseIntegrityBean implements Serializable {

    private int isOne;
    private int money;
    private int safe;
    private int original;
    private int afterSale;
    private int accomplish;
    public int getIsOne() {
        return isOne;
    }

    public void setIsOne(int isOne) {
        this.isOne = isOne;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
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
