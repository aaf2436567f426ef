/*
 * A small two-row action popup whose views ButterKnife binds into the annotated fields while the
 * popup is being built. setRtvText configures both rows from one FocusBean.DataBean. A sort of 2
 * makes the first row an add/remove to-do toggle, a sort of 1 makes it a report action, and the
 * second row shows the collect state. Click handlers installed there forward the bean's id to
 * whatever MoreLintener is set at click time, and do nothing while none is set. setReport is an
 * alternative setup that hides the collect row.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.FocusBean;

public class MorePopupWindow  extends PopupWindow {
    @BindView(R.id.rl_collect)
    RelativeLayout mRlCollect;
    @BindView(R.id.rl_report)
    RelativeLayout mRlReport;
    @BindView(R.id.tv_report)
    TextView mTvReport;
    @BindView(R.id.iv_report)
    ImageView mIvReport;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    private Context mContext;
    private MoreLintener mLintener;
    public interface MoreLintener {
        void onReport(int id);
        void onCollect(int id,int sort);
        void onAddComm(int id);
    }
    public MorePopupWindow(int width, int height,Context context) {
        super(width, height);
        mContext = context;
        initView();
    }

    public MorePopupWindow(Context mContext,AttributeSet attrs) {
        super(mContext,attrs);
        this.mContext=mContext;
        initView();
    }

    private void initView() {
        setOutsideTouchable(true);
        // An empty ColorDrawable gives the window a transparent, non-null background, which older
        // platform versions need before outside touches and the back key can dismiss a
        // PopupWindow.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        View view= LayoutInflater.from(mContext).inflate(R.layout.pop_home_more,null);
        // Binding runs inside the constructor, so the six view fields are filled before any setter
        // can be called; calling them before binding would hit null fields.
        ButterKnife.bind(this,view);
        setContentView(view);
    }
    /**
     * Only sort values 1 and 2 restyle the first row; any other value leaves its previous icon and
     * text, yet a click still goes to onReport. Example: sort 2 with hasAdd 0 shows the comm_add
     * icon and "添加到待办", and a click calls onAddComm(id). Each call replaces both click listeners,
     * so the last bean passed wins.
     */
    public void setRtvText(FocusBean.DataBean bean) {
        if(bean.getSort()==2){
            mIvReport.setImageResource(bean.getHasAdd()==0?R.drawable.comm_add:R.drawable.removed);
            mTvReport.setText(bean.getHasAdd()==0?"添加到待办":"移出待办");
        }else if(bean.getSort()==1){
            mTvReport.setText("举报");
            mIvReport.setImageResource(R.drawable.report);
        }
        mIvCollect.setImageResource(bean.getHasCollect()==0?R.drawable.collect:R.drawable.star_big_yellow);
        mTvCollect.setText(bean.getHasCollect()==0?"收藏":"取消收藏");
        // The sort is read again when the row is clicked, and anything other than 2 routes to
        // onReport.
        mRlReport.setOnClickListener(view -> {
            if(mLintener!=null){
                if(bean.getSort()==2){
                    mLintener.onAddComm(bean.getId());
                }else {
                    mLintener.onReport(bean.getId());
                }

            }
        });
        mRlCollect.setOnClickListener(view -> {
            if(mLintener!=null){
                mLintener.onCollect(bean.getId(),bean.getSort());
            }
        });
    }

    /**
     * The to-do removal click here is delivered through onReport with a fixed id of 0, so the
     * receiver must tell this case apart from a real report. The collect row stays hidden even if
     * setRtvText is called afterwards, because nothing sets it visible again.
     */
    public void setReport() {
        mRlCollect.setVisibility(View.GONE);
        mIvReport.setImageResource(R.drawable.removed);
        mTvReport.setText("移出待办");
        mRlReport.setOnClickListener(view -> {
            if(mLintener!=null){
                mLintener.onReport(0);
            }
        });

    }
    /**
     * Can be set before or after setRtvText or setReport, since the handlers read the field only
     * when clicked.
     */
    public void setLintener(MoreLintener lintener) {
        mLintener = lintener;
    }
}
