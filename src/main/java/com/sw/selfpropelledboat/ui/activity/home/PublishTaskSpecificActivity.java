/*
 * Second-to-last step of posting a task. It lists the items of one skill sort and, when one is
 * tapped, starts PublishTaskFinalActivity with that item's id and names. The sort arrives as a
 * serialized bean in the "skill2" extra, and both the heading text and the adapter are built from
 * it.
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
import com.sw.selfpropelledboat.adapter.PublishTaskSpecificAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;

public class PublishTaskSpecificActivity extends BaseActivity implements PublishTaskSpecificAdapter.IPublishTaskSpecificListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_help_tutorial)
    TextView mTvTutorial;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.rv_task_type)
    RecyclerView mRvTaskType;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;

    LabelBean.SkillSortListBean mBean;

    @Override
    protected void initView() {
        super.initView();
        // The extra must be set, because initView and onItemClick read the bean's sort name and
        // item list directly.
        mBean = (LabelBean.SkillSortListBean) getIntent().getSerializableExtra("skill2");
        mToolbar.setNavigationOnClickListener(v -> finish());
        mProgressBar.setProgress(75);
        mTvTask.setText("你想要发布什么样的"+mBean.getSortName()+"？");
        PublishTaskSpecificAdapter adapter = new PublishTaskSpecificAdapter(mContext, mBean);
        mRvTaskType.setLayoutManager(new LinearLayoutManager(mContext));
        mRvTaskType.setAdapter(adapter);
        adapter.setOnPublishTaskSpecificClickListener(this);
        mTvTutorial.setOnClickListener(v -> HelpListPresenter.startHelpDetails(this, 28));
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mContext,PublishTaskFinalActivity.class);
        // position indexes the same item list the adapter was built from, so the tapped row maps
        // to its item.
        intent.putExtra("id",mBean.getSkillItemList().get(position).getItemId());
        // The sort name is sent with a trailing "-"; for example, a sort named "Design" is sent as
        // "Design-", and the next screen returns it unchanged from getSort.
        intent.putExtra("sort",mBean.getSortName()+"-");
        intent.putExtra("item",mBean.getSkillItemList().get(position).getItemName());
        startActivity(intent);
    }

    @Override
    protected int getResLayout() { return R.layout.activity_publish_task; }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
