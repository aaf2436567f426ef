/*
 * Shows a popup of filter options for a task's drafts and reports the chosen one to a callback.
 * initView inflates and binds the option views, attaches one shared click listener, adapts the
 * options to the model and selects All. A click marks that option alone as selected, passes its
 * code and label to the listener set through setOnFocusFilterListener, and dismisses the window.
 * dispose drops both listener references.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

import java.util.ArrayList;
import java.util.List;

public class TaskFilterPopWindow extends PopupWindow {
    @BindView(R.id.tv_filter_all)
    TextView mTvFilterAll;
    @BindView(R.id.tv_bidding)
    TextView mTvBidding;
    @BindView(R.id.tv_finalist)
    TextView mTvFinalist;
    @BindView(R.id.tv_alternative)
    TextView mTvAlternative;
    @BindView(R.id.tv_out)
    TextView mTvOut;
    @BindView(R.id.tv_unselected)
    TextView mTvUnselected;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    private Context mContext;
    /**
     * Model 1 relabels the bidding option as passed and hides the alternative and finalist options
     * in initView.
     */
    int model;

    private ITaskFilterListener mListener;

    private List<TextView> list = new ArrayList<>();

    public TaskFilterPopWindow(Context mContext, AttributeSet attrs, int model) {
        super(mContext, attrs);
        this.model = model;
        this.mContext = mContext;
        initView();
    }

    public TaskFilterPopWindow(Context context, int model) {
        this(context, null, model);
    }

    @SuppressLint("InflateParams")
    private void initView() {

        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        // 获取视图和设置弹出窗口
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_task_filter, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        //进行消息处理,点击事件
        mTvFilterAll.setOnClickListener(mOnSafeClickListener);
        mTvAlternative.setOnClickListener(mOnSafeClickListener);
        mTvBidding.setOnClickListener(mOnSafeClickListener);
        mTvFinalist.setOnClickListener(mOnSafeClickListener);
        mTvMine.setOnClickListener(mOnSafeClickListener);
        mTvOut.setOnClickListener(mOnSafeClickListener);
        mTvUnselected.setOnClickListener(mOnSafeClickListener);
        if (model == 1) {
            mTvBidding.setText("通过");
            mTvAlternative.setVisibility(View.GONE);
            mTvFinalist.setVisibility(View.GONE);
        }

        // Views in this list take part in the single-selection toggle; order does not matter
        // because setTextSelected compares by reference.
        list.add(mTvFilterAll);
        list.add(mTvAlternative);
        list.add(mTvBidding);
        list.add(mTvFinalist);
        list.add(mTvMine);
        list.add(mTvOut);
        list.add(mTvUnselected);

        // All stays selected until another option is clicked.
        mTvFilterAll.setSelected(true);
    }

    /**
     * Instance initializers run before the constructor body, so this listener already exists when
     * initView attaches it. Codes sent are All 0, bidding 1, finalist 2, alternative 3, out 4,
     * unselected 5 and mine 6.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Each case updates the selection first. The window is dismissed only when a listener
            // is set; otherwise it stays open showing the new selection.
            switch (v.getId()) {
                case R.id.tv_bidding:
                    setTextSelected(mTvBidding);
                    if (mListener != null) {
                        // Passes the displayed text, so under model 1 the label is the relabeled
                        // one.
                        mListener.onScreen(1, mTvBidding.getText().toString());
                        dismiss();
                    }
                    break;
                case R.id.tv_filter_all:
                    //0 全部
                    setTextSelected(mTvFilterAll);
                    if (mListener != null) {
                        mListener.onScreen(0, mContext.getString(R.string.focus_filter_all));
                        dismiss();
                    }
                    break;

                case R.id.tv_finalist:
                    setTextSelected(mTvFinalist);
                    if (mListener != null) {
                        mListener.onScreen(2, mContext.getString(R.string.finalist));
                        dismiss();
                    }
                    break;

                case R.id.tv_alternative:
                    setTextSelected(mTvAlternative);
                    if (mListener != null) {
                        mListener.onScreen(3, mContext.getString(R.string.alternative));
                        dismiss();
                    }
                    break;

                case R.id.tv_out:
                    //淘汰
                    setTextSelected(mTvOut);
                    if (mListener != null) {
                        mListener.onScreen(4, mContext.getString(R.string.out));
                        dismiss();
                    }
                    break;

                case R.id.tv_unselected:
                    //未选稿
                    setTextSelected(mTvUnselected);
                    if (mListener != null) {
                        mListener.onScreen(5, mContext.getString(R.string.unselected));
                        dismiss();
                    }
                    break;
                case R.id.tv_mine:
                    //我的
                    setTextSelected(mTvMine);
                    if (mListener != null) {
                        mListener.onScreen(6, mContext.getString(R.string.mine_page));
                        dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Leaves exactly the given view selected among the listed options, comparing by reference; a
     * view not in the list clears them all.
     */
    private void setTextSelected(TextView textView) {
        for (int i = 0; i < list.size(); i++) {
            if (textView == list.get(i)) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
    }

    /**
     * The option views keep the listener attached in initView, so after this a click still moves
     * the selection but reaches no callback and does not dismiss.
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
     * Replaces any earlier callback; passing null stops callbacks and dismissal on click.
     */
    public void setOnFocusFilterListener(ITaskFilterListener listener) {
        mListener = listener;
    }

    /**
     * position is the option code 0 to 6 and check is that option's label.
     */
    public interface ITaskFilterListener {
        void onScreen(int position, String check);
    }
}
