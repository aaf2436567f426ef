/*
 * Drives a two-level expandable list of skill labels. Level-1 rows show a category, the number of
 * selected leaf labels and an arrow that expands or collapses the row. Level-2 rows rebuild a flow
 * layout of clickable label chips on every bind. A selection is held in three places at once:
 * selectList of item ids, the LabelLevel3 flag and the chip's selected state. soId limits picks to
 * one level-2 group at a time, and profile skills passed through setMyHome pre-select chips with
 * matching names until the first chip click.
 */
package com.sw.selfpropelledboat.adapter.allconllectitem;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelLevel1;
import com.sw.selfpropelledboat.bean.LabelLevel2;
import com.sw.selfpropelledboat.bean.LabelLevel3;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.ui.widget.FlowLabelLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CreativeAllLabelAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * Ids of the selected labels. selectList() hands out this same list object, and rebuilt chips
     * take their selected look from it.
     */
    private List<Integer> selectList = new ArrayList<>();
    private List<TextView> textList = new ArrayList<>();
    /**
     * 0 means no group is locked, so a chip in any group can be picked.
     */
    private int soId;//记录2级标签id
    /**
     * Set by the first chip click. From then on, profile skills no longer pre-select chips on
     * rebuild, so deselections made by the user stick.
     */
    private boolean isClick = false;

    private MyHome mMyHome;
    /**
     * Shared by every chip added in convert and recreated with 10dp right and top margins each
     * time a holder is created.
     */
    private ViewGroup.MarginLayoutParams lp;

    public CreativeAllLabelAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.item_label_level1);
        addItemType(TYPE_LEVEL_2, R.layout.item_label_level2);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int mPhoto_10 = AutoSizeUtils.dp2px(parent.getContext(), 10);
        lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = mPhoto_10;
        lp.topMargin = mPhoto_10;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final LabelLevel1 level1 = (LabelLevel1) item;
                holder.setText(R.id.tv_label_name, level1.getCategoryName())
                        .setImageResource(R.id.iv_label_arrow, level1.isExpanded() ? R.drawable.arrow_up : R.drawable.arrow_down);
                TextView mTvCount = holder.getView(R.id.tv_label_count);
                //设置选的选择数量
                int selectCount = 0;
                for (int i = 0; i < level1.getSize(); i++) {
                    LabelLevel2 level2 = (LabelLevel2) level1.getSubItem(i);
                    List<LabelLevel3> labelLevel3s = level2.getLabelLevel3s();
                    for (int i1 = 0; i1 < labelLevel3s.size(); i1++) {
                        if (labelLevel3s.get(i1).isSelcet()){
                            selectCount++;
                        }
                    }
                }
                mTvCount.setText("" + selectCount);
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time because expanding or collapsing other
                    // categories shifts this row's index.
                    int pos = holder.getAdapterPosition();
                    if (level1.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case TYPE_LEVEL_2:
                LabelLevel2 level2 = (LabelLevel2) item;
                holder.setText(R.id.tv_label2_name, level2.getSortName());
                FlowLabelLayout mLabelLayout = holder.getView(R.id.fl_layout);
                // Chips are created in code, so a recycled row must drop the previous item's chips
                // before adding new ones.
                mLabelLayout.removeAllViews();
                for (int i = 0; i < level2.getLabelLevel3s().size(); i++) {
                    List<LabelLevel3> labelLevel3s = level2.getLabelLevel3s();
                    // Stamps the parent's sortId on each leaf, so the sortId equality checks in
                    // the click handler hold for chips built here.
                    labelLevel3s.get(i).setSortId(level2.getSortId());
                    TextView textView = addTextView(labelLevel3s.get(i), level2);
                    mLabelLayout.addView(textView, lp);
                }
                break;
        }
    }

    private TextView addTextView(LabelLevel3 level3, LabelLevel2 level2) {

        TextView mLabel = new TextView(mContext);
        // The size is read as pixels and set with COMPLEX_UNIT_PX, so the dimension is not scaled
        // a second time.
        float mTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_14);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mLabel.setClickable(true);//给TextView设置可点击
        mLabel.setBackgroundResource(R.drawable.bg_label);
        mLabel.setText(level3.getItemName());
        mLabel.setTextColor(mContext.getResources().getColorStateList(R.color.color_333333));
        // Profile skills match by item name, not by id. Each match marks the leaf selected and
        // adds its id to selectList once.
        if (mMyHome != null && !isClick) {
            List<MyHome.SkillBean> skill = mMyHome.getSkill();
            for (int j = 0; j < skill.size(); j++) {
                List<MyHome.SkillBean.SkillItemListBean> skillItemList = skill.get(j).getSkillItemList();
                for (int i = 0; i < skillItemList.size(); i++) {
                    if (skillItemList.get(i).getItemName().equals(level3.getItemName())) {
                        mLabel.setSelected(true);
                        level3.setSelcet(true);
                        int itemId = level3.getItemId();
                        mLabel.setBackgroundResource(R.drawable.bg_label_select);
                        if (!selectList.contains(itemId)) {
                            selectList.add(itemId);
                        }
                    }
                }
            }
        }
        // Restores the selected look on freshly built chips from the ids kept across rebinds.
        if (selectList.size() > 0) {
            for (int j = 0; j < selectList.size(); j++) {
                if (level3.getItemId() == selectList.get(j)) {
                    level3.setSelcet(true);
                    mLabel.setSelected(true);
                    mLabel.setBackgroundResource(R.drawable.bg_label_select);
                }
            }
        }


        mLabel.setOnClickListener(v -> {
            isClick = true;
            Integer integer = level3.getItemId();
            if (v.isSelected()) {
                if (level2.getSortId() == level3.getSortId()) {
                    // Math.max keeps the group count from going below 0. Reaching 0 clears soId,
                    // so another group becomes selectable.
                    level2.setCount(Math.max(0, level2.getCount() - 1));
                    if (level2.getCount() == 0) {
                        soId = 0;
                    }
                }
                mLabel.setTextColor(mContext.getResources().getColorStateList(R.color.color_333333));
                v.setSelected(false);
                level3.setSelcet(false);
                mLabel.setBackgroundResource(R.drawable.bg_label);
                if (selectList.contains(integer)) {
                    selectList.remove(integer);
                }
            } else {
                //只能在同一个2级标签内选择
                if (soId != 0) {
                    // While a group is locked, a tap on an unselected chip from a different group
                    // does nothing.
                    if (level2.getSortId() != soId) {
                        return;
                    }
                }

                mLabel.setTextColor(mContext.getResources().getColorStateList(R.color.color_FFFFFF));
                level3.setSelcet(true);
                v.setSelected(true);
                mLabel.setBackgroundResource(R.drawable.bg_label_select);
                if (!selectList.contains(integer)) {
                    selectList.add(integer);
                }
                if (level2.getSortId() == level3.getSortId()) {
                    // For example, the first pick in group 7 sets its count to 1 and locks soId to
                    // 7. Removing that pick drops the count to 0 and unlocks.
                    level2.setCount(level2.getCount() + 1);
                    soId = level3.getSortId();
                }
            }
        });

        return mLabel;
    }

    /**
     * 设置个人主页数据,其中已有的技能标签会被预先选中
     */
    public void setMyHome(MyHome myHome, int currency) {
        // The profile is read only while chips are built and isClick is still false, so rows
        // already on screen keep their look until they rebind.
        mMyHome = myHome;
    }

    /**
     * Returns the live list, not a copy, so later chip taps keep changing what the caller holds.
     */
    public List<Integer> selectList() {
        return selectList;
    }

}
