/*
 * Collects a task's fields as the user fills them in over several steps: text, images, category
 * and item, place, payment terms and two flags. Because the class is Serializable, one instance
 * can travel whole from step to step. Each field keeps its default of null, 0 or 0.0 until a step
 * sets it, so a later step cannot tell an unset int from a chosen 0.
 */
package com.sw.selfpropelledboat.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 发布/编辑任务时逐步填写、在各步之间放进Intent传递的数据。
 */
public class PublisTaskBean implements Serializable {

    private String title;
    private String content;
    /**
     * At runtime this must be a serializable List implementation, such as ArrayList, or writing
     * the object fails.
     */
    private List<String> image;
    /**
     * java.io.File is Serializable but holds only a path. Serializing this array therefore carries
     * file names, not file contents, and the files must still exist at those paths when the object
     * is read back.
     */
    private File[] file;
    private String sortName;
    private String itemName;
    private int skillId;
    private String location;
    private int isLocal;
    private int model;
    private int currencyType;
    /**
     * money is a double, so a value like 0.1 is stored inexactly; itemNumber is a separate int
     * count.
     */
    private double money;
    private int itemNumber;
    /**
     * hasAnonymous and hasHide are int flags, not booleans, and any int value is accepted as
     * given.
     */
    private int hasAnonymous;
    private int hasHide;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public File[] getFile() {
        return file;
    }

    public void setFile(File[] file) {
        this.file = file;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getSkillId() {
        return skillId;
    }

    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public int getHasAnonymous() {
        return hasAnonymous;
    }

    public void setHasAnonymous(int hasAnonymous) {
        this.hasAnonymous = hasAnonymous;
    }

    public int getHasHide() {
        return hasHide;
    }

    public void setHasHide(int hasHide) {
        this.hasHide = hasHide;
    }
}
