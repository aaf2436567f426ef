package com.sw.selfpropelledboat.bean;

/**
 * One step of a task's progress in TaskDetailsPopupWindow; now marks the current step.
 */
public class DetailsProgressBean {

    private String title;
    private String time;
    private boolean now;

    public DetailsProgressBean(String title, String time) {
        this.title = title;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public boolean isNow() {
        return now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }
}
