/*
 * Small popup of comment actions (copy, report or delete, and reply) with a surrounding area that
 * closes it. ButterKnife binds the views in initView, and the three actions go through an
 * OnSafeClickListener that dispatches by view id to a ShareLintener. The tv_jubao label doubles as
 * the mode: setMine or setServiceMine writes "删除评论" or "举报评论". The click handler compares that
 * text to choose between onItemDelete and onItemJuBao. Action clicks don't dismiss the popup; that
 * is left to the listener.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

/**
 * desc   : 复制弹窗
 */

public class CopyPopWindow extends PopupWindow {
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_jubao)
    TextView mTvJubao;
    @BindView(R.id.tv_reply)
    TextView mTvReply;
    @BindView(R.id.rl_zhu)
    RelativeLayout mRlZhu;
    private Context mContext;
    private ShareLintener mLintener;

    public CopyPopWindow(Context context) {
        this(context, null);

    }

    /**
     * Sets the popup size directly instead of taking it from style attributes.
     */
    public CopyPopWindow(int width, int height, Context context) {
        super(width, height);
        mContext = context;
        initView();
    }

    public CopyPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {

        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // 设置弹窗内容view
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_copy, null);
        setContentView(contentView);
        // The fields must be bound before the listeners below are attached to them.
        ButterKnife.bind(this, contentView);
        mTvCopy.setOnClickListener(mOnSafeClickListener);
        mTvJubao.setOnClickListener(mOnSafeClickListener);
        mTvReply.setOnClickListener(mOnSafeClickListener);
        // Tapping rl_zhu only closes the popup.
        mRlZhu.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Field initializers run right after the superclass constructor returns, so this listener
     * already exists when initView attaches it.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_copy:
                    if (mLintener != null) {
                        mLintener.onItemCopy();
                    }
                    break;
                case R.id.tv_jubao:
                    if (mLintener != null) {
                        // The text set by setMine or setServiceMine decides the action; any text
                        // other than "删除评论" reports the comment.
                        if ("删除评论".equals(mTvJubao.getText().toString())) {
                            mLintener.onItemDelete();
                        } else {
                            mLintener.onItemJuBao();

                        }
                    }
                    break;
                case R.id.tv_reply:
                    if (mLintener != null) {
                        mLintener.onItemReply();
                    }
                    break;

                default:
                    break;

            }
        }
    };

    /**
     * For one's own comment, reply is hidden and the action becomes delete; otherwise both report
     * and reply are offered.
     */
    public void setMine(boolean isMine) {
        if (isMine) {
            mTvReply.setVisibility(View.GONE);
            mTvJubao.setText("删除评论");
        } else {
            mTvJubao.setText("举报评论");
            mTvReply.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like setMine except that reply is hidden in both cases.
     */
    public void setServiceMine(boolean isMine) {
        if (isMine) {
            mTvReply.setVisibility(View.GONE);
            mTvJubao.setText("删除评论");
        } else {
            mTvReply.setVisibility(View.GONE);
            mTvJubao.setText("举报评论");
        }
    }


    public void setLintener(ShareLintener mLintener) {
        this.mLintener = mLintener;
    }

    public interface ShareLintener {
        void onItemCopy();

        void onItemJuBao();

        void onItemReply();

        void onItemDelete();


    }
}
