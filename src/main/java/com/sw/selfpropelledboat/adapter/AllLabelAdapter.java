/*
 * Shows a two-level expandable label picker. Level-1 rows show a category, an arrow and how many
 * labels under it are selected, and level-2 rows lay out one subcategory's labels as clickable
 * TextViews in a FlowLabelLayout. Selection is kept in three places that move together: the
 * LabelLevel3 flag, the TextView's selected state, and selectList of item ids. number counts
 * selections against the 100 limit. setMyHome supplies existing skills for pre-selection and the
 * starting count, and selectList() hands the chosen ids to the host.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.res.ColorStateList;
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
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * describe：标签专用
 */

public class AllLabelAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    /**
     * Margin params shared by every label view added to any flow layout. They are rebuilt in each
     * onCreateViewHolder, so they exist before the first convert.
     */
    private ViewGroup.MarginLayoutParams lp;
    /**
     * Ids of the selected labels. The contains checks before each add keep out duplicates, and
     * selectList() returns this same list.
     */
    private List<Integer> selectList = new ArrayList<>();
    private List<TextView> textList = new ArrayList<>();
    private MyHome mMyHome;
    /**
     * Set on the first label click, after which the name-based pre-selection from mMyHome stops.
     * Otherwise a rebind would reselect a skill label the user had just deselected.
     */
    private boolean isClick = false;
    /**
     * Running selection count, set by setMyHome and changed only by clicks that actually add or
     * remove an id.
     */
    private int number;

    public AllLabelAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.item_label_level1);
        addItemType(TYPE_LEVEL_2, R.layout.item_label_level2);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 10 dp is converted to pixels with AutoSize for the top and right gap between labels.
        int dp10 = AutoSizeUtils.dp2px(parent.getContext(), 10);
        lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp10;
        lp.rightMargin = dp10;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:
                final LabelLevel1 lv0 = (LabelLevel1) item;
                helper.setText(R.id.tv_label_name, lv0.getCategoryName())
                        .setImageResource(R.id.iv_label_arrow, lv0.isExpanded() ? R.drawable.arrow_up : R.drawable.arrow_down);
                // Counts the selected flags on every label of every subcategory, including
                // collapsed ones. It reads the LabelLevel3 flags, not selectList.
                int labelCount = 0;
                TextView tv_label_count = helper.getView(R.id.tv_label_count);
                for (int i = 0; i < lv0.getSize(); i++) {
                    LabelLevel2 lv2 = (LabelLevel2) lv0.getSubItem(i);
                    List<LabelLevel3> list = lv2.getLabelLevel3s();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelcet()) {
                            labelCount++;
                        }
                    }
                }
                tv_label_count.setText(labelCount + "");
                // The position is read at click time, not bind time, because expanding and
                // collapsing insert and remove rows and shift positions.
                helper.itemView.setOnClickListener(v -> {
                    int pos1 = helper.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos1);

                    } else {
                        expand(pos1);
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final LabelLevel2 lv2 = (LabelLevel2) item;
                helper.setText(R.id.tv_label2_name, lv2.getSortName());
                FlowLabelLayout fl_layout = helper.getView(R.id.fl_layout);
                // A recycled flow layout still holds the previous bind's labels, so it is emptied
                // before the current subcategory's labels are added.
                fl_layout.removeAllViews();
                for (int i = 0; i < lv2.getLabelLevel3s().size(); i++) {
                    fl_layout.addView(addTextView(lv2.getLabelLevel3s().get(i)), lp);
                }

                break;

        }
    }


    /**
     * 添加一个TextView
     *
     * @param labelLevel3
     * @return
     */
    private TextView addTextView(LabelLevel3 labelLevel3) {
        // A fresh TextView is built for each label on every bind. Its size is read in pixels and
        // applied as pixels, so it is not scaled twice.
        final TextView tv = new TextView(mContext);
        float textSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_14);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setClickable(true);
        ColorStateList colorStateList2 = mContext.getResources().getColorStateList(R.drawable.select_skill_text_color_selector);
        tv.setBackgroundResource(R.drawable.bg_label);
        tv.setText(labelLevel3.getItemName());
        tv.setTextColor(colorStateList2);

        // Before the first click, a label whose name matches any skill item in the profile is
        // marked selected and its id is recorded. This pre-selection does not change number, which
        // keeps the count passed to setMyHome.
        if (mMyHome != null && !isClick) {
            List<MyHome.SkillBean> skill1 = mMyHome.getSkill();
            for (int i = 0; i < skill1.size(); i++) {
                List<MyHome.SkillBean.SkillItemListBean> skillItemList = skill1.get(i).getSkillItemList();
                for (int j = 0; j < skillItemList.size(); j++) {
                    if (skillItemList.get(j).getItemName().equals(labelLevel3.getItemName())) {
                        tv.setSelected(true);
                        labelLevel3.setSelcet(true);
                        int itemId = labelLevel3.getItemId();
                        tv.setBackgroundResource(R.drawable.bg_label_select);
                        if (!selectList.contains(itemId)) {
                            selectList.add(itemId);
                        }
                    }
                }

            }
        }
        // Reapplies the selection by id on every rebind. This is what keeps labels selected after
        // a notifyDataSetChanged, including after isClick has turned off the name matching.
        if (selectList.size() > 0) {
            for (int k = 0; k < selectList.size(); k++) {
                if (labelLevel3.getItemId() == selectList.get(k)) {
                    labelLevel3.setSelcet(true);
                    tv.setSelected(true);
                    tv.setBackgroundResource(R.drawable.bg_label_select);
                }
            }

        }

        tv.setOnClickListener(v -> {
            isClick = true;

            // At exactly 100, a click on an unselected label only shows the toast and changes nothing.
            if (number == 100 && !tv.isSelected()) {
                ToastUtils.getInstance(mContext).showToast("能力和兴趣标签的选择不能超过100个哦！");
                return;
            } else {
                // The id is boxed as an Integer so that selectList.remove(id) removes by value.
                // With a primitive int, it would call remove(int index) instead.
                Integer id = labelLevel3.getItemId();
                if (tv.isSelected()) {
                    tv.setSelected(false);
                    labelLevel3.setSelcet(false);
                    tv.setBackgroundResource(R.drawable.bg_label);
                    if (selectList.contains(id)) {
                        selectList.remove(id);
                        // The count changes only when the id really left the list. The full
                        // refresh then rebinds the level-1 rows so their counts update.
                        number--;
                        notifyDataSetChanged();
                    }

                } else {
                    labelLevel3.setSelcet(true);
                    v.setSelected(true);
                    tv.setBackgroundResource(R.drawable.bg_label_select);
                    if (!selectList.contains(id)) {
                        selectList.add(id);
                        number++;
                        notifyDataSetChanged();
                    }
                }
            }


        });


        return tv;
    }


    /**
     * Call this before rows are bound. The profile drives the name-based pre-selection, and number
     * seeds the counter checked against 100.
     */
    public void setMyHome(MyHome myHome, int number) {
        this.mMyHome = myHome;
        this.number = number;

    }

    /**
     * Returns the live selection list rather than a copy.
     */
    public List<Integer> selectList() {
        return selectList;
    }

}
