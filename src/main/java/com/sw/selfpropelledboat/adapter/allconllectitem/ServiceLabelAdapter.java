/*
 * Shows one row per skill sort, each with a flow layout of label chips built in code. Tapping a
 * chip toggles it, keeps its id in selectList and adjusts the sort's count. soId locks further
 * picks to the sort of the first pick until that sort's count returns to zero. Chips are rebuilt
 * on every bind and take their selected look from selectList.
 */
package com.sw.selfpropelledboat.adapter.allconllectitem;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.ui.widget.FlowLabelLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ServiceLabelAdapter extends BaseQuickAdapter<LabelBean.SkillSortListBean, BaseViewHolder> {

    /**
     * 0 means no sort is locked.
     */
    private int soId;//记录2级标签id
    /**
     * Holds the ids of selected chips across rebinds. selectList() returns this same object.
     */
    private List<Integer> selectList = new ArrayList<>();
    /**
     * One margin object shared by all chips, rebuilt with 10dp right and top margins whenever a
     * holder is created.
     */
    private ViewGroup.MarginLayoutParams lp;

    public ServiceLabelAdapter(int layoutId, @Nullable List<LabelBean.SkillSortListBean> data) {
        super(layoutId, data);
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
    protected void convert(@NonNull BaseViewHolder holder, LabelBean.SkillSortListBean item) {
        holder.setText(R.id.tv_label2_name, item.getSortName());
        FlowLabelLayout mLabelLayout = holder.getView(R.id.fl_layout);
        // Recycled rows still hold the previous sort's chips, so they are cleared before
        // rebuilding.
        mLabelLayout.removeAllViews();
        List<LabelBean.SkillSortListBean.SkillItemListBean> skillItemList = item.getSkillItemList();
        for (LabelBean.SkillSortListBean.SkillItemListBean skillItemListBean : skillItemList) {
            // Copies the row's sortId onto each item, so the equality checks in the click handler
            // match chips built in this row.
            skillItemListBean.setSortId(item.getSortId());
            TextView textView = addTextView(skillItemListBean, item);
            mLabelLayout.addView(textView, lp);
        }
    }

    private TextView addTextView(LabelBean.SkillSortListBean.SkillItemListBean skillItemListBean, LabelBean.SkillSortListBean skillSortListBean) {
        TextView mLabel = new TextView(mContext);
        float mTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_14);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mLabel.setClickable(true);//给TextView设置可点击
        mLabel.setBackgroundResource(R.drawable.bg_label);
        mLabel.setText(skillItemListBean.getItemName());
        mLabel.setTextColor(mContext.getResources().getColorStateList(R.color.color_333333));
        // Rebuilt chips show as selected when their id is already in selectList, with white text
        // and the selected background.
        if (selectList.contains(skillItemListBean.getItemId())) {
            mLabel.setSelected(true);
            mLabel.setTextColor(mContext.getResources().getColorStateList(R.color.color_FFFFFF));
            mLabel.setBackgroundResource(R.drawable.bg_label_select);
        }
        mLabel.setOnClickListener(v -> {
            Integer integer = skillItemListBean.getItemId();
            // Selection state lives only in the view's selected flag and selectList; the bean is
            // not marked. A freshly built chip therefore takes its state from selectList.
            if (v.isSelected()) {
                if (skillSortListBean.getSortId() == skillItemListBean.getSortId()) {
                    // For example, picking two chips in sort 5 gives count 2 and soId 5.
                    // Deselecting both brings the count to 0 and clears soId.
                    skillSortListBean.setCount(skillSortListBean.getCount() - 1);
                    if (skillSortListBean.getCount() == 0) {
                        soId = 0;
                    }
                }
                mLabel.setTextColor(mContext.getResources().getColorStateList(R.color.color_333333));
                v.setSelected(false);
                mLabel.setBackgroundResource(R.drawable.bg_label);
                if (selectList.contains(integer)) {
                    selectList.remove(integer);
                }
            } else {
                //只能在同一个2级标签内选择
                if (soId != 0) {
                    // A tap on an unselected chip from another sort is dropped while the lock is
                    // held.
                    if (skillSortListBean.getSortId() != soId) {
                        return;
                    }
                }

                mLabel.setTextColor(mContext.getResources().getColorStateList(R.color.color_FFFFFF));
                v.setSelected(true);
                mLabel.setBackgroundResource(R.drawable.bg_label_select);
                if (!selectList.contains(integer)) {
                    selectList.add(integer);
                }
                if (skillSortListBean.getSortId() == skillItemListBean.getSortId()) {
                    skillSortListBean.setCount(skillSortListBean.getCount() + 1);
                    soId = skillItemListBean.getSortId();
                }
            }
        });

        return mLabel;
    }

    /**
     * Returns the live list, so it reflects every later tap.
     */
    public List<Integer> selectList() {
        return selectList;
    }

}
