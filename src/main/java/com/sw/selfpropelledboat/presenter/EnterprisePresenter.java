/*
 * Drives an enterprise certification screen. It shows a dialog that copies a template download
 * address to the clipboard, and it opens a single-image cropping picker whose result returns to
 * the activity under request code 188. On submit it checks the view's image paths and text fields,
 * then sends everything to EnterpriseModel in one multipart call: text fields go as a map of
 * form-encoded bodies and images as MultipartBody parts. A server status of 200 picks the view's
 * success callback, any other status picks the failure callback, and stream errors go to
 * onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IEnterpriseContract;
import com.sw.selfpropelledboat.model.EnterpriseModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.EnterpriseActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.SelectDialog;
import com.sw.selfpropelledboat.utils.CheckUtils;
import com.sw.selfpropelledboat.utils.GlideEngine;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description：企业认证
 */
public class EnterprisePresenter extends BasePresenter<IEnterpriseContract.IEnterpriseView>
    implements IEnterpriseContract.IEnterprisePresenter {
    private EnterpriseActivity mActivity;
    private EnterpriseModel mModel;
    /**
     * Kept in a field so the button callbacks can dismiss the same dialog instance they belong to.
     */
    private OrderDetailsDialog mDetailsDialog;

    public EnterprisePresenter(EnterpriseActivity activity) {
        mActivity = activity;
        mModel = new EnterpriseModel();

    }

    /**
     * 复制word模板下载地址
     */
    @Override
    public void copyWangZhi() {
        // Each call builds a fresh dialog and overwrites the field. Both buttons dismiss it, and
        // only the positive button copies the address.
        mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.xia_zai));
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                copyText(mActivity, "http://203.0.113.10/img/base/application.docx");
                mDetailsDialog.dismiss();
            }

            @Override
            public void negativeClick() {
                mDetailsDialog.dismiss();
            }
        });
        mDetailsDialog.show();
    }

    /**
     * 选择照片
     */
    @Override
    public void selectPhoto() {
        // Allows exactly one image, cropped at quality 90, compressed and saved as PNG, with the
        // camera offered. The picked result reaches the activity's result handling under request
        // code 188.
        PictureSelector.create(mActivity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .minSelectNum(1)
                .imageSpanCount(3)
            .enableCrop(true)
            .cutOutQuality(90)
                .selectionMode(1)
            .previewImage(true)
            .isCamera(true)
            .loadImageEngine(new GlideEngine())
            .imageFormat(".png")
            .compress(true)
            .forResult(188);
    }

    /**
     * 提交
     */
    @Override
    public void submit() {
        String userName = mView.getUserName();
        String attestationInformation = mView.getAttestationInformation();
        String businessEmail = mView.getBusinessEmail();
        String businessName = mView.getBusinessName();
        String businessPhone = mView.getBusinessPhone();
        // Paths are read by index: 0 is the business licence and 1 the application letter, both
        // required; 2 holds optional other qualifications.
        String[] pic = mView.getPic();
        File[] file = new File[3];
        // Only slots 0 and 1 are checked here, and the loop stops at the first empty path with
        // that slot's own prompt, so a missing slot 0 is reported even when slot 1 is also
        // missing.
        for (int i = 0; i < 2; i++) {
            if (TextUtils.isEmpty(pic[i])) {
                if (i == 0) {
                    mView.onContentEmpty("请上传营业执照");
                    return;
                } else if (i == 1) {
                    mView.onContentEmpty("请上传认证申请公函");
                    return;
                }

            }
            file[i] = new File(pic[i]);
        }
        // file[2] stays null when no third path was given.
        if (!TextUtils.isEmpty(pic[2])){
            file[2] = new File(pic[2]);
        }
        // Images are checked before text, and each check returns at its first failure, so the user
        // sees one message at a time.
        if (TextUtils.isEmpty(userName)) {
            mView.onContentEmpty("用户名称不能为空，请输入你的用户名称");
            return;
        }
        if (TextUtils.isEmpty(attestationInformation)) {
            mView.onContentEmpty("认证信息不能为空，请输入你的认证信息");
            return;
        }
        if (TextUtils.isEmpty(businessName)) {
            mView.onContentEmpty("运营者姓名不能为空，请输入你的运营者姓名");
            return;
        }
        if (TextUtils.isEmpty(businessPhone)) {
            mView.onContentEmpty("运营者号码不能为空，请输入你的运营者号码");
            return;
        }
        // The phone format is checked only after the field is known to be non-empty.
        if (!CheckUtils.isPhone(businessPhone)) {
            mView.onContentEmpty("请输入正确的运营者号码");
            return;
        }
        if (TextUtils.isEmpty(businessEmail)) {
            mView.onContentEmpty("运营者邮箱不能为空，请输入你的运营者邮箱");
            return;
        }
        if (!CheckUtils.isEmail(businessEmail)) {
            mView.onContentEmpty("请输入正确的运营者邮箱");
            return;
        }

        Map<String, RequestBody> map = new HashMap<>();
        map.put("userName", toRequestBody(userName));
        map.put("attestationInformation", toRequestBody(attestationInformation));
        map.put("businessName", toRequestBody(businessName));
        map.put("businessPhone", toRequestBody(businessPhone));
        map.put("businessEmail", toRequestBody(businessEmail));
        // All images go into one builder, so their parts come out in insertion order: licence,
        // then application, then the optional qualification.
        MultipartBody.Builder builder1 = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder1.addFormDataPart("businessLicense", file[0].getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file[0])).build();
        builder1.addFormDataPart("attestationApplication", file[1].getName(),
            RequestBody.create(MediaType.parse("multipart/form-data"), file[1])).build();
        // The third part is added only when a path exists, so the part list has either 2 or 3
        // entries.
        if (file[2] != null && !TextUtils.isEmpty(pic[2])){
            builder1.addFormDataPart("otherQualifications", file[2].getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file[2])).build();
        }

        //获取构建好的完整数据
        List<MultipartBody.Part> imgParts = builder1.build().parts();

        // Relies on that order: positions 0 and 1 always exist, and a size of 3 means the optional
        // qualification is present; otherwise null is passed in its place.
        mModel.companyAttestation(map, imgParts.get(0), imgParts.get(1), imgParts.size() == 3 ? imgParts.get(2) : null)
            .compose(RxScheduler.obsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(bean -> {
                if (bean.getStatus() == 200) {
                    mView.uploadingSuccess();
                } else {
                    mView.uploadingFailure(bean.getMsg());
                }
            }, throwable -> {
                mView.onServerError(throwable);
            });

    }

    /**
     * Shows the dialog only while the activity is not finishing, but returns it either way so the
     * caller can keep a reference.
     */
    public SelectDialog showDialog(SelectDialog.SelectDialogListener l, List<String> names) {

        SelectDialog dialog = new SelectDialog(mActivity, R.style.transparentFrameWindowStyle, l, names);
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 转为RequestBody
     */
    private RequestBody toRequestBody(String s) {
        // Each text field becomes a UTF-8 form-encoded body so it can sit as a named entry in the
        // model's part map.
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), s);
    }

    /**
     * 复制word下载地址
     *
     * @param context
     * @param what
     */
    public void copyText(Context context, String what) {
        // Replaces the clipboard's primary clip with an unlabelled plain-text clip.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, what);
        clipboard.setPrimaryClip(mClipData);
    }
}
