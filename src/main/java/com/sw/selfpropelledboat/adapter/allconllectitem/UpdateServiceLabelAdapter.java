/*
 * Binds each skill category as a row with a heading and a flow of tappable skill labels, and
 * tracks which label ids the user has selected. Labels whose ids appear in the skillBeanList given
 * to the constructor start out selected. Selection lives in one adapter-wide selectList that
 * callers read through selectList(), while soId limits new selections to a single category: once a
 * category holds a selected label, taps that would select a label in another category are ignored
 * until that category's count falls back to zero.
 */
package com.sw.selfpropelledboat.adapter.allconllectitem;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.ui.widget.FlowLabelLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class UpdateServiceLabelAdapter extends BaseQuickAdapter<LabelBean.SkillSortListBean,BaseViewHolder>{

    /**
     * Selected item ids across every category, shared by all rows; selectList() returns this same
     * list, not a copy.
     */
    private List<Integer> selectList = new ArrayList<>();
    /**
     * Item ids from skillBeanList that have already been preselected once.
     */
    private List<Integer> seededList = new ArrayList<>();
    /**
     * Sort id of the category that currently holds selections, or 0 when none does; 0 lets a tap
     * in any category select.
     */
    private int soId;
    private List<ServiceDetailsBean.DataBean.SkillBean> skillBeanList;
    /**
     * One set of margins reused for every label that convert adds; it is rebuilt on each holder
     * creation, so convert relies on onCreateViewHolder having run first.
     */
    private ViewGroup.MarginLayoutParams lp;


    public UpdateServiceLabelAdapter(int layoutResId,  List<LabelBean.SkillSortListBean> data,List<ServiceDetailsBean.DataBean.SkillBean> skillBeanList) {
        super(layoutResId, data);
        this.skillBeanList = skillBeanList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 10dp to pixels for the right and top gap between labels.
        int dp4 = AutoSizeUtils.dp2px(parent.getContext(), 10);
        lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dp4;
        lp.topMargin = dp4;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean.SkillSortListBean item) {
        helper.setText(R.id.tv_label2_name, item.getSortName());
        FlowLabelLayout flowLabelLayout = helper.getView(R.id.fl_layout);

        // The row may be recycled, so its old labels are removed before this category's labels are
        // added; otherwise labels from an earlier bind would pile up.
        flowLabelLayout.removeAllViews();
        for (LabelBean.SkillSortListBean.SkillItemListBean skillBean : item.getSkillItemList()) {
            // Stamps the group's sort id on each skill; the count checks in addTextView compare it
            // with the group's sort id, so for labels bound here they always match.
            skillBean.setSortId(item.getSortId());
            flowLabelLayout.addView(addTextView(skillBean,item),lp);
        }
    }
    /**
     * Builds one new label view per bind, styled as selected when its id is in selectList, and
     * attaches a toggle that keeps selectList, the category's count and soId in step.
     */
    private TextView addTextView( LabelBean.SkillSortListBean.SkillItemListBean skillBean,LabelBean.SkillSortListBean item){

        final TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_14));
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.bg_label);
        textView.setText(skillBean.getItemName());
        textView.setTextColor(mContext.getResources().getColorStateList(R.color.color_333333));

        // Preselects labels already held in skillBeanList. The first match raises the group's count
        // and locks soId to this sort; later binds show the state held in selectList.
        for (int i = 0; i < skillBeanList.size(); i++) {
            if (skillBean.getItemId() == skillBeanList.get(i).getItemId() && !seededList.contains(skillBean.getItemId())){
                seededList.add(skillBean.getItemId());
                if (!selectList.contains(skillBean.getItemId())) {
                    selectList.add(skillBean.getItemId());
                }
                if (item.getSortId() == skillBean.getSortId()) {
                    item.setCount(item.getCount() + 1);

                    soId=skillBean.getSortId();
                }
            }
        }
        if (selectList.contains(skillBean.getItemId())) {
            textView.setTextColor(mContext.getResources().getColorStateList(R.color.color_FFFFFF));
            textView.setSelected(true);
            textView.setBackgroundResource(R.drawable.bg_label_select);
        }


        // Example: item 5 in sort 2 was preselected, so count is 1 and soId is 2. Tapping an
        // unselected label in sort 3 returns at the soId check with nothing changed; tapping item
        // 5 drops the count to 0 and resets soId to 0, after which any category accepts a
        // selection.
        textView.setOnClickListener(v -> {
            Integer itemId = skillBean.getItemId();
            if (v.isSelected()) {
                if (item.getSortId() == skillBean.getSortId()) {
                    item.setCount(item.getCount() - 1);
                    if (item.getCount() == 0) {
                        soId = 0;
                    }
                }

                textView.setTextColor(mContext.getResources().getColorStateList(R.color.color_333333));
                v.setSelected(false);
                textView.setBackgroundResource(R.drawable.bg_label);
                if (selectList.contains(itemId)) {
                    selectList.remove(itemId);
                }
            } else {
                if (soId != 0) {
                    if (item.getSortId() != soId) {
                        return;
                    }
                }

                textView.setTextColor(mContext.getResources().getColorStateList(R.color.color_FFFFFF));
                v.setSelected(true);
                textView.setBackgroundResource(R.drawable.bg_label_select);
                if (!selectList.contains(itemId)) {
                    selectList.add(itemId);
                }
                if (item.getSortId() == skillBean.getSortId()) {
                    item.setCount(item.getCount() + 1);

                    soId=skillBean.getSortId();
                }
            }
        });
        return textView;
    }
    public List<Integer> selectList() {
        return selectList;
    }
}
