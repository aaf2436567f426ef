/*
 * Shows the screen after an evaluation is submitted. Its three actions either close the screen or
 * open ServiceDetailsActivity for the order id passed in through the "id" int extra. The id is
 * read once in initView and reused by the click listener.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;

/**
 * @decribe：评价成功界面
 */
public class EvaluationSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_order_details)
    TextView mTvOrderDetails;
    @BindView(R.id.tv_order_back)
    TextView mTvOrderBack;
    private int id;

    @Override
    protected int getResLayout() {
        return R.layout.activity_evaluation_success;
    }

    @Override
    protected void initView() {
        super.initView();
        // The id defaults to 0 when the starting intent carries no "id" extra.
        id = getIntent().getIntExtra("id", 0);
        mToolBar.setNavigationOnClickListener((v) -> {
            finish();
        });
        mTvDone.setOnClickListener(mOnSafeClickListener);
        mTvOrderBack.setOnClickListener(mOnSafeClickListener);
        mTvOrderDetails.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    /**
     * Back and done only close this screen. Order details opens the service page and then closes
     * this one, so back from details skips past it.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_order_back:
                    finish();
                    break;
                case R.id.tv_order_details:
                    Intent intent = new Intent(EvaluationSuccessActivity.this, ServiceDetailsActivity.class);
                    // Sent as a String, not an int. For example, id 42 becomes "42", so the
                    // receiver must read it with a string getter.
                    intent.putExtra("id",id+"");
                    startActivity(intent);
                    finish();
                    break;
                case R.id.tv_done:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
}
