/*
 * Collects real-name verification input from the view, checks it, and uploads the name, ID number
 * and three ID photos as one multipart request through PersonalModel. selectPhoto opens a
 * single-image picker whose result returns to the activity under CHOOSE_REQUEST. The view then
 * exposes the chosen paths through getfigure, which submit reads. Validation stops at the first
 * failing field and reports it to the view without sending anything.
 */
package com.sw.selfpropelledboat.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IPersonalContract;
import com.sw.selfpropelledboat.model.PersonalModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.PersonalActivity;
import com.sw.selfpropelledboat.ui.widget.SelectDialog;
import com.sw.selfpropelledboat.utils.CheckUtils;
import com.sw.selfpropelledboat.utils.GlideEngine;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalPresenter extends BasePresenter<IPersonalContract.IPersonalView> implements IPersonalContract.IPersonalPresenter {
    private PersonalActivity mActivity;
    private PersonalModel mModel;

    public PersonalPresenter(PersonalActivity activity) {
        this.mActivity = activity;
        mModel = new PersonalModel();
    }

    @Override
    public void selectPhoto() {
        // Allows one image at a time, with cropping, a camera button and compression enabled,
        // saved in PNG format.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .enableCrop(true)//是否裁剪
                .cutOutQuality(90)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片 true or false
                .loadImageEngine(new GlideEngine())
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)
                .compress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //提交
    @Override
    public void submit() {
        String name = mView.getName();
        String idNumber = mView.getidNumber();
        String[] figure = mView.getfigure();

        // Checks run in this order: name, ID number, ID format, then the photos; the first failure
        // returns.
        if (TextUtils.isEmpty(name)) {
            mView.onZiduanEmpty("姓名不能为空，请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            mView.onZiduanEmpty("身份证不能为空，请输入身份证号");
            return;
        }
        //检验身份证
        if (!CheckUtils.isIdCard(idNumber)) {
            mView.onspecification("请输入正确的身份证号");
            return;
        }
        // submit expects figure to hold exactly three paths, one per slot: index 0 is the portrait
        // side, 1 is the emblem side and 2 is the handheld photo, as the messages show.
        File[] files = new File[3];
        //检验照片是否完整
        for (int i = 0; i < figure.length; i++) {
            if (TextUtils.isEmpty(figure[i])) {
                if (i == 0) {
                    mView.onZiduanEmpty("请上传人像面照片");
                    return;
                }
                if (i == 1) {
                    mView.onZiduanEmpty("请上传国徽面照片");
                    return;
                }
                if (i == 2) {
                    mView.onZiduanEmpty("请上传手持证件照片");
                    return;
                }
            }
            files[i] = new File(figure[i]);
        }

        //文件转换
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), name);
        RequestBody idcard = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), idNumber);

        // Parts are added in the order portrait, emblem, handheld, so parts() returns them at
        // indexes 0, 1 and 2 to match the model's parameters.
        MultipartBody.Builder multiBuilder_a = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multiBuilder_a.addFormDataPart("figure", files[0].getName(), RequestBody.create(MediaType.parse("multipart/form-data"), files[0])).build();
        multiBuilder_a.addFormDataPart("emblem", files[1].getName(), RequestBody.create(MediaType.parse("multipart/form-data"), files[1])).build();
        multiBuilder_a.addFormDataPart("handheldIdCard", files[2].getName(), RequestBody.create(MediaType.parse("multipart/form-data"), files[2])).build();
        List<MultipartBody.Part> filess = multiBuilder_a.build().parts();


        // Status 200 reports upload success; any other status passes the server message to
        // uploadingFailure.
        mModel.personalAttestation(body, idcard, filess.get(0), filess.get(1), filess.get(2))
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.uploadingSuccess();
                    } else {
                        mView.uploadingFailure(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));

    }

    /**
     * Shows the dialog only while the activity is not finishing, but returns it in both cases so
     * the caller still gets a reference.
     */
    public SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(mActivity, R.style.transparentFrameWindowStyle, listener, names);
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
        return dialog;

    }
}
