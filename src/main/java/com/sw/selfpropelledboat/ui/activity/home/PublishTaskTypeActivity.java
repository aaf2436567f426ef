/*
 * Shows the task types under the category passed in as "skill1" and sends the chosen type to the
 * next publishing step. initView reads the LabelBean, builds the heading from its category name
 * and hands the same bean to a PublishTaskTypeAdapter. The adapter reports clicks back through
 * onItemClick, which forwards the entry at that position as "skill2". The toolbar arrow closes the
 * screen, and the tutorial text opens a help detail page.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.PublishTaskTypeAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;

/**
 * 选择一级类型
 */
public class PublishTaskTypeActivity extends BaseActivity implements PublishTaskTypeAdapter.IPublishTaskTypeListener {


    @BindView(R.id.tv_help_tutorial)
    TextView mTvTutorial;
    @BindView(R.id.rv_task_type)
    RecyclerView mRvTaskType;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    LabelBean mBean;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;

    /**
     * 完成view的初始化
     */
    @Override
    protected void initView() {
        super.initView();
        // The starting intent must carry a LabelBean under "skill1". If it does not, mBean is null
        // and the heading line below throws.
        mBean = (LabelBean) getIntent().getSerializableExtra("skill1");
        mToolbar.setNavigationOnClickListener(v -> finish());
        // The progress is a constant here and does not depend on the bean.
        mProgressBar.setProgress(50);
        mTvTask.setText("你想要发布什么样的" + mBean.getCategoryName() + "任务？");
        PublishTaskTypeAdapter publishTaskTypeAdapter = new PublishTaskTypeAdapter(mContext, mBean);
        mRvTaskType.setLayoutManager(new LinearLayoutManager(mContext));
        mRvTaskType.setAdapter(publishTaskTypeAdapter);

        // Registering this activity routes every row tap to onItemClick.
        publishTaskTypeAdapter.setOnPublishTaskTypeClickListener(this);

        mTvTutorial.setOnClickListener(v -> HelpListPresenter.startHelpDetails(this, 28));

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_task;
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    /**
     * 发布任务，选择类型
     */
    @Override
    public void onItemClick(int position) {
        // The position is used directly as an index into mBean's skill sort list, so it must fall
        // within that list's range.
        Intent intent = new Intent(mContext,PublishTaskSpecificActivity.class);
        intent.putExtra("skill2", mBean.getSkillSortList().get(position));
        startActivity(intent);
    }
}
