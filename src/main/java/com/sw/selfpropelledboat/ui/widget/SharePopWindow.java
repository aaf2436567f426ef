/*
 * A popup menu with share, report, feedback and delete rows from pop_share. A tap on a row is sent
 * to ShareLintener.onItemClick as a position: 0 share, 1 report, 2 feedback, 3 delete. Which rows
 * show starts from the layout and changes through the set methods, some of which compare a phone
 * number with KEY_USER_PHONE from SPUtils. Call those methods after construction, because the rows
 * are bound only in initView.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

public class SharePopWindow extends PopupWindow {
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_report)
    LinearLayout mLlReport;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    private Context mContext;
    private ShareLintener mLintener;

    public SharePopWindow(Context context) {
        this(context, null);
    }

    public SharePopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Fixes the window size up front; initView then inflates and binds the content just as the
     * other constructors do.
     */
    public SharePopWindow(int width, int height, Context context) {
        super(width, height);
        mContext = context;
        initView();
    }

    private void initView() {
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_share, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        mLlShare.setOnClickListener(mOnSafeClickListener);
        mLlReport.setOnClickListener(mOnSafeClickListener);
        mLlFeedback.setOnClickListener(mOnSafeClickListener);
        mLlDelete.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * phone must be non-null. When it matches the stored user phone, delete is shown and report
     * hidden; otherwise the visibility stays unchanged.
     */
    public void setIsCaport(String phone) {// 设置是否是自己
        if (phone.equals((String) SPUtils.get(mContext, "KEY_USER_PHONE", ""))) {
            mLlDelete.setVisibility(View.VISIBLE);
            mLlReport.setVisibility(View.GONE);
        }
    }

    /**
     * Same check as setIsCaport, but a match shows feedback instead of delete and hides report.
     */
    public void setServiceIsCaport(String phone) {// 设置是否是自己
        if (phone.equals((String) SPUtils.get(mContext, "KEY_USER_PHONE", ""))) {
            mLlFeedback.setVisibility(View.VISIBLE);
            mLlReport.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the feedback row.
     */
    public void setTaskCaport(int flag,int status) {
            mLlFeedback.setVisibility(View.VISIBLE);
    }
    /**
     * Hides report and leaves share, feedback and delete as they are.
     */
    public void setShowShare() {
        mLlReport.setVisibility(View.GONE);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // The positions are fixed per row id, so listeners should switch on these four values
            // rather than on the row's place in the layout.
            switch (v.getId()) {
                case R.id.ll_share:
                    if (mLintener != null) {
                        mLintener.onItemClick(0);
                    }
                    break;
                case R.id.ll_report:
                    if (mLintener != null) {
                        mLintener.onItemClick(1);
                    }
                    break;
                case R.id.ll_feedback:
                    if (mLintener != null) {
                        mLintener.onItemClick(2);
                    }
                    break;
                case R.id.ll_delete:
                    if (mLintener != null) {
                        mLintener.onItemClick(3);
                    }
                    break;
            }
        }
    };

    /**
     * Can be set at any time; onSafeClick reads mLintener when each tap happens.
     */
    public void setLintener(ShareLintener lintener) {
        mLintener = lintener;
    }

    public interface ShareLintener {
        void onItemClick(int position);
    }
}
