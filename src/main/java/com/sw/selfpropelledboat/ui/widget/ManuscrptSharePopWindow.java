/*
 * Popup of manuscript actions whose visible rows depend on the role and type given at
 * construction; initView uses those two values once and does not keep them. role 1 with type 1
 * shows only delete, role 1 with any other type shows anonymous and delete, and any other role
 * shows only report. Each row tap forwards a code to ShareLintener and leaves the window open.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

public class ManuscrptSharePopWindow extends PopupWindow {
    @BindView(R.id.ll_report)
    LinearLayout mLlReport;
    @BindView(R.id.ll_anonymous)
    LinearLayout mLlAnonymous;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    private Context mContext;
    private ShareLintener mLintener;

    /**
     * The only constructor; role and type go straight to initView.
     */
    public ManuscrptSharePopWindow(int contentWidth, int contentHeight, Context context, int role, int type) {
        super(contentWidth, contentHeight);
        this.mContext = context;

        initView(role, type);
    }

    private void initView(int role, int type) {
        setBackgroundDrawable(new ColorDrawable());//使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        setOutsideTouchable(true);//设置外面点击消失
        setFocusable(true);//获取焦点
        View root = LayoutInflater.from(mContext).inflate(R.layout.pop_manuscipt_share, null);
        setContentView(root);
        // Binding must come before the visibility calls and listener setup that follow, since both
        // use the bound fields.
        ButterKnife.bind(this, root);
        // Worked cases: (role 1, type 1) shows delete; (1, 2) shows anonymous and delete; (0, any)
        // shows report.
        if (role == 1) {
            if (type == 1) {
                mLlAnonymous.setVisibility(View.GONE);
                mLlDelete.setVisibility(View.VISIBLE);
                mLlReport.setVisibility(View.GONE);

            } else {
                mLlAnonymous.setVisibility(View.VISIBLE);
                mLlDelete.setVisibility(View.VISIBLE);
                mLlReport.setVisibility(View.GONE);

            }
        } else {
            mLlAnonymous.setVisibility(View.GONE);
            mLlDelete.setVisibility(View.GONE);
            mLlReport.setVisibility(View.VISIBLE);


        }


        // All three rows get the handler, including hidden ones; a GONE row receives no taps.
        mLlAnonymous.setOnClickListener(mOnSafeClickListener);
        mLlReport.setOnClickListener(mOnSafeClickListener);
        mLlDelete.setOnClickListener(mOnSafeClickListener);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Codes sent: report 1, anonymous 0, delete 2. Nothing is sent when no listener is
            // set.
            switch (v.getId()) {
                case R.id.ll_report:
                    if (mLintener != null) {
                        mLintener.onItemClick(1);

                    }
                    break;
                case R.id.ll_anonymous:
                    if (mLintener != null) {
                        mLintener.onItemClick(0);

                    }
                    break;
                case R.id.ll_delete:
                    if (mLintener != null) {
                        mLintener.onItemClick(2);

                    }
                    break;
            }
        }
    };

    public interface ShareLintener {
        void onItemClick(int ststus);
    }

    public void setLintener(ShareLintener lintener) {
        this.mLintener = lintener;
    }

}
