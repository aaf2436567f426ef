/*
 * Shows a two-pane category screen: the presenter's category list fills the left RecyclerView, and
 * the chosen entry's sub-list fills the right one. initView attaches a new presenter and requests
 * the data. onSuccessSkiil stores the list, then builds the left pane before the right. A tap on a
 * left entry swaps the right adapter's list, and a tap on a right entry opens SearchActivity with
 * that entry as the search text.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.ClassIfyAdapter;
import com.sw.selfpropelledboat.adapter.ClassIfyZiAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IClassIfyContract;
import com.sw.selfpropelledboat.presenter.ClassIfyPresenter;
import com.sw.selfpropelledboat.ui.activity.home.SearchActivity;

import java.util.List;

/**
 * 分类页面
 *
 */
public class ClassIfyActivity extends BaseActivity<ClassIfyPresenter> implements View.OnClickListener,
        IClassIfyContract.IClassIfyView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ry_left)
    RecyclerView mRyLeft;
    @BindView(R.id.ry_right)
    RecyclerView mRyRight;
    /**
     * Category list from the last accepted response; it stays null until onSuccessSkiil receives a
     * non-empty list, and every index below reads it.
     */
    private List<LabelBean> bean;
    /**
     * Right-pane adapter, assigned in ziLei; the left-pane callback reads it, so it must exist
     * before any left entry is tapped.
     */
    private ClassIfyZiAdapter mYAdapter;

    @Override
    protected int getResLayout() {
        return R.layout.activity_class_ify;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached before selectSkiil is called, so the response has
        // a view to report back to.
        mPresenter = new ClassIfyPresenter();
        mPresenter.attachView(this);
        mPresenter.selectSkiil();
    }

    @Override
    protected void initData() {
        super.initData();
        mIvBack.setOnClickListener(this);
    }

    private void setType() {

        ClassIfyAdapter classIfyAdapter = new ClassIfyAdapter(ClassIfyActivity.this, bean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ClassIfyActivity.this);
        mRyLeft.setLayoutManager(linearLayoutManager);
        mRyLeft.setAdapter(classIfyAdapter);
        // This callback runs only on a later tap, after ziLei has already assigned mYAdapter,
        // which is why building the left pane first works. The position indexes bean, so position
        // 2 shows bean.get(2)'s sub-list.
        classIfyAdapter.setWuek(new ClassIfyAdapter.Wuek() {
            @Override
            public void DianJi(Integer position) {
                classIfyAdapter.notifyDataSetChanged();
                mYAdapter.setList(bean.get(position).getSkillSortList());
            }
        });
    }

    private void ziLei() {
        mRyRight.setLayoutManager(new LinearLayoutManager(ClassIfyActivity.this));
        // The right pane starts on the first category; get(0) is reached only because
        // onSuccessSkiil rejects an empty list.
        mYAdapter = new ClassIfyZiAdapter(ClassIfyActivity.this, bean.get(0).getSkillSortList());
        mRyRight.setAdapter(mYAdapter);
        mYAdapter.setLintener((position, strings) -> {
            Intent intent = new Intent(ClassIfyActivity.this, SearchActivity.class);
            // Concatenating with an empty string turns the value into text, so a null value is
            // sent as "null".
            intent.putExtra("search", strings + "");
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccessSkiil(BaseBean<List<LabelBean>> listBaseBean) {
        // On a null response or an empty category list both lists stay unbuilt.
        if (listBaseBean != null && listBaseBean.getData() != null && !listBaseBean.getData().isEmpty()) {
            bean = listBaseBean.getData();
            setType();
            ziLei();
        }
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
