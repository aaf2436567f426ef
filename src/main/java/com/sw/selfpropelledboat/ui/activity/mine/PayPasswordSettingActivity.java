/*
 * Collects a pay password of at least six characters for one step of a password flow, and hands
 * control to PayPasswordSettingPresenter when next is tapped. The step comes from the
 * EXTRA_KEY_TYPE_INPUT_PASSWORD extra and picks the title. initView reads it, and so does
 * onNewIntent. Any password from an earlier step arrives in EXTRA_KEY_PASSWORD. The presenter is
 * created and attached in initView, and this activity offers the typed password, the step and the
 * earlier password through getPassword, getType and getLastPassword. A text watcher keeps the next
 * button enabled only while the trimmed input is long enough.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.IPayPasswordSettingContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.PayPasswordSettingPresenter;
import com.sw.selfpropelledboat.ui.widget.PayPasswordInputView;
import com.sw.selfpropelledboat.utils.ToastUtils;

/**
 * 设置支付密码
 */

public class PayPasswordSettingActivity extends BaseActivity<PayPasswordSettingPresenter>
        implements IPayPasswordSettingContract.IPayPasswordSettingView {

    /**
     * Step codes are matched against the type extra. Code 1 is the default, has no constant, and
     * leaves the layout's own title.
     */
    private static final int TYPE_AGAIN_INPUT_PASSWORD = 2;
    private static final int TYPE_INPUT_OLD_PASSWORD = 3;
    private static final int TYPE_INPUT_NEW_PASSWORD = 4;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.pay_password_input_view)
    PayPasswordInputView mPayPasswordInputView;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Current step. It stays 1 until initView reads the intent.
     */
    private int mType = 1;
    /**
     * Password carried in from the previous step. It is null when the intent has no
     * EXTRA_KEY_PASSWORD.
     */
    private String mPassword;
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.btn_next:
                    mPresenter.next();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_pay_password_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolbar.setNavigationOnClickListener(v -> finish());
        // The presenter is attached before the click listener is set, so a tap cannot reach a null
        // mPresenter.
        mPresenter = new PayPasswordSettingPresenter(mContext);
        mPresenter.attachView(this);
        mBtnNext.setOnClickListener(mOnSafeClickListener);
        mPayPasswordInputView.addTextChangedListener(mTextWatcher);
        mType = getIntent().getIntExtra("EXTRA_KEY_TYPE_INPUT_PASSWORD", 1);
        mPassword = getIntent().getStringExtra("EXTRA_KEY_PASSWORD");
        if (mType == TYPE_AGAIN_INPUT_PASSWORD) {
            mTvTitle.setText(getString(R.string.again_input_pay_password));
        } else if (mType == TYPE_INPUT_OLD_PASSWORD) {
            mTvTitle.setText(getString(R.string.input_old_pay_password));
        } else if (mType == TYPE_INPUT_NEW_PASSWORD) {
            mTvTitle.setText(getString(R.string.input_new_pay_password));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clearing the field runs the text watcher, which turns the next button back off before
        // the new step starts.
        mPayPasswordInputView.setText("");
        // Same parsing as initView. A type outside 2 to 4 leaves the previous title on screen, so
        // returning to type 1 after type 2 keeps the second title.
        mType = intent.getIntExtra("EXTRA_KEY_TYPE_INPUT_PASSWORD", 1);
        mPassword = intent.getStringExtra("EXTRA_KEY_PASSWORD");
        if (mType == TYPE_AGAIN_INPUT_PASSWORD) {
            mTvTitle.setText(getString(R.string.again_input_pay_password));
        } else if (mType == TYPE_INPUT_OLD_PASSWORD) {
            mTvTitle.setText(getString(R.string.input_old_pay_password));
        } else if (mType == TYPE_INPUT_NEW_PASSWORD) {
            mTvTitle.setText(getString(R.string.input_new_pay_password));
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            passwordChange();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Next is enabled only for trimmed input of six or more characters. For example, "12345" keeps
     * it disabled with the normal shape, while "123456" enables it with the active shape.
     */
    private void passwordChange() {
        String trim = mPayPasswordInputView.getText().toString().trim();
        if (!TextUtils.isEmpty(trim) && trim.length() >= 6) {
            mBtnNext.setEnabled(true);
            mBtnNext.setBackgroundResource(R.drawable.pay_password_setting_active_shape);
        } else {
            mBtnNext.setEnabled(false);
            mBtnNext.setBackgroundResource(R.drawable.pay_password_setting_normal_shape);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public String getPassword() {
        // Trims the same way as passwordChange, so the value handed out matches the text that
        // enabled the button.
        return mPayPasswordInputView.getText().toString().trim();
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public String getLastPassword() {
        return mPassword;
    }

    @Override
    public void onPasswordNotSame() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.password_not_same));
    }

    @Override
    public void onFailure(String msg) {
        if ("旧支付密码错误".equals(msg)) {//如果服务器返回的是错误密码，则清空密码输入框，重新开始输入密码
            mPayPasswordInputView.setText("");
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
