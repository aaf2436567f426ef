/*
 * Result screen shown after a price raise or a bounty escrow submission. The type extra picks the
 * wording: 加价 sets the raise message, and 赏金托管 sets a submitted-for-review message and relabels
 * the share button 完成. Any other value, such as 加价延期 from AddDelayActivity, keeps the layout's
 * text. HelpListPresenter supplies a help list shown in a RecyclerView, and tapping an item opens
 * its details. The share button either opens sharing for the task or, when labelled 完成, leaves the
 * screen.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.HelpListAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.HelpListBean;
import com.sw.selfpropelledboat.contract.IHelpListContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.List;

/**
 * @ClassName AddDelaySuccessActivity
 * @Description 加价加价延期成功界面
 */

public class AddDelaySuccessActivity extends BaseActivity<HelpListPresenter> implements IHelpListContract.IHelpListView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_success_title)
    TextView mTvSuccessTitle;
    @BindView(R.id.tv_success_content)
    TextView mTvSuccessContent;
    @BindView(R.id.tv_success_help)
    TextView mTvSuccessHelp;
    @BindView(R.id.ry_help)
    RecyclerView mRyHelp;
    int id;

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new HelpListPresenter();
        mPresenter.attachView(this);
        mPresenter.selectItem(29);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // 333 is the fallback when the id extra is absent; being nonzero, it makes the 完成 button
        // finish rather than open MainActivity.
        id = intent.getIntExtra("id", 333);
        if ("加价".equals(type)) {
            mTvSuccessTitle.setText("加价成功");
            mTvSuccessContent.setText("更高的价格一定能吸引更多的船员投稿。有了新的价格，再去分享一下吧！");
        } else if ("赏金托管".equals(type)) {
            mTvShare.setText("完成");
            mTvSuccessTitle.setText("提交成功");
            mTvSuccessContent.setText("任务已提交，请等待审核，\n 通过审核后即可开始接受投稿");
        }
        mIvBack.setOnClickListener(mOnSafeClickListener);
        mTvShare.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_add_delay_success;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    protected void startActivity(Class clazz) {
        super.startActivity(clazz);
    }

    @Override
    public void onGetHelpListSuccess(List<HelpListBean.DataBean> list) {
        final HelpListAdapter adapter = new HelpListAdapter(R.layout.item_help_list, list);
        mRyHelp.setLayoutManager(new LinearLayoutManager(mContext));
        mRyHelp.setAdapter(adapter);
        // The position indexes the same list given to the adapter, so the tapped entry's id is
        // passed to the presenter to open its details.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            HelpListBean.DataBean dataBean = list.get(position);
            mPresenter.onStartHelpDetails(this, dataBean.getId());
        });
    }

    @Override
    public void onGetHelpListFailure(String messgae) {
        ToastUtils.getInstance(mContext).showToast(messgae);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_share:
                    // The button's current text decides the action, and 完成 is set only in the 赏金托管
                    // case; there, id 0 opens MainActivity and any other id closes this screen,
                    // while otherwise ShareActivity opens with type 2 and the task id.
                    if ("完成".equals(mTvShare.getText().toString())) {
                        if (id == 0) {
                            startActivity(MainActivity.class);
                        } else {
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(AddDelaySuccessActivity.this, ShareActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };
}
