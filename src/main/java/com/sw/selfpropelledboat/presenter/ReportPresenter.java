/*
 * Handles the report screen: picking proof images, showing a choice dialog and sending the report.
 * submit reads the report type, text, image paths, phone, sort and item id from the view. It turns
 * the images into multipart parts and calls the model once. Status 200 goes to onSuccessReport,
 * other statuses to onFailure, and transport errors to onServerError. selectPhoto and showDialog
 * both use the ReportActivity given at construction.
 */
package com.sw.selfpropelledboat.presenter;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IReportContract;
import com.sw.selfpropelledboat.model.ReportModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.ReportActivity;
import com.sw.selfpropelledboat.ui.widget.SelectDialog;
import com.sw.selfpropelledboat.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportPresenter extends BasePresenter<IReportContract.ReportView>
        implements IReportContract.ReportPresenter {


    /**
     * Typed as ReportActivity rather than Activity; it hosts both the picker and the dialog.
     */
    private ReportActivity mActivity;
    private ReportModel mModel;

    public ReportPresenter(ReportActivity activity) {
        mActivity = activity;
        mModel = new ReportModel();

    }


    @Override
    public void submit() {
        String reportContent = mView.getReportContent();
        List<String> reportPic = mView.getReportPic();
        int reportType = mView.getReportType();
        String reportPhone = mView.getReportPhone();
        Integer reportSort = mView.getReportSort();
        Integer reportItemId = mView.getReportItemId();

        // Image paths become Files in order. A null or empty list leaves files null, so the parts
        // list passed to the model is null too.
        File[] files = null;
        if (reportPic != null && reportPic.size() > 0) {
            List<File> list = new ArrayList<>();
            for (String f : reportPic) {
                File file = new File(f);
                list.add(file);
            }
            files = list.toArray(new File[0]);
        }
        // Phone and content are sent as bodies with no media type. reportSort and reportItemId are
        // Integers and go to the model as they are, null included.
        RequestBody phone = RequestBody.create(null, reportPhone);
        RequestBody content = RequestBody.create(null, reportContent);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        List<MultipartBody.Part> list = null;
        if (files != null) {
            for (File file : files) {
                // Each image becomes a part named "file" with its escaped name. The built body is
                // used only to take its parts list.
                builder.addFormDataPart("file", encodeHeadInfo(file.getName()), RequestBody.create(MediaType.parse("multipart/form-data"), file)).build();
            }
            MultipartBody requestBody = builder.build();
            list = requestBody.parts();
        }

        mModel.report(reportType, content, list, phone, reportSort, reportItemId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(listBaseBean -> {
                    if (listBaseBean.getStatus() == 200) {
                        mView.onSuccessReport(listBaseBean.getMsg());
                    } else {
                        mView.onFailure(listBaseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    /**
     * Uses the same picker setup as the task screen: images only, 1 to maxSelectNum of them, with
     * camera and compression on. Results arrive at onActivityResult with request code 188.
     */
    @Override
    public void selectPhoto(int maxSelectNum) {
        // 进入相册
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .loadImageEngine(new GlideEngine())
                .compress(true)// 是否压缩 true or false
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * The dialog is always built but shown only while the activity is not finishing, so no window
     * is opened for a closing activity. The caller gets the instance either way.
     */
    public SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(mActivity, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    private static String encodeHeadInfo(final String headInfo) {
        StringBuffer buffer = new StringBuffer();
        int size = headInfo.length();
        for (int i = 0; i < size; i++) {
            char c = headInfo.charAt(i);
            if (c > 31 && c < 127) {
                buffer.append(c);
            } else {
                buffer.append(String.format("\\u%04x", (int) c));
            }
        }
        return buffer.toString();
    }
}
