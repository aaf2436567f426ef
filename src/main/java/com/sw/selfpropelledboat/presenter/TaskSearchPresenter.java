/*
 * Backs the task search screen. It runs paged, filtered searches and lets the user join a task. It
 * also loads the bundled city list used to choose a location. Network calls go through the model
 * on the IO thread, are observed on the main thread and bound to the view's lifecycle, and are
 * routed by response status 200. The city JSON is read from the assets in a separate chain that is
 * not bound to the view.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.contract.ITaskSearchContract;
import com.sw.selfpropelledboat.model.TaskSearchModel;
import com.sw.selfpropelledboat.net.RxScheduler;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class TaskSearchPresenter extends BasePresenter<ITaskSearchContract.ITaskSearchView> implements ITaskSearchContract.ITaskSearchPresenter {
    private TaskSearchModel mModel;
    private Activity mActivity;

    public TaskSearchPresenter(Activity activity){
        this.mActivity = activity;
        mModel = new TaskSearchModel();
    }

    @Override
    public void requestTask(String keyword,int category,String province,String city, String district,String skill,String date,int page,int pageSize,String sort) {
        // Only the first page shows the loading indicator, so loading more pages happens without
        // it.
        if(page == 1)
            mView.onShowLoading();
        mModel.requestTask(keyword,category,province,city,district,skill,date,page,pageSize,sort)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean ->{
                    // Hidden on every server response before the status is checked, so the
                    // indicator also clears when the status is not 200.
                    mView.onHideLoading();
                    if(bean.getStatus() == 200){
                        mView.onTaskSuccess(bean.getData().getList());
                    }else{
                        mView.onFail(bean.getMsg());
                    }
                },error ->{
                    // The error path hides the indicator too, so a failed first-page search does
                    // not leave it showing.
                    mView.onServerError(error);
                    mView.onHideLoading();
                });
    }

    @Override
    public void addToDeal(int taskId) {
        // Status 200 sends the server message to `onDealSuccess`, and anything else goes to
        // `onFail`.
        mModel.addToDeal(taskId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean ->{
                        if(bean.getStatus() == 200){
                            mView.onDealSuccess(bean.getMsg());
                        }else {
                            mView.onFail(bean.getMsg());
                        }
                        },error ->{
                            mView.onServerError(error);
                        });
    }

    @Override
    public void parseCityJson() {
        // Reads the whole asset on an IO thread and emits it as one string. An `IOException` is
        // only printed, so nothing is emitted and the view is not told.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                InputStream inputStream = mActivity.getAssets().open("city.json");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuffer stringBuffer = new StringBuffer();
                String line;

                while ((line = bufferedReader.readLine()) != null)
                {
                    stringBuffer.append(line);
                }
                bufferedReader.close();
                emitter.onNext(stringBuffer.toString());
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
                    public void onNext(String s) {
                        Gson gson = new Gson();
                        // The `TypeToken` keeps the element type so Gson produces `LocationBean`
                        // items. Its null result for empty input is filtered out just below.
                        List<LocationBean> locationList = gson.fromJson(s, new TypeToken<List<LocationBean>>(){}.getType());
                        if (locationList != null){
                            mView.onParseCitySuccess(locationList);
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
}
