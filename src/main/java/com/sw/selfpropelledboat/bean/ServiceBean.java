/*
 * Holds a service catalogue reply: a status number, a message, and a list of categories, each with
 * a name and its own list of items made of a message text and an image. Unlike replies that wrap
 * their list inside one data object, data here is the list itself, so getData() yields the
 * categories directly.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

public class ServiceBean {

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

    public static class DataBean {

        private String categoryName;
        private List<ItemListBean> itemList;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public static class ItemListBean {

            /**
             * Belongs to one item and is separate from the reply-level msg, although both share
             * the name.
             */
            private String msg;
            private String image;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
