package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 帮助中心 flattened for the list: category rows (type 0) each followed by their item
 * rows (type 1). Built by HelpCenterPresenter, not parsed from JSON.
 */
public class HelpCenterDealWithBean {

    private List<HelpCenterDealBean> list;

    public List<HelpCenterDealBean> getList() {
        return list;
    }

    public void setList(List<HelpCenterDealBean> list) {
        this.list = list;
    }

    public static class HelpCenterDealBean {

        private int type;
        private String id;
        private String itemName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
