/*
 * Second-level row that implements only MultiItemEntity, not AbstractExpandableItem. Its items are
 * therefore held in labelLevel3s rather than in a library child list, and whatever binds the row
 * shows them from there.
 */
package com.sw.selfpropelledboat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 技能标签树的第二级 (sort), holding its LabelLevel3 items. count is the number of items
 * selected in it (CreativeAllLabelAdapter).
 */
public class LabelLevel2 implements MultiItemEntity {

    private int sortId;
    private String sortName;
    /**
     * Null until setLabelLevel3s is called, because the constructor sets only the id and the name.
     */
    private List<LabelLevel3> labelLevel3s;
    /**
     * Starts at 0. Nothing here counts the selected LabelLevel3 items, so the code that toggles a
     * chip must update this count too.
     */
    private int count;

    public LabelLevel2(int sortId, String sortName) {
        this.sortId = sortId;
        this.sortName = sortName;
    }

    public int getSortId() {
        return sortId;
    }

    public String getSortName() {
        return sortName;
    }

    public List<LabelLevel3> getLabelLevel3s() {
        return labelLevel3s;
    }

    public void setLabelLevel3s(List<LabelLevel3> labelLevel3s) {
        this.labelLevel3s = labelLevel3s;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getItemType() {
        // Must equal the adapter's level-2 type constant so the row gets the level-2 layout.
        return 2; // AllLabelAdapter.TYPE_LEVEL_2
    }
}
