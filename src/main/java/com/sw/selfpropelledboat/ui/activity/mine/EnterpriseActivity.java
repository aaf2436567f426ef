/*
 * Collects the first step of enterprise certification: five text fields and three image slots,
 * handed to EnterprisePresenter, which reads them back through the view-contract getters. Tapping
 * one of the three image views records the target slot in `type` and asks the presenter to pick a
 * photo. The picker result comes back through onActivityResult, which shows the chosen path in
 * that image view and stores it in PicString. Submit and the approval text delegate to the
 * presenter. Upload success opens CertificationSubmittedActivity, while failure or empty content
 * shows the message as a toast.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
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
import com.sw.selfpropelledboat.contract.IEnterpriseContract;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.presenter.EnterprisePresenter;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.List;

/**
 * @decribe：企业认证的第一步
 */
public class EnterpriseActivity extends BaseActivity<EnterprisePresenter> implements IEnterpriseContract.IEnterpriseView {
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
    @BindView(R.id.iv_certification)
    ImageView mIvCertification;
    @BindView(R.id.tv_ent_approve)
    TextView mTvEntApprove;
    @BindView(R.id.iv_qualifications)
    ImageView mIvQualifications;
    @BindView(R.id.et_operator_name)
    EditText mEtOperatorName;
    @BindView(R.id.et_operator_phone)
    EditText mEtOperatorPhone;
    @BindView(R.id.et_operator_email)
    EditText mEtOperatorEmail;
    /**
     * Which image slot the next picker result goes to: 1 business, 2 certification, 3
     * qualifications. It is set by the click handler just before selectPhoto and read later in
     * onActivityResult. While it is still 0 (no image tapped), results fall into the default
     * branches and are dropped.
     */
    private int type = 0;
    /**
     * Slot i holds the path for the image at index type - 1, and stays null until an image is
     * picked for it. getPic hands out this same array, so later picks are visible through a
     * reference obtained earlier.
     */
    private String[] PicString = new String[3];//0代表mIvAddBusiness 1代表mIvCertification 2代表mIvQualifications位置

    @Override
    protected int getResLayout() {
        return R.layout.activity_enterprise;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist and be attached before initListener runs, because every click
        // branch calls mPresenter.
        mPresenter = new EnterprisePresenter(this);
        mPresenter.attachView(this);
        mToolBar.setNavigationOnClickListener((v) -> {
            finish();
        });
        // All five clickable views share one OnSafeClickListener and are told apart by view id in
        // onSafeClick.
        initListener();
    }

    private void initListener() {
        mIvCertification.setOnClickListener(mOnSafeClickListener);
        mIvAddBusiness.setOnClickListener(mOnSafeClickListener);
        mIvQualifications.setOnClickListener(mOnSafeClickListener);
        mTvSubmit.setOnClickListener(mOnSafeClickListener);
        mTvEntApprove.setOnClickListener(mOnSafeClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears this field. The views registered in initListener still hold the listener
        // they were given.
        if (mOnSafeClickListener != null) {
            mOnSafeClickListener = null;
        }
    }

    @Override
    public void uploadingSuccess() {
        // This screen is not finished, so going back from the submitted screen returns here.
        Intent intent = new Intent(this, CertificationSubmittedActivity.class);
        startActivity(intent);
    }

    @Override
    public void uploadingFailure(String text) {
        ToastUtils.getInstance(mContext).showToast(text);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onContentEmpty(String text) {
        ToastUtils.getInstance(mContext).showToast(text);
    }

    /**
     * The getters return the raw text, untrimmed, and an empty string for a blank field.
     * FeedbackActivity trims its content instead.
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
        return mEtOperatorName.getText().toString();
    }

    @Override
    public String getBusinessPhone() {
        return mEtOperatorPhone.getText().toString();
    }

    @Override
    public String getBusinessEmail() {
        return mEtOperatorEmail.getText().toString();
    }

    @Override
    public String[] getPic() {
        return PicString;
    }


    /**
     * Image clicks first set `type`, then open the picker. This order matters because the result
     * is routed by whatever `type` holds when it arrives.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add_business:
                    type = 1;
                    mPresenter.selectPhoto();
                    break;
                case R.id.iv_certification:
                    type = 2;
                    mPresenter.selectPhoto();
                    break;
                case R.id.iv_qualifications:
                    type = 3;
                    mPresenter.selectPhoto();
                    break;
                case R.id.tv_submit:
                    mPresenter.submit();
                    break;
                case R.id.tv_ent_approve:
                    mPresenter.copyWangZhi();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing changes. Only request code 188 is handled, and other codes
        // are ignored here.
        if (data != null) {
            if (requestCode == 188) { // 相册选择请求码
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 优先使用压缩后的路径，否则使用原图路径
                if (selectList != null && selectList.size() > 0) {
                    // Every selected item is written to the same slot in turn. With several
                    // results, the last usable path wins in both the image view and PicString.
                    // Example: type 2 with items A then B leaves B shown in mIvCertification and
                    // PicString[1] == B.
                    for (LocalMedia localMedia : selectList) {
                        String compressPath = localMedia.getCompressPath();
                        if (!TextUtils.isEmpty(compressPath)) {
                            switch (type) {
                                case 1:
                                    setImagePic(compressPath, mIvAddBusiness, 0);
                                    break;
                                case 2:
                                    setImagePic(compressPath, mIvCertification, 1);
                                    break;
                                case 3:
                                    setImagePic(compressPath, mIvQualifications, 2);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Falls back to the original path when there is no compressed one. If
                            // both are empty, the item is skipped and the slot keeps its previous
                            // image.
                            String path = localMedia.getPath();
                            if (!TextUtils.isEmpty(path)) {
                                switch (type) {
                                    case 1:
                                        setImagePic(path, mIvAddBusiness, 0);
                                        break;
                                    case 2:
                                        setImagePic(path, mIvCertification, 1);
                                        break;
                                    case 3:
                                        setImagePic(path, mIvQualifications, 2);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Displays the path in the given view and records it at index `number`, which callers pass as
     * type - 1 (0..2).
     */
    private void setImagePic(String path, ImageView imageView, int number) {
        GlideUtils.getInstance().loadImg(path, imageView);
        PicString[number] = path;
    }
}
