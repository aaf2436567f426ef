/*
 * Lets the user pick skill labels from a three-level category tree and submit the choice. initView
 * reads the launch mode and, in mode 1, a MyHome profile, attaches an AllLabelPresenter and asks
 * it for the skill list. The reply arrives in onLabelList, which builds level-1 and level-2
 * entries for the adapter and marks level-3 items whose names appear in the profile. Pressing
 * completed hands the adapter's selection to the presenter, and the result callbacks either show a
 * toast or leave the screen. In mode 1, cancel and success only finish; in any other mode they
 * open MainActivity first.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.AllLabelAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.LabelLevel1;
import com.sw.selfpropelledboat.bean.LabelLevel2;
import com.sw.selfpropelledboat.bean.LabelLevel3;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.contract.IAllLabelContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.AllLabelPresenter;
import com.sw.selfpropelledboat.ui.activity.mine.HelpDetailsActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择技能
 */
public class SelectMineLabelActivity extends BaseActivity<AllLabelPresenter> implements IAllLabelContract.IAllLabelView {

    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_completed)
    TextView mTvCompleted;
    @BindView(R.id.tv_understand_more)
    TextView mTvUnderstandMore;
    @BindView(R.id.rv_skill_classification)
    RecyclerView mRvSkillClassification;
    private AllLabelAdapter mAdapter;
    /**
     * Passed to the adapter at construction, then cleared and refilled in place by onLabelList
     * before the adapter is notified.
     */
    private ArrayList<MultiItemEntity> labelEntity = new ArrayList<>();
    private MyHome bean;
    /**
     * Mode 1 reads a MyHome from the "bean" extra, and leaving just finishes. Any other value,
     * including 0 when the extra is absent, opens MainActivity on leaving.
     */
    private int type;
    /**
     * Each name match between a level-3 item and a profile skill item adds one, so an item named
     * in two profile entries counts twice.
     */
    private int number=0;
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.iv_cancel: {
                    if(type==1){
                        finish();
                    }else {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
                case R.id.tv_completed: {
                    // Checking and sending the selection is left to the presenter; this screen
                    // only passes the adapter's current selection.
                    mPresenter.completed(mAdapter.selectList());
                }
                break;
                case R.id.tv_understand_more: {
                    Intent intent = new Intent(SelectMineLabelActivity.this, HelpDetailsActivity.class);
                    intent.putExtra("id",20);
                    startActivity(intent);
                }
                break;
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_select_kill;
    }

    @Override
    protected void initView() {
        super.initView();
        type=getIntent().getIntExtra("type",0);
        // Outside mode 1, bean stays null and onLabelList marks nothing as selected.
        if(type==1){
            bean = (MyHome)  getIntent().getSerializableExtra("bean");
        }
        // The presenter is attached before skillList is requested, so its reply can reach this
        // view.
        mPresenter = new AllLabelPresenter();
        mPresenter.attachView(this);
        mAdapter = new AllLabelAdapter(labelEntity);
        LinearLayoutManager manager = new LinearLayoutManager(SelectMineLabelActivity.this);
        mRvSkillClassification.setAdapter(mAdapter);
        mRvSkillClassification.setLayoutManager(manager);
        // Until the list arrives through onLabelList, the adapter shows the empty labelEntity.
        mPresenter.skillList();
        mIvCancel.setOnClickListener(mOnSafeClickListener);
        mTvCompleted.setOnClickListener(mOnSafeClickListener);
        mTvUnderstandMore.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    public void onSkillEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_select_skill));
    }

    @Override
    public void onSelectSkillSuccess() {
        // Leaves the screen the same way as the cancel button does.
        if(type==1){
            finish();
        }else {
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onSelectSkillFailure(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLabelList(List<LabelBean> list) {
        // Clearing first means a repeated reply replaces the tree rather than adding to it.
        labelEntity.clear();
        for (int i = 0, n = list.size(); i < n; i++) {
            LabelBean labelBean = list.get(i);
            LabelLevel1 level1 = new LabelLevel1(labelBean.getCategoryId(),labelBean.getCategoryName());
            List<LabelBean.SkillSortListBean> skillSortList = labelBean.getSkillSortList();
            int size1 = skillSortList.size();
            level1.setSize(size1);
            for(int j=0;j<size1;j++){
                LabelBean.SkillSortListBean skillSortListBean = skillSortList.get(j);
                LabelLevel2 level2 = new LabelLevel2(skillSortListBean.getSortId(),skillSortListBean.getSortName());
                List<LabelBean.SkillSortListBean.SkillItemListBean> skillItemList1 = skillSortListBean.getSkillItemList();
                int size2=skillItemList1.size();
                // Level-3 items are attached to their level-2 entry through setLabelLevel3s,
                // whereas level-2 entries become sub-items of level 1 through addSubItem.
                List<LabelLevel3> labelLevel3s=new ArrayList<>();
                for(int k=0;k<size2;k++) {
                    LabelBean.SkillSortListBean.SkillItemListBean skillItemListBean = skillItemList1.get(k);
                    LabelLevel3 level3 = new LabelLevel3(skillItemListBean.getItemId(),skillItemListBean.getItemName());
                    labelLevel3s.add(level3);
                    List<MyHome.SkillBean> skill;
                    // Matching is by exact, case-sensitive item name, not by id. For example,
                    // profile items "A" and "B" with tree item "B" mark this item selected and add
                    // 1 to number.
                    if(bean!=null){
                        skill = bean.getSkill();
                        for(int z=0;z<skill.size();z++){
                            MyHome.SkillBean skillBean = skill.get(z);
                            List<MyHome.SkillBean.SkillItemListBean> skillItemList = skillBean.getSkillItemList();
                            for(int y=0;y<skillItemList.size();y++){
                                MyHome.SkillBean.SkillItemListBean skillItemListBean1= skillItemList.get(y);
                                if(skillItemListBean1.getItemName().equals(level3.getItemName())){
                                    level3.setSelcet(true);
                                    number++;
                                }
                            }
                        }
                    }
                }
                level2.setLabelLevel3s(labelLevel3s);
                level1.addSubItem(level2);
            }
            labelEntity.add(level1);
        }
        // Opens the expandable entries before the full refresh below.
        mAdapter.expandAll();
        if(type==1) {
            // Only in mode 1 does the adapter receive the profile and the count of matched items.
            mAdapter.setMyHome(bean,number);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    /**
     * This screen does not use the creation-related members of the shared view contract; they do
     * nothing or return null or an empty array.
     */
    @Override
    public void onSuccessCreation(String result) {

    }

    @Override
    public void onCreationSkillEmpty() {

    }

    @Override
    public String getTopic() {
        return null;
    }

    @Override
    public String getCreationContent() {
        return null;
    }

    @Override
    public int[] getSkiil() {
        return new int[0];
    }

    @Override
    public List<String> getPic() {
        return null;
    }
}
