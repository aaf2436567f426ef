package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 搜索话题 (api/searchTopic): data is the list of topic names.
 */
public class SearchTopicBean {

    private int status;
    private String msg;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
