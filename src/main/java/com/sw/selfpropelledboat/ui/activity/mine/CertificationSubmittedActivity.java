/*
 * Shows a screen after a certification is submitted, with a help list loaded through
 * HelpListPresenter and shown in a RecyclerView. initView attaches the presenter to this activity
 * as its view and asks it for help items with the fixed argument 35. The presenter answers through
 * onGetHelpListSuccess or onGetHelpListFailure. Tapping a row hands that row's id back to the
 * presenter to open its details. The two text buttons lead to MainActivity or HelpCenterActivity
 * through one shared click listener.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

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
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.List;

public class CertificationSubmittedActivity extends BaseActivity<HelpListPresenter> implements IHelpListContract.IHelpListView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_over)
    TextView mTvOver;
    @BindView(R.id.ry_help)
    RecyclerView mRyHelp;
    @BindView(R.id.tv_success_help)
    TextView mTvSuccessHelp;

    @Override
    protected int getResLayout() {
        return R.layout.activity_certification_submitted;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvBack.setOnClickListener(v -> {
            finish();
        });
        // The presenter must be created and attached before selectItem, because the result comes
        // back only through this view's callbacks.
        mPresenter = new HelpListPresenter();
        mPresenter.attachView(this);
        mPresenter.selectItem(35);
        initListener();
    }

    private void initListener() {
        mTvOver.setOnClickListener(mOnSafeClickListener);
        mTvSuccessHelp.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * One listener serves both text buttons and picks the action by view id; any other id does
     * nothing.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_over:
                    startActivity(MainActivity.class);
                    break;
                case R.id.tv_success_help:
                    Intent intents = new Intent(mContext, HelpCenterActivity.class);
                    startActivity(intents);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void onGetHelpListSuccess(List<HelpListBean.DataBean> list) {
        // A fresh adapter and layout manager are built on each success, so a repeated callback
        // replaces the shown list rather than appending to it.
        HelpListAdapter adapter = new HelpListAdapter(R.layout.item_help_list, list);
        mRyHelp.setLayoutManager(new LinearLayoutManager(mContext));
        mRyHelp.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The click position indexes the same list that was given to the adapter, so the row
            // and the id passed to onStartHelpDetails always match.
            HelpListBean.DataBean item = list.get(position);
            mPresenter.onStartHelpDetails(this, item.getId());
        });
    }

    @Override
    public void onGetHelpListFailure(String msg) {
        // On failure the message is only toasted, and whatever list is already shown stays as it
        // was.
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    protected void startActivity(Class aclass) {
        super.startActivity(aclass);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
