/*
 * Static text page. initView reads an int extra and fills the toolbar title and body from string
 * resources: value 2 shows the privacy policy, and any other value, including a missing extra,
 * shows the user agreement. Back navigation on the toolbar simply finishes the activity.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;

/**
 * Shows a fixed text page chosen by the "EXTRA_KEY_COMMON_TYPE" extra: 1 user agreement (from the
 * login screen), 2 privacy policy (from settings).
 */
public class CommonActivity extends BaseActivity {

    private Toolbar mToolBar;
    private TextView mTvTitle;
    private TextView mTvContent;

    @Override
    protected int getResLayout() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = findViewById(R.id.tool_bar);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mToolBar.setNavigationOnClickListener(v -> finish());
        // A missing extra defaults to 1, so any value other than 2 falls through to the user
        // agreement.
        int type = getIntent().getIntExtra("EXTRA_KEY_COMMON_TYPE", 1);
        if (type == 2) {
            mTvTitle.setText(R.string.screens_privacy_policy_title);
            mTvContent.setText(R.string.screens_privacy_policy_content);
        } else {
            mTvTitle.setText(R.string.screens_user_agreement_title);
            mTvContent.setText(R.string.screens_user_agreement_content);
        }
    }

    /**
     * No-op: nothing on this page loads asynchronously, so there is no loading state to show.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
