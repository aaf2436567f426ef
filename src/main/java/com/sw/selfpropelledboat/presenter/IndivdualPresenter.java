/*
 * Collects a self-employed certification form from the view, checks it, and uploads the text
 * fields and four or five photos through IndivdualModel as a text map plus multipart parts. The
 * activity given to the constructor opens the image picker and hosts the selection dialog. submit
 * stops at the first missing or malformed field and reports it through onContentEmpty, so no
 * request is sent until every check passes. The reply then goes to uploadingSuccess on status 200
 * or to uploadingFailure with the server message, and stream errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IIndivdualContract;
import com.sw.selfpropelledboat.model.IndivdualModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.individualActivity;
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

public class IndivdualPresenter extends BasePresenter<IIndivdualContract.IIndivdualView>
        implements IIndivdualContract.IIndivdualPresenter {


    private IndivdualModel mModel;

    /**
     * Kept because PictureSelector and SelectDialog both need an Activity rather than the view
     * interface.
     */
    private individualActivity mActivity;


    public IndivdualPresenter(individualActivity context) {
        this.mActivity = context;
        mModel = new IndivdualModel();
    }


    @Override
    public void selectPhoto() {
        // Opens the gallery, with a camera option, for exactly one cropped and compressed image;
        // the pick arrives as an activity result with request code 188, which the activity has to
        // match.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//图片
                .maxSelectNum(1) // 最大图片选择数量
                .minSelectNum(1) // 最小选择数量
                .imageSpanCount(3) // 每行显示个数
                .enableCrop(true)// 是否裁剪
                .cutOutQuality(90)// 裁剪输出质量
                .selectionMode(1) //只选择一张
                .previewImage(true)// 是否可预览图片
                .isCamera(true)
                .loadImageEngine(new GlideEngine())
                .imageFormat(".png")// 拍照保存图片格式后缀
                .compress(true)// 是否压缩
                .forResult(188);

    }

    @Override
    public void submit() {
        String name = mView.getUserName();//用户名称
        String certificate = mView.getAttestationInformation();//认证信息
        String email = mView.getBusinessEmail();//企业E_mail
        String companyName = mView.getBusinessName();//法人姓名
        String phone = mView.getBusinessPhone();//法人手机号
        String[] picPaths = mView.getPic();//证件照片路径
        //判空
        if (TextUtils.isEmpty(name)) {
            mView.onContentEmpty("用户名称不能为空，请输入你的用户名称");
            return;
        }
        if (TextUtils.isEmpty(certificate)) {
            mView.onContentEmpty("认证信息不能为空，请输入你的认证信息");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            mView.onContentEmpty("法人姓名不能为空，请输入你的法人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mView.onContentEmpty("法人号码不能为空，请输入你的法人号码");
            return;
        } else {
            if (!CheckUtils.isPhone(phone)) {
                mView.onContentEmpty("请输入正确的法人号码");
                return;
            }
        }
        if (TextUtils.isEmpty(email)) {
            mView.onContentEmpty("法人邮箱不能为空，请输入你的法人邮箱");
            return;
        } else {
            if (!CheckUtils.isEmail(email)) {
                mView.onContentEmpty("请输入正确的法人邮箱");
                return;
            }
        }
        // Five slots: indexes 0 to 3 hold the required licence, portrait side, emblem side and
        // hand-held photos, and index 4 holds the optional extra document.
        File[] files = new File[5];
        // The loop stops one short of the last path; with five paths, as the index-4 handling
        // assumes, it checks indexes 0 to 3 and stops at the first empty one with that photo's
        // message.
        for (int i = 0; i < picPaths.length - 1; i++) {
            if (TextUtils.isEmpty(picPaths[i])) {
                if (i == 0) {
                    mView.onContentEmpty("请上传营业执照");
                    return;
                } else if (i == 1) {
                    mView.onContentEmpty("请上传人像面照片");
                    return;
                } else if (i == 2) {
                    mView.onContentEmpty("请上传国徽面照片");
                    return;
                } else if (i == 3) {
                    mView.onContentEmpty("请上传手持证件照片");
                    return;
                }
            }

            files[i] = new File(picPaths[i]);
        }
        // The fifth photo is optional, so files[4] stays null when its path is empty.
        if (!TextUtils.isEmpty(picPaths[4])) {
            files[4] = new File(picPaths[4]);
        }


        //普通参数
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userName", toRequestBody(name));
        map.put("attestationInformation", toRequestBody(certificate));
        map.put("businessName", toRequestBody(companyName));
        map.put("businessPhone", toRequestBody(phone));
        map.put("businessEmail", toRequestBody(email));

        //封装file到MultipartBody.Part

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file part uses the generic multipart/form-data type and the file's own name;
        // businessLicense, figure, emblem and handheldIdCard are the part names the server
        // receives.
        builder.addFormDataPart("businessLicense", files[0].getName(), RequestBody.create(MediaType.parse("multipart/form-data"), files[0]))
                .build();

        builder.addFormDataPart("figure", files[1].getName(), RequestBody.create(MediaType.parse("multipart/form-data"), files[1]))
                .build();
        builder.addFormDataPart("emblem", files[2].getName(), RequestBody.create(MediaType.parse("multipart/form-data"), files[2]))
                .build();
        builder.addFormDataPart("handheldIdCard", files[3].getName(), RequestBody.create(MediaType.parse("multipart/form-data"), files[3]))
                .build();

        // The optional document is added only when a path was given, so the part list has four or
        // five entries.
        if (files[4] != null && !TextUtils.isEmpty(picPaths[4])) {
            builder.addFormDataPart("otherQualifications", files[4].getName(), RequestBody.create(MediaType.parse("multipart/form-data"), files[4]))
                    .build();

        }


        List<MultipartBody.Part> parts = builder.build().parts();


        mModel.selfEmployedAttestation(map, parts)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        mView.uploadingSuccess();
                    } else {
                        mView.uploadingFailure(baseBean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));


    }

    public SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(mActivity, R.style.transparentFrameWindowStyle, listener, names);
        // Shows the dialog only while the activity is not finishing, but returns it either way so
        // the caller still holds a reference.
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 将字符串包装为表单参数
     */
    private RequestBody toRequestBody(String value) {
        // The value is used as given; the checks in submit make sure each field is non-empty
        // before this runs.
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), value);
    }

}
