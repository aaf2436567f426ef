package com.sw.selfpropelledboat.bean;

import java.io.Serializable;
import java.util.List;

public class AllOrderBean {

    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private int id;
            private int sort;
            private int status;
            private String title;
            private String image;
            private String phone;
            private String nickname;
            private String profile;
            private int hasattestation;
            private int faithMoney;
            private double total;
            private List<ProjectBean> project;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getProfile() {
                return profile;
            }

            public void setProfile(String profile) {
                this.profile = profile;
            }

            public int getHasattestation() {
                return hasattestation;
            }

            public void setHasattestation(int hasattestation) {
                this.hasattestation = hasattestation;
            }

            public int getFaithMoney() {
                return faithMoney;
            }

            public void setFaithMoney(int faithMoney) {
                this.faithMoney = faithMoney;
            }

            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public List<ProjectBean> getProject() {
                return project;
            }

            public void setProject(List<ProjectBean> project) {
                this.project = project;
            }

            public static class ProjectBean implements Serializable {

                private String projectName;
                private int projectNumber;

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public int getProjectNumber() {
                    return projectNumber;
                }

                public void setProjectNumber(int projectNumber) {
                    this.projectNumber = projectNumber;
                }
            }
        }
    }
}
