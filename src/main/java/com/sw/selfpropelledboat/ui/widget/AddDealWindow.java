/*
 * Shows a full-width, wrap-height popup with one text field and a submit button. Submit passes the
 * entered text to the AddDealLinster registered through setLinster, after hiding the soft
 * keyboard.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.utils.KeyBoardUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class AddDealWindow extends PopupWindow {

    private Context mContext;
    private Activity mActivity;
    @BindView(R.id.edit_deal)
    EditText mEditDeal;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private AddDealLinster mLinster;

    public AddDealWindow(Context context, Activity activity) {
        super(context);
        this.mContext = context;
        this.mActivity = activity;
        initView();
    }

    private void initView() {
        // An empty ColorDrawable is transparent. It is set together with focusable and
        // outside-touchable so that a tap outside the popup closes it.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.MyHomeStyle);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_add_deal, null);
        // Binding fills mEditDeal and mTvSubmit from the inflated view, so it has to run before
        // either field is used below.
        ButterKnife.bind(this, view);
        this.setContentView(view);
        mEditDeal.requestFocus();
        mTvSubmit.setOnClickListener(v -> {
            String deal = mEditDeal.getText().toString();
            // Only zero-length text is rejected; whitespace-only text is not trimmed and goes
            // through. With no listener registered, non-empty text is ignored. In no case does
            // submit dismiss the window or clear the field.
            if (TextUtils.isEmpty(deal)) {
                ToastUtils.getInstance(mContext).showToast("不能为空哦！");
            } else if (mLinster != null) {
                // The keyboard is closed before the callback runs, using the Activity passed to
                // the constructor.
                KeyBoardUtils.closeKeybord(mEditDeal, mActivity);
                mLinster.addDeal(deal);
            }
        });
    }

    public void setLinster(AddDealLinster linster) {
        mLinster = linster;
    }

    public void getClearDeal() {

    }

    public interface AddDealLinster {
        void addDeal(String deal);
    }
}
