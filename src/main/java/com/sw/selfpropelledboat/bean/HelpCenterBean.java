/*
 * Nests items two levels deep: each DataBean has an int sortId, a name and a list of items. Every
 * field has a getter but no setter.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 帮助中心 (api/helpCenter): categories, each with its items.
 */
public class HelpCenterBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int sortId;
        private String sortName;
        private List<HelpcenterItemJoinListBean> helpcenterItemJoinList;

        public int getSortId() {
            return sortId;
        }

        public String getSortName() {
            return sortName;
        }

        public List<HelpcenterItemJoinListBean> getHelpcenterItemJoinList() {
            return helpcenterItemJoinList;
        }

        public static class HelpcenterItemJoinListBean {

            /**
             * itemId is a String here, the same type as HelpCenterDealBean's id, while
             * HelpListBean.DataBean keeps its id as an int.
             */
            private String itemId;
            private String itemName;

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }
        }
    }
}
