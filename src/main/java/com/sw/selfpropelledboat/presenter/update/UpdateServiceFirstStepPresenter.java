/*
 * Runs the first step of updating a service. serviceDetails loads the existing service for the
 * view, and selectPhoto opens the image picker. next checks the title, content and pictures, then
 * packs them into a new PublishingServiceBean. It opens the second step with that bean under
 * "service" and the loaded details under "data". The picture list mixes entries kept as strings
 * with entries that are local file paths.
 */
package com.sw.selfpropelledboat.presenter.update;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PicListBean;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.contract.IUpdateServiceFirstStepContract;
import com.sw.selfpropelledboat.model.UpdateServiceFirstStepModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateServiceSecondStepActivity;
import com.sw.selfpropelledboat.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateServiceFirstStepPresenter extends BasePresenter<IUpdateServiceFirstStepContract.IUpdateServiceFirstStepView> implements IUpdateServiceFirstStepContract.IUpdateServiceFirstStepPresenter {

    private UpdateServiceFirstStepModel mModel;
    private Activity mActivity;
    private Thread thread;

    public UpdateServiceFirstStepPresenter(Activity activity) {
        this.mActivity = activity;
        this.mModel = new UpdateServiceFirstStepModel();
    }

    @Override
    public void selectPhoto(int max) {
        // Opens the gallery with the camera allowed, 1 to max images and compression on. The
        // picked images return to the activity's result callback with request code 188.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)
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

    @Override
    public void next() {
                String title = mView.getServiceTitle();
                // Read before validation only so it can be forwarded unchanged as the "data"
                // extra.
                ServiceDetailsBean.DataBean bean = mView.getDataBean();
                // Checks run title, then content, then pictures, and the first failure stops the
                // step with its own view callback.
                if (TextUtils.isEmpty(title)){
                    mView.onServiceTitleEmpty();
                    return;
                }
                String content = mView.getServiceContent();
                if (TextUtils.isEmpty(content)){
                    mView.onServiceContentEmpty();
                    return;
                }
                List<String> list = new ArrayList<>();
                List<PicListBean> picListBeans = mView.getServiceList();
                File[] file = null;
                if (picListBeans!=null&&picListBeans.size()>0){
                    List<File> files = new ArrayList<>();
                    // Type 1 entries keep their string in the image list, and any other type is
                    // treated as a local path and turned into a File. For example, two type-1
                    // entries and one type-0 entry give 2 strings and 1 file.
                    for (PicListBean picListBean : picListBeans) {
                        if (picListBean.getType()==1){
                            list.add(picListBean.getPic());
                        }else {
                            File file1 = new File(picListBean.getPic());
                            files.add(file1);
                        }
                    }
                    file = files.toArray(new File[]{});
                }

                // file is null only when the view gave no pictures. If every picture is type 1,
                // file is an empty array and this check passes.
                if (file==null||picListBeans.size()==0){
                    mView.onServiceContentFile();
                    return;
                }

                Intent intent = new Intent(mActivity, UpdateServiceSecondStepActivity.class);
                PublishingServiceBean ben = new PublishingServiceBean();
                ben.setContent(content);
                ben.setImage(list);
                ben.setTitle(title);
                ben.setFile(file);
                intent.putExtra("service",ben);
                intent.putExtra("data",bean);
                mActivity.startActivity(intent);

    }

    @Override
    public void serviceDetails(String id) {
        mModel.serviceDetails(id)
                .compose(RxScheduler.<BaseBean<ServiceDetailsBean.DataBean>>obsIoMain())
                .as(mView.<BaseBean<ServiceDetailsBean.DataBean>>bindAutoDispose())
                .subscribe(dataBeanBaseBean -> {
                    // Status 200 hands the details to the view; otherwise the server message goes
                    // to onFailure, and thrown errors go to onServerError.
                    if (dataBeanBaseBean.getStatus()==200){
                        mView.onDetailsSuccess(dataBeanBaseBean.getData());
                    }else {
                        mView.onFailure(dataBeanBaseBean.getMsg());
                    }
                },throwable -> {
                    mView.onServerError(throwable);
                });
    }
}
