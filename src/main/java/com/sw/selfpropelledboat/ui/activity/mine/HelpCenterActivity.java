/*
 * Lists help-center entries fetched by HelpCenterPresenter and opens HelpDetailsActivity for the
 * tapped entry. A feedback button opens FeedbackActivity. The list is requested once at the end of
 * initView, and the successful result replaces both the adapter data and mBeanList. Item taps are
 * then resolved against mBeanList by position.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.HelpCenterAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.HelpCenterDealWithBean;
import com.sw.selfpropelledboat.contract.IHelpCenterContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.HelpCenterPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @decribe：帮助中心
 */
public class HelpCenterActivity extends BaseActivity<HelpCenterPresenter> implements IHelpCenterContract.IHelpCenterView, HelpCenterAdapter.IHelpCenterListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_feedback)
    TextView mTvFeedback;
    @BindView(R.id.rv_help_center)
    RecyclerView mRvHelpCenter;
    private HelpCenterAdapter mAdapter;
    private List<HelpCenterDealWithBean.HelpCenterDealBean> mBeanList = new ArrayList<>();

    @Override
    protected int getResLayout() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView() {
        super.initView();
        // Unlike the other presenters here, this one is built without a context argument.
        mPresenter = new HelpCenterPresenter();
        mPresenter.attachView(this);
        mToolbar.setNavigationOnClickListener((v) -> {
            finish();
        });
        mTvFeedback.setOnClickListener(mOnSafeClickListener);
        mAdapter = new HelpCenterAdapter(mContext);
        mRvHelpCenter.setLayoutManager(new LinearLayoutManager(mContext));
        mRvHelpCenter.setAdapter(mAdapter);
        mAdapter.setOnHelpCenterClickListener(this);
        // Requested only after the adapter and its click listener are attached, so the result can
        // be shown and tapped as soon as it arrives.
        mPresenter.getHelpCenterList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
    public void onGetHelpCenterListSuccess(HelpCenterDealWithBean centerDealWithBean) {
        if (centerDealWithBean !=null){
            List<HelpCenterDealWithBean.HelpCenterDealBean> list = centerDealWithBean.getList();
            if (list!=null){
                // mBeanList is replaced with the same list given to the adapter, so a tapped
                // position maps to the right entry. A null response or null list keeps whatever
                // was shown before.
                mBeanList = list;
                mAdapter.setDatas(list);
            }
        }
    }

    @Override
    public void onGetHelpCenterListFailure(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onItemClick(int position) {
        // Looks the entry up by adapter position. Its id goes through Integer.valueOf and is sent
        // as the "id" extra.
        HelpCenterDealWithBean.HelpCenterDealBean helpCenterDealBean = mBeanList.get(position);
        Intent intent = new Intent(HelpCenterActivity.this,HelpDetailsActivity.class);
        intent.putExtra("id",Integer.valueOf(helpCenterDealBean.getId()));
        startActivity(intent);
    }


    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_feedback) {
                // Starts FeedbackActivity with no "type" or "id" extras, so both read as 0 there
                // and the layout's default title and hint are kept.
                Intent intent = new Intent(mContext, FeedbackActivity.class);
                startActivity(intent);
            }
        }
    };
}
