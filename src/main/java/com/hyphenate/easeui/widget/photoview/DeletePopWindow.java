/*
 * Shows a focusable popup with two tappable text views from the delete_copy layout and passes each
 * tap to the ShareLintener given to setLintener: the copy view calls onItemCopy and the delete
 * view calls onItemJuBao. Every constructor ends in initView, so the content exists as soon as the
 * window is built.
 */
package com.hyphenate.easeui.widget.photoview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public  class DeletePopWindow extends PopupWindow {
    TextView mTvCopy;
    TextView mTvDelete;

    private ShareLintener mLintener;
    private Context mContext;


    public DeletePopWindow(Context context) {
        // Chains to the two-argument constructor with null attributes, so this path also runs
        // initView.
        this(context,null);
    }

    public DeletePopWindow( int weight, int height,Context context) {
        super(weight, height);
        this.mContext = context;
        initView();
    }

    public DeletePopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }
    private void initView() {
        // A non-null background together with outside touch lets a tap outside the window dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.delete_copy, null);
        setContentView(inflate);
        mTvCopy = inflate.findViewById(R.id.tv_copy);
        mTvDelete = inflate.findViewById(R.id.tv_delete);
        // The listener is read at tap time, so it may be set after construction; taps before that
        // do nothing.
        mTvCopy.setOnClickListener(view -> { if (mLintener!=null) mLintener.onItemCopy();});
        mTvDelete.setOnClickListener(view -> { if (mLintener!=null) mLintener.onItemJuBao();});

    }
    public void setLintener(ShareLintener Lintener){
        this.mLintener = Lintener;
    }
    public interface ShareLintener{
        void onItemCopy();
        void onItemJuBao();
    }
}
