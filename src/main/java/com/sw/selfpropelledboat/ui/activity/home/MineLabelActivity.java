/*
 * Lists the user's own label sorts, which MineLabelPresenter.mySkill delivers to onLabelList.
 * Tapping the all-labels row opens AllLabelActivity for a result with request code 2. When a
 * non-empty id array comes back, this activity sets the same intent as its own result and
 * finishes, which passes the selection up to whoever started it.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.MineLabelAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IMineLabelContract;
import com.sw.selfpropelledboat.presenter.MineLabelPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的标签
 */
public class MineLabelActivity extends BaseActivity<MineLabelPresenter> implements IMineLabelContract.IMineLabelView {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.ll_all_label)
    LinearLayout mLayout;
    @BindView(R.id.rv_mine_label)
    RecyclerView mRvLabel;
    /**
     * The list instance given to the adapter; onLabelList clears and refills it.
     */
    ArrayList<LabelBean.SkillSortListBean> list = new ArrayList<>();
    MineLabelAdapter mAdapter;

    @Override
    protected int getResLayout() {
        return R.layout.activity_mine_label;
    }

    @Override
    protected void initView() {
        /**
         * 返回
         */
        mToolbar.setNavigationOnClickListener(v -> finish());

        mPresenter = new MineLabelPresenter();
        mPresenter.attachView(this);
        mAdapter = new MineLabelAdapter(R.layout.item_label_level2, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvLabel.setAdapter(mAdapter);
        mRvLabel.setLayoutManager(manager);
        mPresenter.mySkill();
        // AllLabelActivity is started without a content extra, so it stays in selection mode and
        // returns ids under "skiil".
        mLayout.setOnClickListener(v -> startActivityForResult(new Intent(MineLabelActivity.this, AllLabelActivity.class), 2));
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLabelList(List<LabelBean.SkillSortListBean> labelLevel2s) {
        list.clear();
        list.addAll(labelLevel2s);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when AllLabelActivity is closed through its back navigation without setting
        // a result; resultCode itself is not checked.
        if (data != null) {
            switch (requestCode) {
                case 2:
                    // AllLabelActivity sets this array only after checking that its selection is
                    // non-empty, so for its results the length check passes.
                    int[] ints = data.getIntArrayExtra("skiil");
                    if (ints.length > 0) {
                        // The received intent, with the same array put back under the same key,
                        // becomes this activity's result before it finishes.
                        data.putExtra("skiil", ints);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    break;
            }
        }
    }
}
