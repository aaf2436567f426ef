/*
 * Holds one recommended entry as read from a reply. Most fields are strings; only faithMoney,
 * hasAnonymous, the two doubles, contributeNumber and submissionTime are typed as numbers. Only
 * likeNumber, hasLike and hasAdd have setters, so these three are the only fields callers can
 * update after the entry is loaded.
 */
package com.sw.selfpropelledboat.bean;

/**
 * 首页推荐的一条 (api/recommend, inside BaseBean<List<Recommend>>). Most flags and ids
 * are strings here: the callers parse them with Integer.valueOf/parseInt and set them back as text.
 */
public class Recommend {

    private String id;
    private String sort;
    private String nickname;
    private String profile;
    private String hasAttestation;
    private int faithMoney;
    private int hasAnonymous;
    private String title;
    private String content;
    private String image;
    private String sortName;
    private String itemName;
    /**
     * Stored as text. Integer.parseInt throws NumberFormatException on null or on non-digit text,
     * so a missing count breaks parsing. A changed value is written back as text; for example, "4"
     * parsed and increased by one is stored as "5".
     */
    private String likeNumber;
    /**
     * hasLike and hasAdd are strings as well, so they must be compared with equals on the text,
     * because == on strings compares references.
     */
    private String hasLike;
    private String hasAdd;
    private String currencyType;
    private String model;
    /**
     * money and price are both present. This class does not say which one an entry fills, and the
     * other reads 0.0.
     */
    private double money;
    private double price;
    private String examine;
    private String status;
    private int contributeNumber;
    /**
     * A long that reads 0 when absent.
     */
    private long submissionTime;

    public String getId() {
        return id;
    }

    public String getSort() {
        return sort;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile() {
        return profile;
    }

    public String getHasAttestation() {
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

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getSortName() {
        return sortName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(String likeNumber) {
        this.likeNumber = likeNumber;
    }

    public String getHasLike() {
        return hasLike;
    }

    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
    }

    public String getHasAdd() {
        return hasAdd;
    }

    public void setHasAdd(String hasAdd) {
        this.hasAdd = hasAdd;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getModel() {
        return model;
    }

    public double getMoney() {
        return money;
    }

    public double getPrice() {
        return price;
    }

    public String getExamine() {
        return examine;
    }

    public String getStatus() {
        return status;
    }

    public int getContributeNumber() {
        return contributeNumber;
    }

    public long getSubmissionTime() {
        return submissionTime;
    }
}
