/*
 * Holds the detail of one order: the other party's profile, the line items in projectList, a
 * total, int status codes and four timestamps. It has getters only and no setters. Its private
 * fields can therefore be filled only by code that writes them directly, such as reflection, and
 * callers cannot change them afterwards through its methods.
 */
package com.sw.selfpropelledboat.bean;

import java.util.List;

/**
 * 订单详情 (api/getOrderDetail).
 */
public class OrderDetailsBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int serviceId;
        private String title;
        private String nickname;
        private String profile;
        private String phone;
        private int hasAttestation;
        private int faithMoney;
        /**
         * Line items. total is a separate field and is not summed from this list anywhere in this
         * class, so the two can disagree if the received numbers do.
         */
        private List<ProjectListBean> projectList;
        /**
         * A double holds amounts in binary floating point, so a value such as 0.1 is not exact and
         * adding prices can drift by tiny fractions.
         */
        private double total;
        /**
         * status, sort and affordWay are int codes stored as given; 0 is also what they read when
         * nothing was set.
         */
        private int status;
        private int sort;
        private int affordWay;
        /**
         * Four long timestamps. Any of them left unset reads as 0, which must not be shown as a
         * real time.
         */
        private long createTime;
        private long affordTime;
        private long checkTime;
        private long drawbackTime;

        public int getId() {
            return id;
        }

        public int getServiceId() {
            return serviceId;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProfile() {
            return profile;
        }

        public String getPhone() {
            return phone;
        }

        public int getHasAttestation() {
            return hasAttestation;
        }

        public int getFaithMoney() {
            return faithMoney;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public double getTotal() {
            return total;
        }

        public int getStatus() {
            return status;
        }

        public int getSort() {
            return sort;
        }

        public int getAffordWay() {
            return affordWay;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getAffordTime() {
            return affordTime;
        }

        public long getCheckTime() {
            return checkTime;
        }

        public long getDrawbackTime() {
            return drawbackTime;
        }

        /**
         * One line item made of a name, an int quantity and a double price. Like the outer class,
         * it has getters only.
         */
        public static class ProjectListBean {

            private String name;
            private int number;
            private double price;

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
