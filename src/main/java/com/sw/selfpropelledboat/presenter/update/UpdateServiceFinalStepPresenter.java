/*
 * Sends the final service-update request, or opens a preview of it. submit reads the chosen skill
 * ids, coordinates and id from the view and sets them on the PublishingServiceBean carried through
 * the earlier steps. It then serializes the project lists and image strings to JSON, wraps each
 * text value as a form body and each picked file as a multipart part, and calls alertService. The
 * reply goes to onPublishSuccess, onFail or onServerError. mySkill loads the label list, and
 * preview opens the same bean in ServiceDetailsActivity without sending anything.
 */
package com.sw.selfpropelledboat.presenter.update;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.contract.IUpdateServiceContract;
import com.sw.selfpropelledboat.model.UpdateServiceModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateServiceFinalStepPresenter extends BasePresenter<IUpdateServiceContract.IUpdateServiceFinalStepView> implements IUpdateServiceContract.IUpdateServiceFinalStepPresenter {

    /**
     * Used only by preview, as the context that starts ServiceDetailsActivity.
     */
    private Activity mActivity;
    private OrderDetailsDialog mDetailsDialog;
    /**
     * Created with the presenter and serves both the update request and the skill list.
     */
    private UpdateServiceModel mModel = new UpdateServiceModel();

    public UpdateServiceFinalStepPresenter(Activity activity) {
        this.mActivity = activity;
    }


    @Override
    public void submit() {
        // All four values are read before any check, so the view is asked for the id even when
        // validation stops the call.
        List<Integer> labe = mView.getLabe();
        double longitude = mView.getLongitude();
        double latitude = mView.getLatitude();
        int id = mView.getId();

        // A null or empty selection stops here with onSkillEmpty, and nothing is sent.
        if (labe==null||labe.size()<1){
            mView.onSkillEmpty();
            return;
        }
        // Unboxes the selected labels; for example, [3, 7] becomes {3, 7}. The same array is set
        // on the bean and passed to alertService.
        int[] ints = new int[labe.size()];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = labe.get(i);
        }
        PublishingServiceBean ben = mView.getPublishServiceBen();
        ben.setLog(longitude);
        ben.setLat(latitude);
        ben.setSkillId(ints);
        // Appends every getListTwo entry to the list obtained from getList, and that combined list
        // is what gets serialized. For example, 2 entries plus 1 entry give a JSON array of 3.
        List<ServiceProject> list = ben.getList();
        for (int i = 0; i < ben.getListTwo().size(); i++) {
            list.add(ben.getListTwo().get(i));
        }
        String listJson = new Gson().toJson(list);
        List<String> img = ben.getImage();
        // Image entries travel as one JSON array of strings in the images body.
        String imgJson = new Gson().toJson(img);

        RequestBody images = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), imgJson);
        RequestBody objector = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), listJson);
        RequestBody bridge = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), ben.getTitle());
        RequestBody tower = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), ben.getContent());
        // Coordinates are sent as decimal text, so 120.5 becomes "120.5". The same values were
        // also set on the bean above.
        RequestBody cross = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), longitude+"");
        RequestBody galaxy = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), latitude+"");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<MultipartBody.Part> parts = null;
        File[] file = ben.getFile();
        // Each file becomes one part named file, with its name escaped by encodeHeadInfo. With no
        // files, parts stays null and is passed to the model that way.
        if (file != null && file.length!=0){
            for (File file1 : file) {
                builder.addFormDataPart("file", encodeHeadInfo(file1.getName()), RequestBody.create(MediaType.parse("multipart/form-data"), file1)).build();
            }
            parts = builder.build().parts();
        }

        // The call is composed with RxScheduler.obsIoMain and bound to the view through
        // bindAutoDispose. Status 200 reports success with the server message; any other status
        // reports the message as a failure.
        mModel.alertService(bridge, tower, objector, parts, ints, cross, galaxy,id,images)
                .compose(RxScheduler.<BaseBean>obsIoMain())
                .as(mView.<BaseBean>bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus()==200){
                        mView.onPublishSuccess(baseBean.getMsg());
                    }else {
                        mView.onFail(baseBean.getMsg());
                    }
                },throwable -> {
                    mView.onServerError(throwable);
                });

    }

    @Override
    public void preview() {
        // Checks the same skill selection as submit but sends nothing. The bean, with coordinates
        // and skill ids set, goes to ServiceDetailsActivity under the extra "bean". Project lists
        // are not merged and files are not packed here.
        List<Integer> labe = mView.getLabe();
        double longitude = mView.getLongitude();
        double latitude = mView.getLatitude();
        if (labe==null){
            mView.onSkillEmpty();
            return;
        }else if (labe.size()<1){
            mView.onSkillEmpty();
            return;
        }
        int[] ints = new int[labe.size()];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = labe.get(i);
        }
        PublishingServiceBean ben = mView.getPublishServiceBen();
        ben.setLog(longitude);
        ben.setLat(latitude);
        ben.setSkillId(ints);
        Intent intent = new Intent(mActivity,ServiceDetailsActivity.class);
        intent.putExtra("bean",ben);
        mActivity.startActivity(intent);

    }

    @Override
    public void examineStatus() {

    }

    @Override
    public void mySkill() {
        // Loads the user's skill labels; the data reaches the view as the list of skill sorts.
        mModel.mySkill()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(stringBaseBean -> {
                    // A status other than 200 passes the server message to onFail; a thrown error
                    // goes to onServerError.
                    if (stringBaseBean.getStatus()==200){
                        mView.onLabelList(stringBaseBean.getData());
                    }else {
                        mView.onFail(stringBaseBean.getMsg());
                    }
                },throwable -> {
                    mView.onServerError(throwable);
                });
    }

    // Escapes characters outside printable ASCII as \\uXXXX so the file name is safe in a header.
    private static String encodeHeadInfo(String headInfo) {
        StringBuffer stringBuffer = new StringBuffer();
        int len = headInfo.length();
        for (int i = 0; i < len; i++) {
            char c = headInfo.charAt(i);
            if (c > 31 && c < 127) {
                stringBuffer.append(c);
            } else {
                stringBuffer.append(String.format("\\u%04x", (int) c));
            }
        }
        return stringBuffer.toString();
    }

}
