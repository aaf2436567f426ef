/*
 * Shows a three-column picker of categories, their sorts and each sort's items, and reports the
 * final choice through mClassLintener. setDatas fills all three columns once, from the first
 * category and its first sort. After that the three adapters call back into onCateClick,
 * onSortClick and onItemClick. Those handlers keep mOnePosition and mTwoPosition as indices into
 * mDataList and refill the columns to the right. On a final choice they call onClassify and
 * dismiss, and setDatas must run before any click because every handler indexes mDataList.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.ClassificationAdapter;
import com.sw.selfpropelledboat.adapter.ClassificationThreeAdapter;
import com.sw.selfpropelledboat.adapter.ClassificationTwoAdapter;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 分类选择
 */

public class ClassificationPopupWindow extends PopupWindow implements ClassificationTwoAdapter.ISortListener, ClassificationAdapter.ICateListener, ClassificationThreeAdapter.IItemListener {
    private TextView mTvTitle;
    private TextView mTvDesc;
    private ClassificationAdapter mAdapter;
    private ClassificationTwoAdapter mTwoAdapter;
    private ClassificationThreeAdapter mThreeAdapter;
    private List<LabelBean> mDataList;
    /**
     * Index of the chosen category in mDataList; onSortClick and onItemClick read it, so a
     * category must be chosen or defaulted before the later columns are clicked.
     */
    private int mOnePosition = 0;
    /**
     * Index of the chosen sort inside the current category; reset to 0 whenever a category is
     * clicked.
     */
    private int mTwoPosition = 0;
    private Context mContext;
    /**
     * Never filled, so handing it to the third adapter empties that column.
     */
    private List<LabelBean.SkillSortListBean.SkillItemListBean> titles = new ArrayList<>();
    private mClassLintener mLintener;

    public ClassificationPopupWindow(Context context) {
        this(context, null);
    }

