/*
 * Collects a text description and optional picked images and sends them to the server as a
 * supplement to an existing task. The constructor keeps the activity because it is needed for the
 * dialog and the image picker. `selectPhoto` opens the picker, and the picked paths come back to
 * the view through the activity's result handling. `publish` then reads the text, paths and task
 * id from the view and builds a text body plus multipart file parts. It hands them to the model
 * and sends the outcome back to the view.
 */
package com.sw.selfpropelledboat.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ISupplementaryDemandContract;
import com.sw.selfpropelledboat.model.SupplementaryDemandModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.littlehelp.SupplementaryDemandActivity;
import com.sw.selfpropelledboat.ui.widget.SelectDialog;
import com.sw.selfpropelledboat.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SupplementaryDemandPresenter extends BasePresenter<ISupplementaryDemandContract.ISupplementaryView> implements ISupplementaryDemandContract.ISupplementaryPresenter {
    /**
     * The concrete activity is the window owner for `SelectDialog` and the launch context for
     * `PictureSelector`, so picker results arrive in this activity's `onActivityResult`.
     */
    private SupplementaryDemandActivity mActivity;
    private SupplementaryDemandModel mModel;

    public SupplementaryDemandPresenter(SupplementaryDemandActivity activity){
        this.mActivity = activity;
        mModel = new SupplementaryDemandModel();
    }

    /**
     * The dialog is returned even when the activity is finishing and it was never shown, so the
     * caller always has a reference to dismiss or reuse. Showing a dialog on a finishing activity
     * can fail with a bad window token.
     */
    public SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(mActivity, R.style.transparentFrameWindowStyle, listener, names);
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void selectPhoto(int maxSelectNum) {
        // Returns at once, because the selection is delivered later to the activity's
        // `onActivityResult` under `PictureConfig.CHOOSE_REQUEST`. The user must pick between 1
        // and `maxSelectNum` images, with compression enabled.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部mine.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .cutOutQuality(90)// 裁剪输出质量 int
                .isCamera(true)// 是否显示拍照按钮 true or false
                .loadImageEngine(new GlideEngine())// 外部传入图片加载引擎
                .imageFormat(".png")// 拍照保存图片格式后缀
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void publish() {
        // All inputs are read from the view before validation, so the view must already hold the
        // current text, image paths and task id when this is called.
        String content = mView.getContent();
        List<String> pic = mView.getPic();
        int task_id = mView.getTaskId();
        // Null or empty text stops here with `onContentEmpty`, and no file or network work is
        // done.
        if(TextUtils.isEmpty(content)){
            mView.onContentEmpty();
            return;
        }

        // Stays null when there are no images. The later loop over `files` runs only under the
        // same non-empty check, so it never sees null.
        File[] files = null;
        if (pic != null && pic.size() > 0) {
            //文件
            List<File> file = new ArrayList<>();
            for (String img : pic) {
                file.add(new File(img));
            }
            files = file.toArray(new File[0]);
        }


        // The content goes out as one raw text body labelled form-urlencoded; this line does not
        // URL-encode the text itself.
        RequestBody content_rb = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), content);

        List<MultipartBody.Part> partList = null;
        // `MultipartBody.Builder.build()` throws when no part was added, so the parts are only
        // built when at least one image path exists. Otherwise `partList` stays null and the model
        // receives null.
        if (pic != null && pic.size() > 0) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (File file : files) {
                // Every image becomes a part named "file", with the file name escaped by
                // `encodeHeadInfo` so the part header carries only printable ASCII.
                builder.addFormDataPart("file", encodeHeadInfo(file.getName()), RequestBody.create(MediaType.parse("multipart/form-data"), file)).build();
            }
            MultipartBody build = builder.build();
            partList = build.parts();
        }

        // Status 200 reports success with the server message, and any other status goes to
        // `onFailure`. Transport or parsing errors go to `onServerError`, and the subscription is
        // tied to the view's lifecycle through AutoDispose.
        mModel.replenishNeeds(partList,content_rb,task_id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getStatus() == 200){
                        mView.onSupplementSuccess(bean.getMsg());
                    }else{
                        mView.onFailure(bean.getMsg());
                    }
                },error ->{
                    mView.onServerError(error);
                });
    }

    private static String encodeHeadInfo(String headInfo) {
        StringBuffer sb = new StringBuffer();
        final int length = headInfo.length();
    //不可见的ASCII控制字符（0~31、127）以及非ASCII字符都转为\\uXXXX形式
        char b;
        for(int i = 0; i < length; i++) {
            b = headInfo.charAt(i);
            if(b <= 31 || b >= 127){
                sb.append( String.format("\\u%04x",(int)b) );
            }else{
                sb.append(b);
            }
        }
        return sb.toString();
    }
}
