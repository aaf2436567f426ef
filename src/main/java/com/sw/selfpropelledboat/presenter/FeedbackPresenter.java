/*
 * Submits user feedback. The text from the view is required; any chosen image paths become
 * multipart parts that share the field name "file". The text, the parts and two ids read from the
 * view go to FeedBackModel in one call. The picker allows several images, up to a caller-given
 * limit, and returns them under request code 188. Status 200 maps to onFeedBackSuccess, other
 * statuses to onFeedBackFailure with the server message, and stream errors to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IFeedbackContract;
import com.sw.selfpropelledboat.model.FeedBackModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.FeedbackActivity;
import com.sw.selfpropelledboat.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description: 意见反馈
 */
public class FeedbackPresenter extends BasePresenter<IFeedbackContract.IFeedbackView>
    implements IFeedbackContract.IFeedbackPresenter {

    private FeedbackActivity mActivity;
    private IFeedbackContract.IFeedbackModel mModel;

    public FeedbackPresenter(FeedbackActivity activity) {
        mActivity = activity;
        mModel = new FeedBackModel();
    }

    /**
     * 提交反馈内容，有图片时一并提交
     *
     * @param imgList
     */
    @Override
    public void submit(List<String> imgList) {
        String feedbackContent = mView.getFeedbackContent();
        int id = mView.getId();
        // The admin id sent to the model comes from the view's getSort value.
        int adminId = mView.getSort();
        if (TextUtils.isEmpty(feedbackContent)) {
            mView.onFeedbackContentEmpty();
            return;
        }
        // Stays null for a null or empty list, so imgParts is also null and the model receives no
        // image parts.
        File[] file = null;
        if (imgList != null && imgList.size() > 0) {
            List<File> list = new ArrayList<>();
            for (String imgPath : imgList) {
                list.add(new File(imgPath));
            }

            file = list.toArray(new File[]{});
        }

        RequestBody reqBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
            feedbackContent);
        List<MultipartBody.Part> imgParts = null;
        if (file != null) {
            //1.构建要上传的图片集合
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            //2.追加参数,遍历每一张图片
            for (File file1 : file) {
                builder.addFormDataPart("file", encodeHeadInfo(file1.getName()),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file1)).build();
            }
            //3.获取构建好的完整数据
            imgParts = builder.build().parts();

        }

        mModel.feedback(reqBody, imgParts, adminId,id)
            .compose(RxScheduler.obsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(bean -> {
                if (200 == bean.getStatus()) {
                    mView.onFeedBackSuccess();
                } else {
                    mView.onFeedBackFailure(bean.getMsg());
                }
            }, throwable -> {
                mView.onServerError(throwable);
            });
    }

    /**
     * 将非ASCII可见字符转义为\\uXXXX形式
     *
     * @param headInfo 请求头参数
     * @return
     */
    private static String encodeHeadInfo(String headInfo) {
        // Keeps printable ASCII (codes 32 to 126) as is and writes any other UTF-16 unit as a
        // backslash, a u and four lowercase hex digits. A character outside the basic plane
        // therefore becomes two escapes, one per surrogate.
        StringBuffer reBuffer = new StringBuffer();
        int len = headInfo.length();
        for (int i = 0; i < len; i++) {
            char b = headInfo.charAt(i);
            if (b > 31 && b < 127) {
                reBuffer.append(b);
            } else {
                reBuffer.append(String.format("\\u%04x", (int) b));
            }
        }
        return reBuffer.toString();
    }

    /**
     * 选择图片
     */
    @Override
    public void selectPhoto(int maxSize) {
        // Multiple-selection mode, capped at maxSize and requiring at least one image.
        PictureSelector.create(mActivity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxSize)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(2)
            .previewImage(true)
            .isCamera(true)
            .loadImageEngine(new GlideEngine())
            .imageFormat(".png")
            .compress(true)
            .forResult(188);
    }
}
