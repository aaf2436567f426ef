/*
 * Popup with one tappable share row, whose views ButterKnife injects into the package-visible
 * fields below. A tap on that row calls ShareLintener.onItemClick, and the window does not dismiss
 * itself. setMineOrder changes the row's icon and label in place.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;

public class IntegrityPopWindow extends PopupWindow {
    /**
     * Package-private rather than private so IntegrityPopWindow_ViewBinding, in the same package,
     * can assign it.
     */
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.iv_iv)
    ImageView mIvIv;
    @BindView(R.id.tv_publish_creation)
    TextView mTvPublishCreation;
    private Context mContext;
    private ShareLintener mLintener;

    public IntegrityPopWindow(Context context) {

        this(context, null);

    }

    public IntegrityPopWindow(int contentWidth, int contentHeight, Context context) {

        super(contentWidth, contentHeight);
        this.mContext = context;
        initView();

    }

    public IntegrityPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable());//使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        setOutsideTouchable(true);//设置外面点击消失
        setFocusable(true);//获取焦点
        View root = LayoutInflater.from(mContext).inflate(R.layout.pop_tuibao, null);
        setContentView(root);
        // Must run before mLlShare is used on the next line; until bind, all bound fields are
        // null.
        ButterKnife.bind(this, root);
        mLlShare.setOnClickListener(mOnSafeClickListener);
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.ll_share:
                    // Without a listener the tap is ignored.
                    if (mLintener != null) {
                        mLintener.onItemClick();

                    }
                    break;
            }
        }
    };

    /**
     * Views are bound in every constructor, so this works any time after construction. It changes
     * only what is shown, not the callback fired.
     */
    public void setMineOrder() {
        mIvIv.setImageResource(R.drawable.feedback);
        mTvPublishCreation.setText("反馈");
    }

    public interface ShareLintener {
        void onItemClick();
    }

    public void setLintener(ShareLintener lintener) {
        this.mLintener = lintener;
    }
}
