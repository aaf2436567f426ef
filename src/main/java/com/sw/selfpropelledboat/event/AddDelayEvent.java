/*
 * Mutable carrier for the task id, extra days, price text and mode. The presenter fills it from
 * view input and posts it sticky so the payment screen can still read it after it starts.
 */
package com.sw.selfpropelledboat.event;

/**
 * 加价延期event：加价页以粘性事件发给支付页
 * id 任务id，day 延期天数，price 加价金额，status 0 加价，1 加价延期
 */
public class AddDelayEvent {
    private int id;
    private int day;
    /**
     * Kept as the text the user typed; it is the per-unit price, not the multiplied total.
     */
    private String price;
    private int status;

    public AddDelayEvent(int id, int day, String price, int status) {
        this.id = id;
        this.day = day;
        this.price = price;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
