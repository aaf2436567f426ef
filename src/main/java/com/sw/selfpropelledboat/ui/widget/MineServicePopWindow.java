/*
 * Popup with a feedback row and a second row whose label and reported code come from setType. A
 * feedback tap sends 0, and a tap on the second row sends whatever type was last set. Neither tap
 * dismisses the window.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

public class MineServicePopWindow extends PopupWindow {
    @BindView(R.id.tv_feedback)
    TextView mTvFeedback;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;
    private Context mContext;
    /**
     * Stays 0 until setType is called, so before then both rows report 0.
     */
    private int type;
    private MineServiceLintener mLintener;

    public MineServicePopWindow(Context context) {
        // Delegates to PopupWindow(Context, AttributeSet) with no attributes.
        this(context, null);

    }

    public MineServicePopWindow(int contentWidth, int contentHeight, Context context) {
        super(contentWidth, contentHeight);
        this.mContext = context;
        initView();

    }

    public MineServicePopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable());//使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        setOutsideTouchable(true);//设置外面点击消失
        setFocusable(true);//获取焦点
        View root = LayoutInflater.from(mContext).inflate(R.layout.pop_mine_service, null);
        setContentView(root);
        // Must come before the listener setup below, which uses the bound row fields.
        ButterKnife.bind(this, root);
        mLlUpdate.setOnClickListener(mOnSafeClickListener);
        mLlFeedback.setOnClickListener(mOnSafeClickListener);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.ll_feedback:
                    if (mLintener != null) {
                        mLintener.onItemClick(0);

                    }
                    break;
                case R.id.ll_update:
                    if (mLintener != null) {
                        // Reports the stored type; for example, after setType(4) this sends 4.
                        mLintener.onItemClick(type);

                    }
                    break;
            }
        }
    };

    /**
     * Stores the code and relabels the row: 4 gives "删除" and any other value gives "修改". Views are
     * bound during construction, so this can be called any time afterwards.
     */
    public void setType(int type) {
        this.type = type;
        if(type==4){
            mTvUpdate.setText("删除");

        }else {
            mTvUpdate.setText("修改");
        }
    }

    public interface MineServiceLintener {
        void onItemClick(int status);
    }

    public void setLintener(MineServiceLintener lintener) {

        this.mLintener = lintener;
    }
}
