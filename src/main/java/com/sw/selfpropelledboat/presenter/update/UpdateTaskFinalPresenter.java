/*
 * Drives the last edit screen of a task. It picks images, loads the city list from assets, looks
 * up the city for the view's coordinates and loads the existing task. onNext gathers the view's
 * fields into a PublisTaskBean and starts UpdateTaskSubmitActivity with it under "task" and the
 * loaded details under "data". Model calls are composed with RxScheduler and bound to the view
 * through bindAutoDispose. parseCityJson uses its own Schedulers.io to main-thread chain without
 * that binding.
 */
package com.sw.selfpropelledboat.presenter.update;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.AddressBean;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.PicListBean;
import com.sw.selfpropelledboat.bean.PublisTaskBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.contract.IUpdateTaskFinalContract;
import com.sw.selfpropelledboat.model.UpdateTaskFinalModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateTaskSubmitActivity;
import com.sw.selfpropelledboat.utils.GlideEngine;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateTaskFinalPresenter extends BasePresenter<IUpdateTaskFinalContract.IUpdateTaskFinalView> implements IUpdateTaskFinalContract.IUpdateTaskFinalPresenter {

    private Activity mActivity;
    private UpdateTaskFinalModel mModel;
    /**
     * Holds the last raw address data string received by getCity, and is set only there.
     */
    String s;
    public UpdateTaskFinalPresenter(Activity activity) {
        this.mActivity = activity;
        mModel = new UpdateTaskFinalModel();
    }

    @Override
    public void selectPhoto(int maxSelectNum) {
        // Uses the same picker setup as the service step: 1 to maxSelectNum images with the camera
        // allowed, returned with request code 188.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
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
    public void parseCityJson() {

        // Reads assets/city.json on an io thread and parses it on the main thread. The file's
        // lines are joined without line breaks, which leaves the JSON meaning unchanged.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    //获取assets资源管理器
                    AssetManager assetManager = mActivity.getAssets();
                    InputStream inputStream = assetManager.open("city.json");
                    BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                    StringBuffer sb = new StringBuffer();
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    //关闭资源
                    br.close();

                    // Emits the whole file once. On an IOException the error is only printed,
                    // nothing is emitted and the view gets no callback.
                    emitter.onNext(sb.toString());

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {

                        // The TypeToken lets Gson build a List of LocationBean rather than raw
                        // maps. A null result, such as from an empty file, skips the view
                        // callback.
                        Type listType = new TypeToken<List<LocationBean>>() {
                        }.getType();
                        List<LocationBean> list = new Gson().fromJson(json, listType);
                        if (list != null)
                            mView.onParseCitySuccess(list);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void onNext() {

        // All fields are read up front. Only content and then title are validated, and pictures
        // may be absent.
        String content = mView.getTaskContent();
        int isLocal = mView.getTaskIsLocal();
        String location = mView.getTaskLocation();
        List<PicListBean> pic = mView.getTaskPic();
        String title = mView.getTaskTitle();
        int skiilId = mView.getTaskSkiilId();
        int model = mView.getTaskModel();
        String sort = mView.getSort();
        String item = mView.getItem();

        List<String> list = new ArrayList<>();



        TaskDetailsBean.DataBean data = mView.getData();
        if (TextUtils.isEmpty(content)){
            mView.onTaskContentEmpty();
            return;
        }
        if (TextUtils.isEmpty(title)){
            mView.onTaskTitleEmpty();
            return;
        }
        File[] file = null;
        if (pic!=null&&pic.size()>0){
            List<File> files = new ArrayList<>();
            for (PicListBean picListBean : pic) {
                // Type 0 entries are local paths sent as files, and any other type keeps its
                // string in the image list. With no pictures, file stays null.
                if (picListBean.getType()==0){
                    File file1 = new File(picListBean.getPic());
                    files.add(file1);
                }else {
                    list.add(picListBean.getPic());
                }
            }
            file = files.toArray(new File[]{});
        }
        // Location, isLocal, model, skill id, sort and item names go into the bean exactly as the
        // view returned them, without checks.
        PublisTaskBean ben = new PublisTaskBean();
         ben.setSortName(sort);
        ben.setItemName(item);
        ben.setImage(list);
        ben.setContent(content);
        ben.setLocation(location);
        ben.setIsLocal(isLocal);
        ben.setFile(file);
        ben.setTitle(title);
        ben.setModel(model);
        ben.setSkillId(skiilId);
        Intent intent = new Intent(mActivity,UpdateTaskSubmitActivity.class);
        intent.putExtra("task",ben);
        intent.putExtra("data",data);
        mActivity.startActivity(intent);



    }

    @Override
    public void getCity() {

        String lat = mView.getLat();
        String log = mView.getLog();

        // Longitude is passed before latitude.
        mModel.address(log, lat)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus()==200){

                        s = (String) baseBean.getData();
                        // The data must be a JSON object string. Anything else throws
                        // JSONException, which is logged and reported to the view as an error.
                        try {
                            // Parsing into a JSONObject and back confirms the text is an object
                            // before Gson reads it. The local s declared next shadows the field,
                            // which keeps the raw string.
                            JSONObject jsonObject = new JSONObject(s);
                            String s = jsonObject.toString();
                            Gson gson = new Gson();
                            AddressBean bean = gson.fromJson(s, AddressBean.class);
                            // The city is read through result, then addressComponent, then city in
                            // the parsed response.
                            String city = bean.getResult().getAddressComponent().getCity();
                            mView.onTaskCity(city);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mView.onServerError(e);
                        }


                    }else {
                        // A status other than 200 passes the server message to fail.
                        mView.fail(baseBean.getMsg());
                    }
                },throwable -> {
                    mView.onServerError(throwable);
                });

    }

    @Override
    public void taskDetails(String id) {
        mModel.taskDetails(id)
                .compose(RxScheduler.<BaseBean<TaskDetailsBean.DataBean>>obsIoMain())
                .as(mView.<BaseBean<TaskDetailsBean.DataBean>>bindAutoDispose())
                .subscribe(dataBeanBaseBean -> {
                    // Status 200 sends the task data to the view, and other statuses send the
                    // message to onFailure.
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
