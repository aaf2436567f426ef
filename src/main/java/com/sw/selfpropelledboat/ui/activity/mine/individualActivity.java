/*
 * Collects an individual certification request: a name, authentication text, legal person name,
 * phone and email, plus five pictures. Tapping an image slot records which slot it is in type and
 * asks IndivdualPresenter to open the picker. The picker's result reaches onActivityResult, where
 * it is drawn into that slot with Glide and its path is saved in PicString. The submit button
 * hands off to the presenter, and the view-interface getters expose every value. Success opens
 * CertificationSubmittedActivity, while failures and missing content are shown as toasts. type is
 * set before the picker opens and read when it returns, so the slot tapped last receives the
 * pictures.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.contract.IIndivdualContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.IndivdualPresenter;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.List;

public class individualActivity extends BaseActivity<IndivdualPresenter> implements IIndivdualContract.IIndivdualView {
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_authentication)
    EditText mEtAuthentication;
    @BindView(R.id.iv_add_business)
    ImageView mIvAddBusiness;
    @BindView(R.id.iv_legal_positve)
    ImageView mIvLegalPositve;
    @BindView(R.id.iv_legal_backside)
    ImageView mIvLegalBackside;
    @BindView(R.id.iv_add_mime)
    ImageView mIvAddMime;
    @BindView(R.id.iv_qualifications)
    ImageView mIvQualifications;
    @BindView(R.id.et_legal_name)
    EditText mEtLegalName;
    @BindView(R.id.et_legal_phone)
    EditText mEtLegalPhone;
    @BindView(R.id.et_legal_email)
    EditText mEtLegalEmail;
    // which image slot the next picked photo goes to (1..5, stored at PicString[type - 1])
    private int type = 0;
    /**
     * Five picture paths in slot order: mIvAddBusiness, mIvLegalPositve, mIvLegalBackside,
     * mIvAddMime, mIvQualifications; a slot never picked stays null.
     */
    private String[] PicString = new String[5];

    @Override
    protected int getResLayout() {
        return R.layout.activity_individual;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter receives this activity both as its constructor argument and through
        // attachView.
        mPresenter = new IndivdualPresenter(this);
        mPresenter.attachView(this);
        mToolBar.setNavigationOnClickListener(v -> finish());
        initListener();
    }

    private void initListener() {
        // All six clickable views share one listener, which tells them apart by view id.
        mIvLegalPositve.setOnClickListener(mOnSafeClickListener);
        mIvLegalBackside.setOnClickListener(mOnSafeClickListener);
        mIvAddBusiness.setOnClickListener(mOnSafeClickListener);
        mIvQualifications.setOnClickListener(mOnSafeClickListener);
        mTvSubmit.setOnClickListener(mOnSafeClickListener);
        mIvAddMime.setOnClickListener(mOnSafeClickListener);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.iv_legal_positve:
                    // The type numbers here must agree with the switch in onActivityResult, e.g.
                    // mIvLegalPositve is 2, which stores at PicString[1].
                    type = 2;
                    mPresenter.selectPhoto();
                    break;
                case R.id.iv_legal_backside:
                    type = 3;
                    mPresenter.selectPhoto();
                    break;
                case R.id.iv_add_business:
                    type = 1;
                    mPresenter.selectPhoto();
                    break;
                case R.id.iv_qualifications:
                    type = 5;
                    mPresenter.selectPhoto();
                    break;
                case R.id.iv_add_mime:
                    type = 4;
                    mPresenter.selectPhoto();
                    break;
                case R.id.tv_submit:
                   // No field is checked here; the whole submission is left to the presenter.
                   mPresenter.submit();
                    break;
            }
        }
    };

    private boolean setEditTextEmpty(EditText editText, String error) {
        if (!TextUtils.isEmpty(editText.getText())) {
            return false;
        }
        Log.e("kele", "setEditTextEm" + error);
        ToastUtils.getInstance(mContext).showToast(error);
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no Intent are ignored, as are request codes other than the picker's.
        if (data != null ) {
            // 188: photo picker result
            if (requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Every picked item is written to the same slot, so with several items the last
                // one that has a usable path wins; type 0, before any slot was tapped, matches no
                // case and stores nothing.
                if (list != null && list.size() > 0) {
                    for (LocalMedia media : list) {
                        // The compressed path is preferred; the original path is used only when
                        // the compressed one is empty, and an item with neither is skipped.
                        String url = media.getCompressPath();
                        if (!TextUtils.isEmpty(url)) {
                            switch (type) {
                                case 1:
                                    setImagePic(url, mIvAddBusiness, 0);
                                    break;
                                case 2:
                                    setImagePic(url, mIvLegalPositve, 1);
                                    break;
                                case 3:
                                    setImagePic(url, mIvLegalBackside, 2);
                                    break;
                                case 4:
                                    setImagePic(url, mIvAddMime, 3);
                                    break;
                                case 5:
                                    setImagePic(url, mIvQualifications, 4);
                                    break;
                            }
                        } else if (!TextUtils.isEmpty(media.getPath())) {
                            url = media.getPath();
                            switch (type) {
                                case 1:
                                    setImagePic(url, mIvAddBusiness, 0);
                                    break;
                                case 2:
                                    setImagePic(url, mIvLegalPositve, 1);
                                    break;
                                case 3:
                                    setImagePic(url, mIvLegalBackside, 2);
                                    break;
                                case 4:
                                    setImagePic(url, mIvAddMime, 3);
                                    break;
                                case 5:
                                    setImagePic(url, mIvQualifications, 4);
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * postion is the zero-based PicString index, i.e. type minus one; the image is shown and its
     * path is recorded together.
     */
    private void setImagePic(String url, ImageView imageView, int postion) {
        GlideUtils.getInstance().loadImg(url, imageView);
        PicString[postion] = url;

    }

    @Override
    public void uploadingSuccess() {
        // Opens the submitted screen without finishing this one, so going back returns to the
        // form.
        startActivity(new Intent(this,CertificationSubmittedActivity.class));
    }

    @Override
    public void uploadingFailure(String error) {
        ToastUtils.getInstance(mContext).showToast(error);
    }

    @Override
    public void onContentEmpty(String error) {
        ToastUtils.getInstance(mContext).showToast(error);
    }

    /**
     * Getters return the raw field text, untrimmed; an empty field yields an empty string.
     */
    @Override
    public String getUserName() {
        return mEtName.getText().toString();
    }

    @Override
    public String getAttestationInformation() {
        return mEtAuthentication.getText().toString();
    }

    @Override
    public String getBusinessName() {
        return mEtLegalName.getText().toString();
    }

    @Override
    public String getBusinessPhone() {
        return mEtLegalPhone.getText().toString();
    }

    @Override
    public String getBusinessEmail() {
        return mEtLegalEmail.getText().toString();
    }

    /**
     * Returns the live array rather than a copy, so the caller sees later picks and may see null
     * entries.
     */
    @Override
    public String[] getPic() {
        return PicString;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
