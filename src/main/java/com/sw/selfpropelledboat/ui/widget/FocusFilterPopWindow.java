/*
 * Shows a dropdown of four filter choices that act as a single-choice group. Tapping a row marks
 * it selected and clears the other three, then reports the choice to the registered
 * IFocusFilterListener and closes the window. Every constructor ends in initView, which inflates
 * the layout, looks up the four rows and points them all at one shared click handler. The "all"
 * row starts selected. Selection lives only in the views' selected flags, so it persists across
 * show and dismiss of the same instance.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

public class FocusFilterPopWindow extends PopupWindow {
    private TextView mTvFilterAll;
    private TextView mTvOnlyCreation;
    private TextView mTvOnlyTask;
    private TextView mTvOnlyService;
    private IFocusFilterListener mListener;
    private Context mContext;

    public FocusFilterPopWindow(Context context) {
        // Delegates to the PopupWindow(Context, AttributeSet) constructor with no attributes, so
        // the same initView path runs.
        this(context, null);
    }

    public FocusFilterPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // mOnSafeClickListener is already set here because field initializers run after super()
        // returns and before this body, so initView attaches a real handler rather than null.
        initView();
    }

    public FocusFilterPopWindow(int contentWidth, int contentHeight, Context context) {
        super(contentWidth, contentHeight);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable());//使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        setOutsideTouchable(true);//设置外面点击消失
        setFocusable(true);//获取焦点
        View root = LayoutInflater.from(mContext).inflate(R.layout.pop_focus_filter, null);
        setContentView(root);
        mTvFilterAll = (TextView) root.findViewById(R.id.tv_filter_all);
        mTvOnlyCreation = (TextView) root.findViewById(R.id.tv_only_creation);
        mTvOnlyTask = (TextView) root.findViewById(R.id.tv_only_task);
        mTvOnlyService = (TextView) root.findViewById(R.id.tv_only_service);
        mTvFilterAll.setOnClickListener(mOnSafeClickListener);
        mTvOnlyCreation.setOnClickListener(mOnSafeClickListener);
        mTvOnlyTask.setOnClickListener(mOnSafeClickListener);
        mTvOnlyService.setOnClickListener(mOnSafeClickListener);
        // Default choice matches onAll, though no callback fires for it at construction.
        mTvFilterAll.setSelected(true);


    }


    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Each case sets exactly one of the four rows selected, so the group never shows two
            // choices at once.
            switch (v.getId()) {
                case R.id.tv_filter_all:
                    mTvFilterAll.setSelected(true);
                    mTvOnlyCreation.setSelected(false);
                    mTvOnlyTask.setSelected(false);
                    mTvOnlyService.setSelected(false);
                    // Notify and dismiss happen only with a listener set; without one the
                    // selection still moves but the window stays open.
                    if (mListener != null) {
                        mListener.onAll();
                        dismiss();
                    }
                    break;
                case R.id.tv_only_creation:
                    mTvFilterAll.setSelected(false);
                    mTvOnlyCreation.setSelected(true);
                    mTvOnlyTask.setSelected(false);
                    mTvOnlyService.setSelected(false);
                    if (mListener != null) {
                        mListener.onOnlyCreation();
                        dismiss();
                    }
                    break;
                case R.id.tv_only_task:
                    mTvFilterAll.setSelected(false);
                    mTvOnlyCreation.setSelected(false);
                    mTvOnlyTask.setSelected(true);
                    mTvOnlyService.setSelected(false);
                    if (mListener != null) {
                        mListener.onOnlyTask();
                        dismiss();
                    }
                    break;
                case R.id.tv_only_service:
                    mTvFilterAll.setSelected(false);
                    mTvOnlyCreation.setSelected(false);
                    mTvOnlyTask.setSelected(false);
                    mTvOnlyService.setSelected(true);
                    if (mListener != null) {
                        mListener.onOnlyService();
                        dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Drops the handler field and the listener. The four views keep the handler object they were
     * given in initView, so taps still toggle selection, but with mListener null they no longer
     * notify or dismiss.
     */
    public void dispose() {
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
        if (mListener != null) {
            mListener = null;
        }
    }

    /**
     * One callback per row; each fires after the selection flags are updated and just before
     * dismiss.
     */
    public interface IFocusFilterListener {
        void onAll();

        void onOnlyCreation();

        void onOnlyTask();

        void onOnlyService();


    }

    /**
     * Read at click time, so it may be set before or after the window is shown.
     */
    public void setOnFocusFilterListener(IFocusFilterListener listener) {
        this.mListener = listener;
    }
}
