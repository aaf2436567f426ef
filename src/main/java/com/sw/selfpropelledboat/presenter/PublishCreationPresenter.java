/*
 * Checks a creation post, turns its text, optional topic and picture paths into multipart request
 * parts, and sends them through PublishCreationModel; the outcome goes back to the view. mView,
 * from BasePresenter, both supplies the inputs and receives every callback. next() checks the
 * content and pictures and hands them to PublicCreationIssueActivity as intent extras, while
 * publish() does the upload. Only the one-argument constructor sets mActivity, and selectPhoto and
 * next rely on it.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IPublishCreationContract;
import com.sw.selfpropelledboat.model.PublishCreationModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.PublicCreationIssueActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishCreationActivity;
import com.sw.selfpropelledboat.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishCreationPresenter extends BasePresenter<IPublishCreationContract.IPublishCreationView>
        implements IPublishCreationContract.IPublishCreationPresenter{

    /**
     * Stays null when the no-argument constructor is used, yet selectPhoto and next pass it
     * straight to PictureSelector and Intent.
     */
    private PublishCreationActivity mActivity;
    private PublishCreationModel mModel;

    /**
     * @param context 传入activity
     */
    public PublishCreationPresenter(PublishCreationActivity context) {
        mActivity = context;
        mModel = new PublishCreationModel();
    }


    public PublishCreationPresenter() {
        mModel = new PublishCreationModel();
    }

    /**
     *  正式发布创作的内容
     */
    @Override
    public void publish() {
        String content = mView.getCreationContent();
        // Selected skill ids; a null or empty array stops publishing before any picture or request
        // work is done.
        final int[] skiil = mView.getSkiil();
        String topic = mView.getTopic();
        //确定技能不能为空
        if(skiil == null || skiil.length == 0){
            mView.onCreationSkillEmpty();
            return;
        }
        //图片是否为空，并将其转为File数据
        List<String> picList = mView.getPic();
        // Left null when there are no picture paths, so the check below rejects both a null list
        // and an empty list.
        File[] file = null;
        if (picList!=null && picList.size()>0) {
            List<File> fileList = new ArrayList<>();
            for (String s : picList) {
                fileList.add(new File(s));
            }
            file = fileList.toArray(new File[0]);
        }
        // file is set whenever the list is non-empty, so file == null adds no case beyond the
        // empty list.
        if(picList == null || picList.size() == 0 || file == null){
            mView.onCreationPicEmpty();
            return;
        }
        //将文字转为RequestBody
        RequestBody fileContent=RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), content);
        //将话题转为RequestBody
        RequestBody fileTopic = null;
        // The topic is optional: when it is empty, fileTopic stays null and the model receives
        // null.
        if (!TextUtils.isEmpty(topic)){
            fileTopic=RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), topic);
        }
        //将File转为MultipartBody.Part类型
        MultipartBody.Builder fileMBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each picture becomes its own part under the same field name "file", with its name
        // escaped by encodeHeadInfo; the build() result inside the loop is not used, and the parts
        // come from the build after the loop.
        for(File file1: file) {
            fileMBuilder.addFormDataPart("file", encodeHeadInfo(file1.getName()), RequestBody.create(MediaType.parse("multipart/form-data"), file1)).build();
        }
        List<MultipartBody.Part> fileBodyPart = fileMBuilder.build().parts();
        mModel.publishCreation(fileBodyPart,fileContent,fileTopic,skiil)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Only status 200 counts as success; any other status passes the server
                    // message to onFailure.
                    if (bean.getStatus() == 200) {
                        mView.onSuccessCreation(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> {
                    // On a transport error both callbacks fire, with onFailure receiving an empty
                    // message.
                    mView.onServerError(e);
                    mView.onFailure("");
                });
    }

    /**
     * 获取我的技能标签
     */
    @Override
    public void mySkill() {
            // Loads the user's skill labels for the chooser; a non-200 status reports the server
            // message, and an error goes only to onServerError.
            mModel.mySkill()
                    .compose(RxScheduler.obsIoMain())
                    .as(mView.bindAutoDispose())
                    .subscribe(bean -> {
                        if (200 == bean.getStatus()){
                            mView.onLabelList(bean.getData());
                        }else {
                            mView.onFailure(bean.getMsg());
                        }
                    }, e -> {
                        mView.onServerError(e);
                    });
    }

    /**
     * 这里通过PictureSelector开源库,来实现相册和相机的获取
     */
    @Override
    public void selectPhoto(int maxSelect) {
        // Opens a multi-select image gallery with a camera button; the activity must handle
        // request code 188 in onActivityResult to receive the picked paths.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)//是否显示拍摄按钮
                .maxSelectNum(maxSelect)// 最大图片
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .loadImageEngine(new GlideEngine())// 外部传入图片加载引擎
                .imageFormat(".png")// 拍照保存图片格式后缀
                .compress(true)// 是否压缩
                .forResult(188);
    }


    /**
     * 预览创作内容
     */
    @Override
    public void next() {
        //创作的内容是否为空
        String content = mView.getCreationContent();
        String topic = mView.getTopic();
        // Content and at least one picture are required here; the topic may be empty and is passed
        // through as is.
        if (TextUtils.isEmpty(content)){
            mView.onCreationContentEmpty();
            return;
        }
        //图片是否为空
        List<String> picList = mView.getPic();
        if (picList == null || picList.size() == 0){
            mView.onCreationPicEmpty();
            return;
        }
        Intent intent = new Intent(mActivity, PublicCreationIssueActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("topic",topic);
        // The cast needs getPic to return an ArrayList; any other List implementation throws
        // ClassCastException.
        intent.putStringArrayListExtra("file", (ArrayList<String>) picList);
        mActivity.startActivity(intent);
    }

    private static String encodeHeadInfo(String headInfo) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = headInfo.length(); i < length; i++) {
            char c = headInfo.charAt(i);
            if (c <= '\u001F' || c >= '\u007F') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
