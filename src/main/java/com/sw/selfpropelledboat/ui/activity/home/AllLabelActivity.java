/*
 * Shows a three-level label tree and handles the chosen labels in one of two ways: it returns the
 * selected label ids to the caller, or it publishes a creation with them. initView reads the
 * "file", "content" and "topic" extras, attaches the presenter and asks for the label list.
 * onLabelList then rebuilds labelEntity from the LabelBean response and expands every group. The
 * getters on the view contract return those extras and the adapter's current selection, and onFail
 * and onCreationSkillEmpty make the finish button clickable again after a failed publish.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.allconllectitem.CreativeAllLabelAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.LabelLevel1;
import com.sw.selfpropelledboat.bean.LabelLevel2;
import com.sw.selfpropelledboat.bean.LabelLevel3;
import com.sw.selfpropelledboat.contract.IAllLabelContract;
import com.sw.selfpropelledboat.presenter.AllLabelPresenter;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签
 */
public class AllLabelActivity extends BaseActivity<AllLabelPresenter> implements IAllLabelContract.IAllLabelView {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    /**
     * Level-1 entries given to the adapter when it is built; onLabelList clears and refills this
     * same instance, then notifies the adapter.
     */
    ArrayList<MultiItemEntity> labelEntity = new ArrayList<>();
    CreativeAllLabelAdapter mAdapter;
    /**
     * Image paths from the "file" extra, returned unchanged by getPic; null when the caller sent
     * no such extra.
     */
    ArrayList<String> file;
    String content;
    String topic;

    @Override
    protected void initView() {
        setLightMode();
        /**
         * 返回
         */

        mToolbar.setNavigationOnClickListener(v -> finish());
        Intent intent = getIntent();
        file = intent.getStringArrayListExtra("file");
        content = intent.getStringExtra("content");
        topic = intent.getStringExtra("topic");


        // A non-empty content extra switches the button text to the publish label. The click
        // handler later branches on that exact text, so the string here and the one it is compared
        // with must stay identical.
        if (!TextUtils.isEmpty(content)) {
            mTvFinish.setText("发布");
        }

        // The presenter is attached before skillList runs, so the list response has a view to call
        // back into.
        mPresenter = new AllLabelPresenter();
        mPresenter.attachView(this);
        mAdapter = new CreativeAllLabelAdapter(labelEntity);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvLabel.setAdapter(mAdapter);
        mRvLabel.setLayoutManager(manager);
        mPresenter.skillList();

        mTvFinish.setOnClickListener(v -> {
            // Publish mode. The button stays unclickable until onFail or onCreationSkillEmpty
            // re-enables it, so one tap sends one publish request.
            if ("发布".equals(mTvFinish.getText().toString())) {
                mTvFinish.setClickable(false);
                ToastUtils.getInstance(mContext).showToast("内容上传中，请稍后。");
                mPresenter.publish();
            } else {
                // Selection mode. The adapter's selected ids are copied into an int[] under the
                // "skiil" key, which is the key MineLabelActivity reads; for example, a selection
                // of [3, 7] becomes {3, 7}.
                Intent int1 = new Intent();
                List<Integer> list = mAdapter.selectList();
                if (list == null || list.size() == 0) {
                    ToastUtils.getInstance(mContext).showToast("必须选择一个标签");
                } else {
                    int[] ints = new int[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        ints[i] = list.get(i);
                    }
                    int1.putExtra("skiil", ints);
                    setResult(RESULT_OK, int1);
                    finish();
                }
            }


        });
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_all_label;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLabelList(List<LabelBean> labelLevel2s) {
        // Clearing first means a repeated response replaces the tree instead of appending a second
        // copy.
        labelEntity.clear();
        for (int i = 0; i < labelLevel2s.size(); i++) {

            LabelBean bean = labelLevel2s.get(i);
            LabelLevel1 level1 = new LabelLevel1(bean.getCategoryId(), bean.getCategoryName());

            List<LabelBean.SkillSortListBean> list = bean.getSkillSortList();
            int size = list.size();
            // Stores how many level-2 sorts this category has, taken from the response list before
            // any child is added.
            level1.setSize(size);
            for (int j = 0; j < size; j++) {
                LabelBean.SkillSortListBean v = list.get(j);
                LabelLevel2 label2 = new LabelLevel2(v.getSortId(), v.getSortName());
                List<LabelBean.SkillSortListBean.SkillItemListBean> listv = v.getSkillItemList();
                int size1 = listv.size();
                List<LabelLevel3> levels = new ArrayList<>();
                for (int k = 0; k < size1; k++) {
                    LabelBean.SkillSortListBean.SkillItemListBean x = listv.get(k);
                    LabelLevel3 level3 = new LabelLevel3(x.getItemId(), x.getItemName());
                    levels.add(level3);
                }
                // Level-3 items are attached to a level-2 node as a plain list, while only level-2
                // nodes are added as expandable sub-items of level 1.
                label2.setLabelLevel3s(levels);
                level1.addSubItem(label2);
            }

            labelEntity.add(level1);
        }
        // Expanding all groups before notifying shows every level-2 row without a tap.
        mAdapter.expandAll();
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        mTvFinish.setClickable(true);
    }

    @Override
    public void onSkillEmpty() {

    }

    @Override
    public void onSelectSkillSuccess() {

    }

    @Override
    public void onSelectSkillFailure(String msg) {

    }

    @Override
    public void onSuccessCreation(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
        // The toast is shown for every message, but only this exact success text navigates to
        // MainActivity; any other message leaves the user on this screen.
        if ("发布创作成功".equals(message)) {
            startActivity(new Intent(AllLabelActivity.this, MainActivity.class));
        }
    }

    @Override
    public String getCreationContent() {
        return content;
    }

    @Override
    public String getTopic() {
        return topic;
    }

    @Override
    public int[] getSkiil() {
        // Same conversion as the selection-mode click, without the empty check; an empty selection
        // yields a zero-length array.
        List<Integer> list = mAdapter.selectList();
        int[] ints = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ints[i] = list.get(i);
        }
        return ints;
    }

    @Override
    public List<String> getPic() {

        return file;
    }

    @Override
    public void onCreationSkillEmpty() {
        ToastUtils.getInstance(mContext).showToast("请选择标签");
        // publish stopped before sending, so the finish button takes taps again
        mTvFinish.setClickable(true);
    }
}
