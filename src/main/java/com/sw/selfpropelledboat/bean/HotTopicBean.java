/*
 * Holds a response made of a status code, a message and a list of topics. Each DataBean wraps a
 * single topic string. Every field has a getter and a setter, so a response can be read after
 * decoding or built by hand.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class HotTopicBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An entry carries only the topic text, with no id or count, so a topic can be told apart from
     * another only by its string.
     */
    public static class DataBean {

        private String topic;

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }
}
