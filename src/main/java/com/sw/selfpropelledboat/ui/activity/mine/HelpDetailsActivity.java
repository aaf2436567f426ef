/*
 * Shows one help article. The id passed in the intent goes to the presenter, the title and content
 * it returns are written into two text views, and a failure shows its message as a toast.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.IHelpDetailsContract;
import com.sw.selfpropelledboat.presenter.HelpDetailsPresenter;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class HelpDetailsActivity extends BaseActivity<HelpDetailsPresenter> implements IHelpDetailsContract.IHelpDetailsView {


    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new HelpDetailsPresenter();
        // The presenter is attached before the request below so its result can reach this view.
        mPresenter.attachView(this);
        // Without an "id" extra the request is made with 0.
        int id = getIntent().getIntExtra("id", 0);
        mPresenter.getHelpDetails(id);
        // Lets long content scroll inside the TextView itself.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mToolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_help_details;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onGetHelpDetailsSuccess(String title, String content) {
        mTvContent.setText(content);
        mTvTitle.setText(title);
    }

    @Override
    public void onGetHelpDetailsFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }
}
