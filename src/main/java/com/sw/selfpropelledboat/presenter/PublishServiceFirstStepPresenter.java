/*
 * Runs the first step of publishing a service. next checks the title, the content and at least one
 * picture, turns the picture paths into Files and starts PublishServiceSecondStepActivity with a
 * new PublishingServiceBean. The other methods help the screen: a gallery picker, a certification
 * lookup whose result is handed to the view, and a helper that shows a selection dialog.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.contract.IPublishServiceFirstStepContract;
import com.sw.selfpropelledboat.model.PublishServiceFirstStepModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.PublishServiceSecondStepActivity;
import com.sw.selfpropelledboat.ui.widget.SelectDialog;
import com.sw.selfpropelledboat.utils.GlideEngine;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishServiceFirstStepPresenter extends BasePresenter<IPublishServiceFirstStepContract.IPublishServiceFirstStepView>
        implements IPublishServiceFirstStepContract.IPublishServiceFirstStepPresenter {

    private PublishServiceFirstStepModel mModel;
    private Activity mActivity;

    public PublishServiceFirstStepPresenter(Activity context){
        this.mActivity = context;
        mModel = new PublishServiceFirstStepModel();
    }


    /**
     * 图片选择器
     * @param maxSelect 最大图片选择数量
     */
    @Override
    public void selectPhoto(int maxSelect) {
        // Multi-select image picker with a camera button; the result comes back to the activity
        // under request code 188. Images smaller than the 800 threshold are not compressed.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSelect)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .loadImageEngine(new GlideEngine())
                .imageFormat(".png")// 拍照保存图片格式后缀
                .compress(true)// 是否压缩
                .minimumCompressSize(800)// 小于最小值不压缩
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * 确定按钮
     */
    @Override
    public void next() {
        // The checks run in the order title, content, pictures, and the first failure returns, so
        // only one error is reported at a time.
        String title = mView.getServiceTitle();
        if (TextUtils.isEmpty(title)){
            mView.onServiceTitleEmpty();
            return;
        }
        String content = mView.getServiceContent();
        //服务的内容是否为空
        if (TextUtils.isEmpty(content)){
            mView.onServiceContentEmpty();
            return;
        }
        //图片是否为空，并将其转为File数据
        List<String> serviceList = mView.getServiceList();
        // Stays null only when the list is null or empty; the next check treats both cases as
        // missing pictures.
        File[] file = null;
        if (serviceList!=null && serviceList.size()>0) {
            List<File> fileList = new ArrayList<>();
            for (String s : serviceList) {
                fileList.add(new File(s));
            }
            file = fileList.toArray(new File[0]);
        }

        if(serviceList == null || serviceList.size() == 0 || file == null){
            mView.onServiceContentFile();
            return;
        }
        Intent intent = new Intent(mActivity, PublishServiceSecondStepActivity.class);
        PublishingServiceBean serviceBean = new PublishingServiceBean();
        serviceBean.setContent(content);
        // Both the string paths and the File array are stored; the final step reads getFile to
        // build the upload parts.
        serviceBean.setImage(serviceList);
        serviceBean.setTitle(title);
        serviceBean.setFile(file);
        // The extra key "service" must match the key the second-step activity reads.
        intent.putExtra("service",serviceBean);
        mActivity.startActivity(intent);
    }

    /**
     * 查看认证状态
     */
    @Override
    public void examineStatus() {
        mModel.examineStatus()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200){
                        // The status is only forwarded to the view; unlike the final step, this
                        // presenter keeps no copy of it.
                        mView.onHomeSuccess((Double) bean.getData());
                    } else {
                        ToastUtils.getInstance(mActivity).showToast(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    /**
     * 封装一个dialog弹窗
     */
    public SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> ls){
        //弹窗的构造器,ls要显示数据的集合（因为每一个dialog弹出的内容都不尽相同，所以有了ls）
        SelectDialog dialog = new SelectDialog(mActivity, R.style.transparentFrameWindowStyle,
                listener,ls);
        //弹窗显示
        if (!mActivity.isFinishing()) {
            // Shown only while the activity is not finishing; the dialog is returned either way so
            // the caller can keep or dismiss it.
            dialog.show();
        }
        return dialog;
    }

}