    public ClassificationPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView();


    }


    private void initView() {
        //设置布局的参数
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ClassificationStyle);
        setClippingEnabled(false);
        // The popup takes 90 percent of the screen width, for example 972 pixels on a 1080-pixel
        // screen, and the full height.
        setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.9));
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A background is set because older Android versions only dismiss a PopupWindow on an
        // outside touch when it has one.
        setBackgroundDrawable(new ColorDrawable());
        // 设置弹窗内容view
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_classification, null);
        setContentView(contentView);
        //初始化控件
        RecyclerView rvClassification1 = contentView.findViewById(R.id.rv_classification);
        RecyclerView rvClassification2 = contentView.findViewById(R.id.rv_classification2);
        RecyclerView rvClassification3 = contentView.findViewById(R.id.rv_classification3);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mTvDesc = contentView.findViewById(R.id.tv_desc);
        ImageView ivBack = contentView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> dismiss());

        mAdapter = new ClassificationAdapter(mContext);
        mTwoAdapter = new ClassificationTwoAdapter(mContext);
        mThreeAdapter = new ClassificationThreeAdapter(mContext);

        rvClassification1.setLayoutManager(new LinearLayoutManager(mContext));
        rvClassification1.setAdapter(mAdapter);

        rvClassification2.setLayoutManager(new LinearLayoutManager(mContext));
        rvClassification2.setAdapter(mTwoAdapter);

        rvClassification3.setLayoutManager(new LinearLayoutManager(mContext));
        rvClassification3.setAdapter(mThreeAdapter);

        // The popup listens to all three adapters, so every column's clicks end up in the handlers
        // below.
        mAdapter.setListener(this);
        mTwoAdapter.setListener(this);
        mThreeAdapter.setListener(this);


    }

    /**
     * Only the first call has effect: once mDataList is set, later calls are ignored even when
     * they carry different data. The data must hold at least one category. The second column gets
     * the first category's sorts, and the third gets its first sort's items, or an empty list when
     * there are no sorts.
     */
    public void setDatas(BaseBean<List<LabelBean>> bean) {
        if (mDataList == null) {
            mDataList = bean.getData();
            mOnePosition = 0;
            mTwoPosition = 0;
            mAdapter.setDatas(bean.getData());
            mTwoAdapter.setDatas(bean.getData().get(0).getSkillSortList());
            if (bean.getData().get(0).getSkillSortList().size() == 0) {
                List<LabelBean.SkillSortListBean.SkillItemListBean> list = new ArrayList<>();
                mThreeAdapter.setDatas(list);
            } else {
                mThreeAdapter.setDatas(bean.getData().get(0).getSkillSortList().get(0).getSkillItemList());
            }
        }
    }


    /**
     * Type 1 shows the creative texts and type 2 the task texts; any other value leaves the header
     * as it was.
     */
    public void setOnType(int type) {
        if (type == 1) {
            mTvTitle.setText(mContext.getString(R.string.classification_creative_type));
            mTvDesc.setText(mContext.getString(R.string.classification_creative_content));
        } else if (type == 2) {
            mTvTitle.setText(mContext.getString(R.string.classification_task_type));
            mTvDesc.setText(mContext.getString(R.string.classification_task_content));
        }
    }


    /**
     * Picks a category and always resets the sort index to 0. The categories named "推荐" and "全部"
     * are final choices: they report the category id with sort and item 0, then close the popup.
     * This happens only when a listener is set; without one the columns stay unchanged.
     */
    @Override
    public void onCateClick(int position) {
        mOnePosition = position;
        mTwoPosition = 0;
        String categoryName = mDataList.get(position).getCategoryName();
        if ("推荐".equals(categoryName)) {
            if (mLintener != null) {
                mLintener.onClassify(mDataList.get(position).getCategoryId(), 0, 0, "推荐");
                mTwoAdapter.setDatas(mDataList.get(mOnePosition).getSkillSortList());
                mThreeAdapter.setDatas(titles);
                dismiss();
            }
        } else if ("全部".equals(categoryName)) {
            if (mLintener != null) {
                mLintener.onClassify(mDataList.get(position).getCategoryId(), 0, 0, "全部");

                mTwoAdapter.setDatas(mDataList.get(mOnePosition).getSkillSortList());
                mThreeAdapter.setDatas(titles);
                dismiss();
            }
        } else {


            // Clears the selected flag of every sort in the new category, so the second column
            // opens with none highlighted.
            for (LabelBean.SkillSortListBean bean : mDataList.get(position).getSkillSortList()) {
                bean.setSortSelect(false);
            }

            mTwoAdapter.setDatas(mDataList.get(mOnePosition).getSkillSortList());
            // A category without sorts would make get(0) fail, so the third column is emptied
            // instead.
            if (mDataList.get(mOnePosition).getSkillSortList().size() == 0) {
                mThreeAdapter.setDatas(titles);
            } else {
                mThreeAdapter.setDatas(mDataList.get(mOnePosition).getSkillSortList().get(0).getSkillItemList());
            }
        }
    }


    /**
     * Refills the third column with the clicked sort's items; only a sort named "全部" finishes the
     * choice, and it reports item 0.
     */
    @Override
    public void onSortClick(int position) {
        mTwoPosition = position;
        mThreeAdapter.setDatas(mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSkillItemList());
        if ("全部".equals(mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSortName())) {
            if (mLintener != null) {
                // The title depends on the sort id: with id 0 the category name is reported,
                // otherwise the sort name. So a "全部" sort with id 7 reports "全部" as the title.
                if (mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSortId() == 0) {
                    mLintener.onClassify(mDataList.get(mOnePosition).getCategoryId(), mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSortId(), 0, mDataList.get(mOnePosition).getCategoryName());
                } else {
                    mLintener.onClassify(mDataList.get(mOnePosition).getCategoryId(), mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSortId(), 0, mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSortName());
                }
                dismiss();
            }
        }
    }

    /**
     * Reports the clicked item under the category and sort picked last. The title is the sort name
     * when the item id is 0 and the item name otherwise. With no listener set, nothing happens and
     * the popup stays open.
     */
    @Override
    public void onItemClick(int position) {

        if (mLintener != null) {
            if (mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSkillItemList().get(position).getItemId() == 0) {
                mLintener.onClassify(mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSkillItemList().get(position).getItemId(), mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSortId(), mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSkillItemList().get(position).getItemId(), mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSortName());
            } else {

                mLintener.onClassify(mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSkillItemList().get(position).getItemId(), mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSortId(), mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSkillItemList().get(position).getItemId(), mDataList.get(mOnePosition).getSkillSortList().get(mTwoPosition).getSkillItemList().get(position).getItemName());
            }
            dismiss();
        }

    }


    public void setLintener(mClassLintener mLintener) {
        this.mLintener = mLintener;
    }

    /**
     * Receives the chosen ids and a title; the handlers pass 0 for the levels below the one that
     * finished the choice.
     */
    public interface mClassLintener {
        void onClassify(int categoryId, int sortId, int itemId, String title);
    }
}
