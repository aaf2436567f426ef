/*
 * Shows skill categories, each with a flow layout of tappable labels, and tracks which label item
 * ids the user has selected. Selection lives in selectList, not in the views, so rebinding a row
 * restores its labels' selected look. Callers read the chosen ids through selectList().
 */
package com.sw.selfpropelledboat.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.ui.widget.FlowLabelLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MineLabelAdapter extends BaseQuickAdapter<LabelBean.SkillSortListBean, BaseViewHolder> {
    /**
     * Holds item ids, not positions. Each id is added once, because additions are guarded by
     * contains.
     */
    private List<Integer> selectList = new ArrayList<>();
    /**
     * Built in onCreateViewHolder and shared by every label view added afterwards, so each label
     * gets 10dp right and top margins.
     */
    private ViewGroup.MarginLayoutParams lp ;
    public MineLabelAdapter(int layoutResId, @Nullable List<LabelBean.SkillSortListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The margins are computed here because a parent context is needed for the dp-to-pixel
        // conversion.
        int m = AutoSizeUtils.dp2px(parent.getContext() ,10);
        lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = m;
        lp.topMargin = m;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean.SkillSortListBean item) {
        helper.setText(R.id.tv_label2_name,item.getSortName());
        FlowLabelLayout fl_layout = helper.getView(R.id.fl_layout);
        // The old labels are cleared so a recycled row does not keep the previous item's labels.
        // Labels rebuilt here take their selected state from selectList.
        fl_layout.removeAllViews();
        List<LabelBean.SkillSortListBean.SkillItemListBean> skillItemList = item.getSkillItemList();
        // Every category is expected to carry a non-null item list; a null list throws here.
        for (LabelBean.SkillSortListBean.SkillItemListBean bean : skillItemList){
            TextView textView = addTextView(bean);
            fl_layout.addView(textView,lp);
        }
    }

    private TextView addTextView(final LabelBean.SkillSortListBean.SkillItemListBean bean){
        final TextView textView = new TextView(mContext);
        int dimensionPixelSize =mContext.getResources().getDimensionPixelSize( R.dimen.text_14);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimensionPixelSize);
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.bg_label);
        textView.setText(bean.getItemName());
        // The same dark colour is set for both selected and unselected labels; only the background
        // changes with selection.
        textView.setTextColor(mContext.getResources().getColorStateList(R.color.color_333333));
        if (selectList.contains(bean.getItemId())) {
            textView.setSelected(true);
            textView.setBackgroundResource(R.drawable.bg_label_select);
        }
        textView.setOnClickListener(view -> {
            // Because itemId is an Integer, remove below calls remove(Object) and deletes the
            // value rather than the element at that index.
            Integer itemId = bean.getItemId();
            // Toggles using the view's selected flag and keeps selectList in step, so the state
            // survives when the row is rebuilt.
            if (view.isSelected()){
                view.setSelected(false);
                textView.setBackgroundResource(R.drawable.bg_label);
                if (selectList.contains(itemId)) selectList.remove(itemId);
            }else{
                view.setSelected(true);
                textView.setBackgroundResource(R.drawable.bg_label_select);
                if (!selectList.contains(itemId)) selectList.add(itemId);
            }
        });
        return textView;
    }

    /**
     * Returns the live list itself, so changes made by the caller affect what the adapter shows
     * selected on the next bind.
     */
    public List<Integer> selectList(){
        return selectList;
    }

}
