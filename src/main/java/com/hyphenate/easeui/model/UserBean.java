package com.hyphenate.easeui.model;

/**
 * 聊天用的用户资料，以JSON存在SPUtils里，键是用户的手机号
 * Some user beans carry attestation and faithMoney as strings, so the setters also take text.
 */
public class UserBean {
    private String name;
    private String profile;
    private int attestation;
    private int faithMoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getAttestation() {
        return attestation;
    }

    public void setAttestation(int attestation) {
        this.attestation = attestation;
    }

    public void setAttestation(String attestation) {
        this.attestation = Integer.parseInt(attestation);
    }

    public int getFaithMoney() {
        return faithMoney;
    }

    public void setFaithMoney(int faithMoney) {
        this.faithMoney = faithMoney;
    }

    public void setFaithMoney(String faithMoney) {
        this.faithMoney = Integer.parseInt(faithMoney);
    }
}
