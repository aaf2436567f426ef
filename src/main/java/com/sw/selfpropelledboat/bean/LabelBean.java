/*
 * Three-level skill label tree: a category holds sorts, and a sort holds items, each level as a
 * nested class. Selection state sits beside the data in cateSelect and sortSelect, and each sort
 * also carries a count. All three classes implement Serializable, so a whole tree can go through
 * Java serialization.
 */
package com.sw.selfpropelledboat.bean;

import java.io.Serializable;
import java.util.List;

public class LabelBean implements Serializable {

    private int categoryId;
    private String categoryName;
    /**
     * Category selection flag. It is false until setCateSelect is called, and it is kept when the
     * tree is serialized.
     */
    private boolean cateSelect;
    /**
     * Null until it is set or decoded. Callers that walk the tree must check this list, and each
     * sort's skillItemList, before iterating.
     */
    private List<SkillSortListBean> skillSortList;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isCateSelect() {
        return cateSelect;
    }

    public void setCateSelect(boolean cateSelect) {
        this.cateSelect = cateSelect;
    }

    public List<SkillSortListBean> getSkillSortList() {
        return skillSortList;
    }

    public void setSkillSortList(List<SkillSortListBean> skillSortList) {
        this.skillSortList = skillSortList;
    }

    /**
     * Must stay Serializable, as must its nested item class. Serializing a LabelBean whose lists
     * hold a non-serializable element throws NotSerializableException.
     */
    public static class SkillSortListBean implements Serializable {

        private int sortId;
        private String sortName;
        /**
         * Stored as given. It is not computed from skillItemList here, so it can differ from that
         * list's size unless the code that sets it keeps them in step.
         */
        private int count;
        private boolean sortSelect;
        private List<SkillItemListBean> skillItemList;

        public int getSortId() {
            return sortId;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSortSelect() {
            return sortSelect;
        }

        public void setSortSelect(boolean sortSelect) {
            this.sortSelect = sortSelect;
        }

        public List<SkillItemListBean> getSkillItemList() {
            return skillItemList;
        }

        public void setSkillItemList(List<SkillItemListBean> skillItemList) {
            this.skillItemList = skillItemList;
        }

        public static class SkillItemListBean implements Serializable {

            private int itemId;
            private String itemName;
            /**
             * Repeats the parent sort's id, so an item can be traced to its sort without walking
             * the tree. Nothing here keeps it equal to that sort's sortId.
             */
            private int sortId;

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public int getSortId() {
                return sortId;
            }

            public void setSortId(int sortId) {
                this.sortId = sortId;
            }
        }
    }
}
