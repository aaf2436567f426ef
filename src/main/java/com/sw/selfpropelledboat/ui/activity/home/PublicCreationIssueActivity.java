/*
 * Final step of publishing a creation. It receives image paths ("file"), text ("content") and a
 * topic from the previous screen, lists the user's own skill labels for selection, and publishes
 * through PublishCreationPresenter. initView attaches the presenter and asks for the labels, which
 * return through onLabelList. Tapping finish calls publish(), and the contract's getters hand over
 * the stored extras and the selected label ids. The all-labels row instead forwards the same three
 * extras to AllLabelActivity.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.allconllectitem.ServiceLabelAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IPublishCreationContract;
import com.sw.selfpropelledboat.presenter.PublishCreationPresenter;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicCreationIssueActivity extends BaseActivity<PublishCreationPresenter> implements IPublishCreationContract.IPublishCreationView {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.ll_all_label)
    LinearLayout mLayout;
    @BindView(R.id.rv_mine_label)
    RecyclerView mRvLabel;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    ServiceLabelAdapter mAdapter;
    /**
     * Shared with mAdapter: onLabelList refills this same object rather than assigning a new list,
     * so the adapter keeps seeing its contents.
     */
    ArrayList<LabelBean.SkillSortListBean> list = new ArrayList<>();
    ArrayList<String> file;
    String content;
    String topic;

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    protected void initView() {

        setLightMode();
        Intent intent = getIntent();
        file = intent.getStringArrayListExtra("file");
        content = intent.getStringExtra("content");
        topic = intent.getStringExtra("topic");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is attached before mySkill() and any publish() call, so their results can
        // reach this view.
        mPresenter = new PublishCreationPresenter();
        mPresenter.attachView(this);

        mAdapter = new ServiceLabelAdapter(R.layout.item_label_level2, list);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        mRvLabel.setAdapter(mAdapter);
        mRvLabel.setLayoutManager(manager);
        mPresenter.mySkill();
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> labelList = mAdapter.selectList();
                // Once any label is picked here, the all-labels screen is refused, so labels come
                // from one list only.
                if (labelList.size() > 0) {
                    ToastUtils.getInstance(mContext).showToast("已经选择了标签了，不可以继续在全部标签中选择了哦～");
                    return;
                }
                Intent intent = new Intent(PublicCreationIssueActivity.this, AllLabelActivity.class);
                intent.putExtra("content", content);
                intent.putExtra("topic", topic);
                intent.putStringArrayListExtra("file", file);
                startActivity(intent);
            }
        });

        mTvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to block repeated publishes. onFailure() and onCreationSkillEmpty()
                // enable it again.
                mTvFinish.setClickable(false);
                showToast("内容上传中，请稍后。");
                mPresenter.publish();
            }
        });
    }

    @Override
    public void onLabelList(List<LabelBean.SkillSortListBean> beans) {
        // Clearing first means a repeated label result replaces the rows instead of appending
        // duplicates.
        this.list.clear();
        this.list.addAll(beans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public String getCreationContent() {
        return content;
    }

    @Override
    public void onCreationPicEmpty() {

    }

    @Override
    public void onCreationContentEmpty() {

    }

    @Override
    public void onCreationSkillEmpty() {
        ToastUtils.getInstance(mContext).showToast("请选择标签");
        // publish stopped before sending, so the finish button takes taps again
        mTvFinish.setClickable(true);
    }

    @Override
    public String getTopic() {
        return topic;
    }

    @Override
    public int[] getSkiil() {
        List<Integer> list = mAdapter.selectList();
        // Copies the selected ids into a primitive array: a selection of 3 and 7 gives {3, 7}, and
        // no selection gives an empty array.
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
    public void onSuccessCreation(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // Only the exact "publish creation success" message opens MainActivity; any other message
        // is only shown as a toast.
        if ("发布创作成功".equals(msg)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
        mTvFinish.setClickable(true);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_public_creation_issue;
    }
}
