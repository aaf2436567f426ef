/*
 * Collects a phone number, an image-captcha answer and an SMS code, and lets the presenter drive
 * the login. initView creates and attaches the presenter, routes four clickable views to one
 * listener, watches the phone and SMS fields, and asks for the first captcha image. The presenter
 * reads input back through the getters and reports through the callbacks: onImg draws the captcha,
 * the toast callbacks report empty or failed input, setLoginBtnBg restyles the button, and
 * onLoginSuccess closes the screen. onDestroy stops the presenter's timer.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.ILoginContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.LoginPresenter;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

/**
 * 登录: phone number, image captcha, SMS code. The presenter checks the input, runs the 60 s
 * countdown on mTvGetVerify and opens the next screen after login.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginContract.ILoginView {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_get_verify)
    TextView mTvGetVerify;
    @BindView(R.id.et_verify)
    EditText mEtVerify;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;
    @BindView(R.id.et_image_code)
    EditText mEtImageCode;
    @BindView(R.id.iv_get_code)
    ImageView mIvImageCode;

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_get_verify:
                    mPresenter.getVerify();
                    break;
                case R.id.iv_get_code:
                    // A tap loads a new captcha image.
                    mPresenter.getImage();
                    break;
                case R.id.btn_login:
                    mPresenter.login();
                    break;
                case R.id.tv_user_agreement:
                    Intent intent = new Intent(mContext, CommonActivity.class);
                    intent.putExtra("EXTRA_KEY_COMMON_TYPE", 1);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only afterTextChanged acts. The image-code field has no watcher, so typing there alone does
     * not re-run checkEditContent.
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
            // Runs after every edit of the phone or SMS field, so the presenter re-checks the
            // input on each keystroke.
            mPresenter.checkEditContent();
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
        mTvGetVerify.setOnClickListener(mOnSafeClickListener);
        mIvImageCode.setOnClickListener(mOnSafeClickListener);
        mBtnLogin.setOnClickListener(mOnSafeClickListener);
        mTvUserAgreement.setOnClickListener(mOnSafeClickListener);
        mEtPhone.addTextChangedListener(mTextWatcher);
        mEtVerify.addTextChangedListener(mTextWatcher);
        // The button starts with the inactive background before anything is typed.
        setLoginBtnBg(false);
        // The first captcha loads as soon as the screen opens; later ones need a tap on the image.
        mPresenter.getImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Stops the presenter's timer so it no longer updates mTvGetVerify once the screen is
            // gone.
            mPresenter.disposeTime();
        }
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    /**
     * The presenter keeps the captcha id of the image it loaded itself.
     */
    @Override
    public String getCaptchaId() {
        return null;
    }

    @Override
    public String getImageCode() {
        // Returns an empty string when nothing is typed, never null.
        return mEtImageCode.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getVerify() {
        return mEtVerify.getText().toString().trim();
    }

    @Override
    public TextView getTextView() {
        return mTvGetVerify;
    }

    @Override
    public void onPhoneEmpty() {
        ToastUtils.getInstance(mContext).showToast("请输入手机号");
    }

    /**
     * Called when an SMS code is asked for without the image code.
     */
    @Override
    public void onPhoneError() {
        ToastUtils.getInstance(mContext).showToast("请输入图片验证码");
    }

    @Override
    public void onVerifyEmpty() {
        ToastUtils.getInstance(mContext).showToast("请输入验证码");
    }

    /**
     * The captcha comes either as a data URI ("data:image/png;base64,...") or as an image URL.
     */
    @Override
    public void onImg(String img) {
        if (TextUtils.isEmpty(img)) {
            return;
        }
        if (img.startsWith("data:")) {
            // Only the part after the first comma is decoded. If there is no comma, indexOf gives
            // -1 and the whole string is decoded. decodeByteArray returns null for bytes it cannot
            // decode.
            byte[] bytes = Base64.decode(img.substring(img.indexOf(',') + 1), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            mIvImageCode.setImageBitmap(bitmap);
        } else {
            GlideUtils.getInstance().loadImg(img, mIvImageCode);
        }
    }

    @Override
    public void onLoginSuccess() {
        // Finishing removes the login screen from the back stack.
        finish();
    }

    @Override
    public void onLoginFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onGetVerifySuccess() {
        ToastUtils.getInstance(mContext).showToast("验证码已发送");
    }

    /**
     * Also called when the captcha image fails to load; a tap on the image asks again.
     */
    @Override
    public void onGetVerifyFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    /**
     * Only the background changes: the button stays clickable so that empty fields get their
     * toast.
     */
    @Override
    public void setLoginBtnBg(boolean state) {
        // true selects the active shape and false the normal one.
        mBtnLogin.setBackgroundResource(state ? R.drawable.pay_password_setting_active_shape
                : R.drawable.pay_password_setting_normal_shape);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
