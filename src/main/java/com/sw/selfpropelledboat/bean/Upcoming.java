/*
 * Read-only record for one to-do entry. It declares fields and getters only and never assigns a
 * field itself, so every value is whatever the JSON deserializer wrote. A key absent from the
 * response reads as the Java default: 0, 0.0 or null.
 */
package com.sw.selfpropelledboat.bean;

/**
 * 待办的一条 (api/dealList, inside BaseBean<List<Upcoming>>). sort 1 rows carry only
 * nickname and msg; the others are tasks, opened by taskId.
 */
public class Upcoming {

    private int id;
    private int taskId;
    /**
     * Callers branch on this value, so a row whose response lacks the key reads as 0, not 1.
     */
    private int sort;
    private String msg;
    private String nickname;
    private String phone;
    private String profile;
    /**
     * These has/is flags are ints rather than booleans, so read them by comparing numbers; a
     * missing key reads as 0.
     */
    private int hasAttestation;
    private int faithMoney;
    private int hasAnonymous;
    private String title;
    private String location;
    /**
     * Held as a double, so sums or comparisons of money values carry binary floating-point
     * rounding.
     */
    private double money;
    private int currencyType;
    private int model;
    private int isLocal;
    private int hasHide;
    private int examine;
    private int status;
    private int contributeNumber;
    /**
     * A long, so values beyond the int range fit; nothing in this class fixes its unit.
     */
    private long submissionTime;

    public int getId() {
        return id;
    }

    /**
     * Returns 0 when the response carried no taskId.
     */
    public int getTaskId() {
        return taskId;
    }

    public int getSort() {
        return sort;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfile() {
        return profile;
    }

    public int getHasAttestation() {
        return hasAttestation;
    }

    public int getFaithMoney() {
        return faithMoney;
    }

    public int getHasAnonymous() {
        return hasAnonymous;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public double getMoney() {
        return money;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public int getModel() {
        return model;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public int getHasHide() {
        return hasHide;
    }

    public int getExamine() {
        return examine;
    }

    public int getStatus() {
        return status;
    }

    public int getContributeNumber() {
        return contributeNumber;
    }

    public long getSubmissionTime() {
        return submissionTime;
    }
}
