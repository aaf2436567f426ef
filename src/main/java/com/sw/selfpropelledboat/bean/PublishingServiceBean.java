/*
 * Collects a service's fields over several publishing steps: text, images and files, two lists of
 * ServiceProject, a coordinate pair and an array of skill ids. It is Serializable, so every object
 * it refers to must be serializable too, including each ServiceProject in both lists, or writing
 * it fails.
 */
package com.sw.selfpropelledboat.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 发布/编辑服务时逐步填写、在各步之间放进Intent传递的数据。
 */
public class PublishingServiceBean implements Serializable {

    private String title;
    private String content;
    private List<String> image;
    private File[] file;
    private List<ServiceProject> list;
    private List<ServiceProject> listTwo;
    /**
     * log and lat are doubles that default to 0.0. Since 0.0 is a real coordinate, a value of 0.0
     * alone does not show that no location was set.
     */
    private double log;
    private double lat;
    /**
     * An int array. Arrays serialize together with their contents, and null means no ids were set.
     */
    private int[] skillId;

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

    public List<ServiceProject> getList() {
        return list;
    }

    public void setList(List<ServiceProject> list) {
        this.list = list;
    }

    public List<ServiceProject> getListTwo() {
        return listTwo;
    }

    public void setListTwo(List<ServiceProject> listTwo) {
        this.listTwo = listTwo;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int[] getSkillId() {
        return skillId;
    }

    public void setSkillId(int[] skillId) {
        this.skillId = skillId;
    }
}
