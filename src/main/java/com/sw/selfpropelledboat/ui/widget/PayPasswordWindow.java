/*
 * Shows a password popup, full width and 60% of the screen height, whose views ButterKnife binds
 * from the pop_pay_password layout. Each edit in the input view runs the text watcher, which
 * passes the trimmed text to the listener's verify once it is exactly six characters long. After a
 * rejected attempt the caller calls setVerifyFailure to clear the field. The cancel icon dismisses
 * the window, and the forgot-password text is forwarded to the listener.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.utils.ScreenUtils;

public class PayPasswordWindow extends PopupWindow {

    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;

    @BindView(R.id.pay_password_input_view)
    PayPasswordInputView mPayPasswordInputView;

    @BindView(R.id.tv_yiwan)
    TextView mTvYiwan;

    /**
     * Optional callback. Every use checks it for null, so events that arrive before setLintener
     * are dropped.
     */
    private PasswordLintener mLintener;

    private Context mContext;

    public PayPasswordWindow(Context context) {
        this(context, null);
    }

    public PayPasswordWindow(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        initView();
    }

    private void initView() {
        // A background drawable is set so that, together with focusable and outside-touchable,
        // taps outside the popup and the back key can close it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.MyHomeStyle);
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // For example, a 2000-pixel-high screen gives 1200; the cast drops any fraction.
        int height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.6);
        setHeight(height);

        // 绑定布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_pay_password, null);
        // Binding has to come before the listener wiring below, which uses the bound fields.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        mPayPasswordInputView.addTextChangedListener(mTextWatcher);
        mIvCancel.setOnClickListener(v -> dismiss());
        mTvYiwan.setOnClickListener(v -> {
            if (mLintener != null) mLintener.onForgetPassWord();
        });
    }

    /**
     * Field initializers run before the constructor body, so this watcher already exists when
     * initView registers it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            passwordChange();
        }
    };

    private void passwordChange() {
        String password = mPayPasswordInputView.getText().toString().trim();
        // Clearing the field through setVerifyFailure fires this watcher with empty text, which
        // returns here without calling verify.
        if (TextUtils.isEmpty(password)) return;
        // Only a length of exactly 6 triggers verification: typing the sixth character calls
        // verify, but a seventh character or a deletion back to five does not.
        if (password.length() == 6) {
            if (mLintener != null) mLintener.verify(password);
        }
    }

    public void setLintener(PasswordLintener lintener) {
        this.mLintener = lintener;
    }


    public interface PasswordLintener {
        void onForgetPassWord();

        void verify(String password);
    }

    public void setVerifyFailure() {
        mPayPasswordInputView.setText("");
    }
}
