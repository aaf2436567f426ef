/*
 * Lets the user prove they hold the logged-in phone before moving to the new-pay-password step.
 * initView creates and attaches the presenter, shows the phone stored under KEY_USER_PHONE and
 * routes both clickable views to one listener. Tapping the get-code text asks the presenter for a
 * code, and onForgetSuccess keeps the returned value in mCode. Tapping next compares the typed
 * code with mCode and, on a match, opens PayPasswordSettingActivity at the new-password step and
 * closes this screen.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.IForgetPassWordContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.ForgetPassWordPresenter;
import com.sw.selfpropelledboat.ui.activity.mine.PayPasswordSettingActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

/**
 * 忘记支付密码: a verification code is sent to the logged-in phone (getPayCode answers it as its
 * data); once the typed code matches, the new pay password is set on PayPasswordSettingActivity.
 */
public class ForgetPassWordActivity extends BaseActivity<ForgetPassWordPresenter> implements IForgetPassWordContract.IForgetPassWordView {

    /**
     * PayPasswordSettingActivity's step for entering a new password.
     */
    private static final int TYPE_INPUT_NEW_PASSWORD = 4;

    private Toolbar mToolBar;
    private TextView mTvPhone;
    private EditText mEtCode;
    private TextView mTvGetVerify;
    private Button mBtnNext;
    /**
     * The code answered by the last getPayCode; null until one arrives.
     */
    private String mCode;

    /**
     * One listener serves both clickable views, told apart by view id.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_get_verify:
                    mPresenter.getPayCode();
                    break;
                case R.id.btn_next:
                    // Trimmed, so spaces typed around the code do not cause a mismatch.
                    String code = mEtCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.getInstance(mContext).showToast("请输入验证码");
                    } else if (!code.equals(mCode)) {
                        ToastUtils.getInstance(mContext).showToast("验证码错误");
                    } else {
                        Intent intent = new Intent(mContext, PayPasswordSettingActivity.class);
                        intent.putExtra("EXTRA_KEY_TYPE_INPUT_PASSWORD", TYPE_INPUT_NEW_PASSWORD);
                        startActivity(intent);
                        // Finishing here means that going back from the password step does not
                        // return to this screen.
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = findViewById(R.id.tool_bar);
        mTvPhone = findViewById(R.id.tv_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvGetVerify = findViewById(R.id.tv_get_verify);
        mBtnNext = findViewById(R.id.btn_next);
        // The presenter is created before the listeners are attached, so a tap can never reach a
        // null mPresenter.
        mPresenter = new ForgetPassWordPresenter(this);
        mPresenter.attachView(this);
        mToolBar.setNavigationOnClickListener(v -> finish());
        // The default is an empty string, so the cast never sees null and a missing phone shows
        // blank.
        mTvPhone.setText((String) SPUtils.get(mContext, "KEY_USER_PHONE", ""));
        mTvGetVerify.setOnClickListener(mOnSafeClickListener);
        mBtnNext.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    public TextView getTextView() {
        return mTvGetVerify;
    }

    @Override
    public void onForgetSuccess(String result) {
        // A later successful request replaces the earlier code, so only the newest code is
        // accepted.
        mCode = result;
        ToastUtils.getInstance(mContext).showToast("验证码已发送");
    }

    @Override
    public void onFail(String result) {
        ToastUtils.getInstance(mContext).showToast(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
