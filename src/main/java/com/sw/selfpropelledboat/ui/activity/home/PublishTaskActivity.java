/*
 * First screen of publishing a task: it loads the parent labels through
 * PublisTaskPresenter.selectSkiil and lists them. Tapping a row opens PublishTaskTypeActivity with
 * that label as the "skill1" extra. onSuccessSkiil hands the data to the adapter and keeps the
 * same response in mBean, so a click position indexes the list the rows were built from.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.PublishTaskAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IPublishTaskContract;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.presenter.PublisTaskPresenter;

import java.util.List;

/**
 * 发布任务 选择父标签
 */

public class PublishTaskActivity extends BaseActivity<PublisTaskPresenter> implements PublishTaskAdapter.IPublishTaskListener, IPublishTaskContract.IPublishTaskView {


    @BindView(R.id.tv_help_tutorial)
    TextView mTvTutorial;
    @BindView(R.id.rv_task_type)
    RecyclerView mRvTaskType;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    PublishTaskAdapter mAdapter;
    /**
     * Last successful response; onItemClick reads the tapped label from it, so it must match the
     * list the adapter shows.
     */
    BaseBean<List<LabelBean>> mBean;

    @Override
    protected void initView() {
        super.initView();
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // The presenter is attached before the label request starts, so the result callback has a
        // view to reach.
        mPresenter = new PublisTaskPresenter();
        mPresenter.attachView(this);
        mPresenter.selectSkiil();

        mAdapter = new PublishTaskAdapter(mContext);
        mRvTaskType.setLayoutManager(new LinearLayoutManager(mContext));
        mRvTaskType.setAdapter(mAdapter);
        mAdapter.setOnPublishTaskClickListener(this);

        mTvTutorial.setOnClickListener(view -> {
            HelpListPresenter.startHelpDetails(PublishTaskActivity.this,28);

        });

    }

    /**
     * The position is the adapter row, and the label at that index of mBean's data is passed on.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mContext, PublishTaskTypeActivity.class);
        intent.putExtra("skill1", mBean.getData().get(position));
        startActivity(intent);
    }

    /**
     * The adapter and mBean get the same data list, which keeps click positions and labels in
     * step.
     */
    @Override
    public void onSuccessSkiil(BaseBean<List<LabelBean>> bean) {
        mAdapter.setList(bean.getData());
        mBean = bean;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_task;
    }

    /**
     * Failures are ignored; the list keeps whatever it showed before.
     */
    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }


}
