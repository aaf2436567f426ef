/*
 * Runs the final step of task publishing for the view. It opens a multi-image picker, loads a city
 * list from a bundled asset, and looks up the current city from coordinates the view supplies. On
 * the next action it validates the form and forwards it to the submit screen. Each method reads
 * its input from mView and reports back through mView callbacks. getCity also leaves its raw reply
 * in the shared address field.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.AddressBean;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.bean.PublisTaskBean;
import com.sw.selfpropelledboat.contract.IPublishTaskFinalContract;
import com.sw.selfpropelledboat.model.PublisTaskFinalModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.PublishTaskSubmitActivity;
import com.sw.selfpropelledboat.utils.GlideEngine;

import io.reactivex.Observable;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishTaskFinalPresenter extends BasePresenter<IPublishTaskFinalContract.IPublishTaskFinalView>
        implements IPublishTaskFinalContract.IPublishTaskFinalPresenter {
    /**
     * Serves as the picker's host and as the Context for assets and for starting the next screen,
     * so it must be a live Activity whenever these methods run.
     */
    private Activity mActivity;
    private PublisTaskFinalModel mModel;

    public PublishTaskFinalPresenter(Activity activity) {
        mActivity = activity;
        mModel = new PublisTaskFinalModel();
    }

    /**
     * Picks images only, one to maxSelectNum of them, with a camera button and compression.
     * Results come back to the host's onActivityResult under request code 188, which that handler
     * must match.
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
                .loadImageEngine(new GlideEngine())
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .compress(true)// 是否压缩 true or false
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 读取本地json文件并解析
     */
    @Override
    public void parseCityJson() {
        // Reads assets/city.json on an I/O thread, joining lines without separators, which does
        // not change the JSON. It emits the whole text once, and parsing happens on the main
        // thread. If an IOException occurs, the view receives no callback.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                InputStream inputStream = mActivity.getAssets().open("city.json");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,
                        StandardCharsets.UTF_8));
                String line;
                StringBuffer json = new StringBuffer();
                while ((line = bufferedReader.readLine()) != null) {
                    json.append(line);
                }
                bufferedReader.close();
                emitter.onNext(json.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String json) {
                        // The TypeToken supplies the generic List<LocationBean> type, which Gson
                        // cannot get from a plain class literal. A null result, as Gson gives for
                        // empty input, is dropped, so the view only ever receives a parsed list.
                        List<LocationBean> list = new Gson().fromJson(json,
                                new TypeToken<List<LocationBean>>() {
                                }.getType());
                        if (list != null) {
                            mView.onParseCitySuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Holds the raw JSON string of the last status-200 getCity reply. It is package-visible and
     * overwritten on each such reply.
     */
    String address;

    @Override
    public void onNext() {
        // All fields are read before validation. Only content and title are checked, content
        // first, so with both empty the view hears only onTaskContentEmpty.
        String taskContent = mView.getTaskContent();
        int taskIsLocal = mView.getTaskIsLocal();
        String taskLocation = mView.getTaskLocation();
        List<String> taskPic = mView.getTaskPic();
        String taskTitle = mView.getTaskTitle();
        int taskSkiilId = mView.getTaskSkiilId();
        int taskModel = mView.getTaskModel();
        String sort = mView.getSort();
        String item = mView.getItem();
        if (TextUtils.isEmpty(taskContent)) {
            mView.onTaskContentEmpty();
            return;
        }

        if (TextUtils.isEmpty(taskTitle)) {
            mView.onTaskTitleEmpty();
            return;
        }

        // Stays null when no pictures were chosen. Otherwise each stored path becomes a File in
        // the same order, so two paths give a two-element array. The same paths also go into the
        // bean through setImage.
        File[] files = null;
        if (taskPic != null && taskPic.size() > 0) {
            List<File> list = new ArrayList<>();
            for (String f : taskPic) {
                File file = new File(f);
                list.add(file);
            }
            files = list.toArray(new File[0]);
        }

        PublisTaskBean bean = new PublisTaskBean();
        bean.setSortName(sort);
        bean.setItemName(item);
        bean.setImage(taskPic);
        bean.setContent(taskContent);
        bean.setLocation(taskLocation);
        bean.setIsLocal(taskIsLocal);
        bean.setFile(files);
        bean.setTitle(taskTitle);
        bean.setModel(taskModel);
        bean.setSkillId(taskSkiilId);
        // The bean travels under the extra key "task", so the receiving screen must read that same
        // key.
        Intent intent = new Intent(mActivity, PublishTaskSubmitActivity.class);
        intent.putExtra("task", bean);
        mActivity.startActivity(intent);

    }

    @Override
    public void getCity() {
        // Passes log before lat to the model. On status 200 the data is taken as a JSON string and
        // checked by JSONObject; a malformed string goes to onServerError. Gson then maps the
        // re-serialized string to AddressBean, and the view gets result.addressComponent.city.
        // Other statuses go to fail with the server message, and transport errors go to
        // onServerError.
        String lat = mView.getLat();
        String log = mView.getLog();
        mModel.address(log, lat)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(listBaseBean -> {
                    if (listBaseBean.getStatus() == 200) {
                        address = (String) listBaseBean.getData();
                        try {
                            JSONObject jsonObject = new JSONObject(address);
                            String s = jsonObject.toString();
                            Gson gson = new Gson();
                            AddressBean addressBean = gson.fromJson(s, AddressBean.class);
                            String city = addressBean.getResult().getAddressComponent().getCity();
                            mView.onTaskCity(city);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mView.onServerError(e);
                        }

                    } else {
                        mView.fail(listBaseBean.getMsg());
                    }

                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

}
