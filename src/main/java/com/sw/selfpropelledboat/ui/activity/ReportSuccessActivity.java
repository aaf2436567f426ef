/*
 * Shows a screen with a single layout whose done view closes it. The layout comes from
 * getResLayout, and the click handler is attached to the done view in initView.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

public class ReportSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    /**
     * This screen shows no loading indicator, so both loading callbacks do nothing.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * Only the done view is registered with this listener, so any other id falls through the
     * switch and nothing happens.
     */
    public OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_done: {
                    // Finishing returns the user to whichever activity started this one.
                    finish();
                }
                break;
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_report_success;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvDone.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }
}
