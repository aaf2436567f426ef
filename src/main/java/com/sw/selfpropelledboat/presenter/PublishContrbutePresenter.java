/*
 * Publishes a contribution: reads the content, the anonymity and hide flags, a target id and the
 * picked image paths from the view, then sends them through PublishContrbuteModel. The images
 * become multipart file parts. selectPhoto opens a multi-image picker whose result returns through
 * onActivityResult so the view can supply the paths. Content is the only required field, and with
 * no images the parts list is passed as null.
 */
package com.sw.selfpropelledboat.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IPublishContrbuteContract;
import com.sw.selfpropelledboat.model.PublishContrbuteModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.PublishContributeActivity;
import com.sw.selfpropelledboat.ui.widget.SelectDialog;
import com.sw.selfpropelledboat.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishContrbutePresenter extends BasePresenter<IPublishContrbuteContract.IPublishContrbuteView> implements IPublishContrbuteContract.IPublishContrbutePresenter {

    private PublishContributeActivity mActivity;
    private PublishContrbuteModel mModel;

    public PublishContrbutePresenter(PublishContributeActivity activity) {
        this.mActivity = activity;
        mModel = new PublishContrbuteModel();
    }

    //选择照片
    @Override
    public void selectPhoto(int num) {
        // Lets the user pick at least one image, with num as the upper limit.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)
                .loadImageEngine(new GlideEngine())
                .imageFormat(PictureMimeType.PNG)
                .compress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //发布
    @Override
    public void publish() {
        int contrbuteAnonymous = mView.getContrbuteAnonymous();
        String contrbuteContent = mView.getContrbuteContent();
        List<String> pic = mView.getPic();
        int contrbuteHide = mView.getContrbuteHide();
        int id = mView.getId();

        //检验内容不可为空
        if (TextUtils.isEmpty(contrbuteContent)) {
            mView.onContrbuteContentEmpty();
            return;
        }

        File[] files = null;

        // A null or empty pic list leaves files null, so no parts are built.
        if (pic != null && pic.size() > 0) {
            List<File> fileList = new ArrayList<>();
            for (String s : pic) {
                File file = new File(s);
                fileList.add(file);
            }
            files = fileList.toArray(new File[0]);
        }
        //文件转换
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), contrbuteContent);

        MultipartBody.Builder multiBuilder_a = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<MultipartBody.Part> filess = null;
        if (files != null) {
            for (File file : files) {
                // Every image uses the same field name "file", and its filename is escaped by
                // encodeHeadInfo so that non-ASCII names fit into the part header.
                multiBuilder_a.addFormDataPart("file", encodeHeadInfo(file.getName()), RequestBody.create(MediaType.parse("multipart/form-data"), file)).build();
            }
            filess = multiBuilder_a.build().parts();
        }


        // filess is null when no images were picked, and the model receives it that way.
        mModel.insertContribution(filess, id, body, contrbuteAnonymous, contrbuteHide)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onSuccessContrbute(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }

                }, throwable -> {
                    // A network error reaches the view twice: once through onServerError and once
                    // through onFailure with an empty message.
                    mView.onServerError(throwable);
                    mView.onFailure("");
                });
    }


    /**
     * Shows the dialog only while the activity is not finishing, but always returns it.
     */
    public SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(mActivity, R.style.transparentFrameWindowStyle, listener, names);
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
        return dialog;

    }


    // 将文件名中的控制字符与非 ASCII 字符转为 \\uXXXX 形式，以便放入请求头
    private static String encodeHeadInfo(String headInfo) {

        StringBuffer sb = new StringBuffer();
        int l = headInfo.length();
        for (int i = 0; i < l; i++) {
            char c = headInfo.charAt(i);
            if (c <= 31 || c >= 127) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
