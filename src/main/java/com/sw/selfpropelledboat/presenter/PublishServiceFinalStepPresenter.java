/*
 * Runs the last step of publishing a service: it combines the bean built in the earlier steps with
 * the skills and coordinates from the view, serialises all service projects to JSON and uploads
 * everything through insertService. Submitting is gated by the status field, which only
 * examineStatus fills in from the server. While it is still 0, submit shows a dialog that leads to
 * CrewCertificationActivity. preview performs the same skill and coordinate filling but opens
 * ServiceDetailsActivity instead of sending a request.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.contract.IPublishServiceContract;
import com.sw.selfpropelledboat.model.publishServiceModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.mine.CrewCertificationActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishServiceFinalStepPresenter extends BasePresenter<IPublishServiceContract.IPublishServiceFinalStepView>
        implements IPublishServiceContract.IPublishServiceFinalStepPresenter{

    private Activity mActivity;
    private publishServiceModel mModel;
    /**
     * Certification status from examineStatus; 0 blocks submit, and it stays 0 until that request
     * returns status 200.
     */
    private double status = 0; //认证状态
    private OrderDetailsDialog mDetailsDialog;


    /**
     * @param context 传入activity
     */
    public PublishServiceFinalStepPresenter(Activity context) {
        mActivity = context;
        mModel = new publishServiceModel();
    }

    /**
     * 未认证时弹出去认证的Dialog
     */
    private void setShowCertification() {
        // A new dialog is built on each call and kept in the field so that both button callbacks
        // can dismiss it.
        mDetailsDialog = new OrderDetailsDialog(mActivity,mActivity.getString(R.string.service_atterrs),"去认证");
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                //跳转到认证界面
                Intent intent = new Intent(mActivity, CrewCertificationActivity.class);
                // Opens the certification screen, then closes the dialog.
                mActivity.startActivity(intent);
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
     * 提交,最后一步,正式提交服务
     */
    @Override
    public void submit() {
        // Any nonzero status lets submission through; 0 also covers the case where examineStatus
        // has not returned yet or failed. Loading is hidden because no request will follow.
        if (status == 0){
            setShowCertification();
            mView.onHideLoading();
            return;
        }
        List<Integer> labelsList = mView.getLabe();
        double log = mView.getLongitude();
        double lat = mView.getLatitude();
        //选择的技能是否为0
        if(labelsList != null && labelsList.size() >= 1){
            // Copies the Integer labels into an int array; a null element would throw
            // NullPointerException on unboxing.
            int[] skillList = new int[labelsList.size()];
            for (int i = 0; i < skillList.length; i++){
                skillList[i] = labelsList.get(i);
            }
            // The bean from the view is changed in place: coordinates and skill ids are set on it
            // before upload.
            PublishingServiceBean serviceBen = mView.getPublishServiceBen();
            serviceBen.setLog(log);
            serviceBen.setLat(lat);
            serviceBen.setSkillId(skillList);
            //将所有的服务项目组合成一个List集合中,方便最后添加组合成json字符串
            List<ServiceProject> projectList = serviceBen.getList();
            for (int i = 0; i < serviceBen.getListTwo().size(); i++) {
                projectList.add(serviceBen.getListTwo().get(i));
            }
            //将List集合转为json字符串
            Gson gson=new Gson();
            // A single JSON array holding base and extra projects; the isExtra flag set in the
            // second and third steps tells them apart.
            String s = gson.toJson(projectList);
            /**通过这种方法将对应的字符串转为RequestBody类型**/
            //将json字符串转为RequestBody
            RequestBody requestBody=RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), s);
            //将标题转为RequestBody
            RequestBody title = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), serviceBen.getTitle());
            //将内容文字转为RequestBody
            RequestBody content = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), serviceBen.getContent());
            //将经度转为RequestBody
            RequestBody longData = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), log+"");
            //将纬度转为RequestBody
            RequestBody latData = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), lat+"");
            //将File转为MultipartBody.Part类型
            MultipartBody.Builder fileMBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The File array set by the first step; a null array would fail in the loop below.
            File[] file = serviceBen.getFile();
            for(File file1: file) {
                // Each image becomes a "file" part whose name goes through encodeHeadInfo; only
                // the parts from the final build are sent.
                fileMBuilder.addFormDataPart("file", encodeHeadInfo(file1.getName()), RequestBody.create(MediaType.parse("multipart/form-data"), file1)).build();
            }
            List<MultipartBody.Part> fileBodyPart = fileMBuilder.build().parts();
            mModel.insertService(title,content,requestBody,fileBodyPart,skillList,longData,latData)
                    .compose(RxScheduler.obsIoMain())
                    .as(mView.bindAutoDispose())
                    .subscribe(bean -> {
                        // Only status 200 means the service was published; otherwise the server
                        // message goes to onFail.
                        if (bean.getStatus() == 200) {
                            mView.onPublishSuccess(bean.getMsg());
                        }else{
                            mView.onFail(bean.getMsg());
                        }
                    }, e -> {
                        // On a transport error the view gets the exception and also onFail with an
                        // empty message.
                        mView.onServerError(e);
                        mView.onFail("");
                    });
        }else {
            mView.onSkillEmpty();
        }
    }

    /**
     * 获取我的技能标签
     */
    @Override
    public void mySkill() {
        // Loads the skill labels; non-200 reports the message through onFail, and an error goes
        // only to onServerError.
        mModel.mySkill()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200){
                        mView.onLabelList(bean.getData());
                    }else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    /**
     * 预览
     */
    @Override
    public void preview() {
        // The same skill check and bean filling as submit, but there is no certification gate and
        // nothing is uploaded or merged.
        List<Integer> labelsList = mView.getLabe();
        double log = mView.getLongitude();
        double lat = mView.getLatitude();
        //选择的技能是否为0
        if(labelsList != null && labelsList.size() >= 1){
            int[] skillList = new int[labelsList.size()];

            for (int i = 0; i < skillList.length; i++){
                skillList[i] = labelsList.get(i);
            }
            PublishingServiceBean serviceBen = mView.getPublishServiceBen();
            serviceBen.setLog(log);
            serviceBen.setLat(lat);
            serviceBen.setSkillId(skillList);
            Intent intent = new Intent(mActivity, ServiceDetailsActivity.class);
            // The whole bean, files and project lists included, travels as a single extra, so its
            // type must be serializable or parcelable.
            intent.putExtra("bean",serviceBen);
            mActivity.startActivity(intent);
        }else {
            mView.onSkillEmpty();
        }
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
                        // The cast expects getData to yield a Double; that value becomes the gate
                        // used by submit.
                        status = (Double) bean.getData();
                    } else {
                        // A non-200 reply only shows a toast and leaves status unchanged.
                        ToastUtils.getInstance(mActivity).showToast(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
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
