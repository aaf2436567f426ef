/*
 * Holds one project entry: a name, description text, price, count and two int codes, isExtra and
 * currencyType, with plain getters and setters.
 */
package com.sw.selfpropelledboat.bean;

import java.io.Serializable;

/**
 * 服务项目。The list of projects is sent to the server as a JSON array made by Gson.
 */
public class ServiceProject implements Serializable {

    private String name;
    private String introduce;
    private double price;
    private int number;
    private int isExtra;
    private int currencyType;

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public ServiceProject() {
    }

    /**
     * Parameter order differs from field order, with introduce first and name last, both Strings,
     * so swapping them still compiles; currencyType is not a parameter and stays 0 until
     * setCurrencyType runs. Example: new ServiceProject("intro", 2, 30.0, 1, "Logo") gives name
     * "Logo", number 2, price 30.0, isExtra 1.
     */
    public ServiceProject(String introduce, int number, double price, int isExtra, String name) {
        this.introduce = introduce;
        this.number = number;
        this.price = price;
        this.isExtra = isExtra;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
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

    public int getIsExtra() {
        return isExtra;
    }

    public void setIsExtra(int isExtra) {
        this.isExtra = isExtra;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }
}
