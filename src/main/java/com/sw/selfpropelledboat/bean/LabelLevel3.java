/*
 * Plain third-level holder with no adapter interface. It is built from an id and a name; sortId
 * and the selection flag are set afterwards and default to 0 and false.
 */
package com.sw.selfpropelledboat.bean;

/**
 * 技能标签树的第三级 (item), shown as a chip; selcet marks it chosen.
 */
public class LabelLevel3 {

    private int itemId;
    private String itemName;
    /**
     * Links the item to its LabelLevel2 by sortId. It stays 0 until setSortId is called.
     */
    private int sortId;
    private boolean selcet;

    public LabelLevel3(int itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public boolean isSelcet() {
        return selcet;
    }

    public void setSelcet(boolean selcet) {
        this.selcet = selcet;
    }
}
