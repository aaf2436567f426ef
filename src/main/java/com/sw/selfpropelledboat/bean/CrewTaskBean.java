/*
 * Carries four strings, an int type and a boolean, filled through the five-argument constructor,
 * the four-field setAllData or single setters; no method reads one field to set another.
 */
package com.sw.selfpropelledboat.bean;

public class CrewTaskBean {
    private String title;
    private String content;
    private String monty;
    private String submit;
    private int type;
    /**
     * Starts true, and neither constructor nor setAllData touches it, so only setWanCheng can make
     * it false.
     */
    private boolean isWanCheng=true;

    public CrewTaskBean() {
    }

    public CrewTaskBean(String title, String content, String monty, String submit, int type) {
        this.title = title;
        this.content = content;
        this.monty = monty;
        this.submit = submit;
        this.type = type;
    }

    public boolean isWanCheng() {
        return isWanCheng;
    }

    public void setWanCheng(boolean wanCheng) {
        isWanCheng = wanCheng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getMonty() {
        return monty;
    }

    public void setMonty(String monty) {
        this.monty = monty;
    }

    public String getSubmit() {
        return submit;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    /**
     * Replaces the four string fields at once but leaves type and the boolean as they were, so a
     * reused instance keeps its old type.
     */
    public void setAllData(String title, String content, String monty, String submit) {
        this.title = title;
        this.content = content;
        this.monty = monty;
        this.submit = submit;
    }

}
