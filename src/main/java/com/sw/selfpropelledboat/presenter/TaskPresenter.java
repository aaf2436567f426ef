/*
 * Backs the task list screen. It fetches filtered, paged task lists and lets the user join a task
 * and load skills. It also loads the city list from a bundled JSON asset. Each network call goes
 * through the model, is moved to the IO thread and observed on the main thread, is tied to the
 * view's lifecycle, and reports to the view by whether the response status is 200. The city list
 * comes from the app assets through a separate RxJava chain that is not bound to the view.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.contract.ITaskContract;
import com.sw.selfpropelledboat.model.TaskModel;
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

public class TaskPresenter extends BasePresenter<ITaskContract.ITaskView> implements ITaskContract.ITaskPresenter{
    private TaskModel mModel;
    private Activity mActivity;

    public TaskPresenter(Activity activity){
        this.mActivity = activity;
        mModel = new TaskModel();
    }

    @Override
    public void requestTask(String keyword,int category,String province,String city, String district,String skill, String date, int page, int pageSize, int sort,int age) {
        // The eleven filter and paging values are passed to the model in the same order they
        // arrive. Unlike the search presenter, this method shows no loading indicator. On success
        // only the list inside the response data reaches `onTaskSuccess`.
        mModel.requestTask(keyword,category,province,city,district,skill, date, page, pageSize, sort,age)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean ->{
                    if(bean.getStatus() == 200){
                        mView.onTaskSuccess(bean.getData().getList());
                    }else {
                        mView.onFail(bean.getMsg());
                    }
                },error ->{
                    mView.onServerError(error);
                });
    }

    @Override
    public void addToDeal(int taskId) {
        mModel.addToDeal(taskId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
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
    public void selectSkiil() {
        // The whole response bean, not just its data, is handed to `onSuccessSkiil`.
        mModel.requestSkill()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean ->{
                    if(bean.getStatus() == 200){
                        mView.onSuccessSkiil(bean);
                    }else {
                        mView.onFail(bean.getMsg());
                    }
                },error ->{
                    mView.onServerError(error);
                });
    }

    @Override
    public void parseCityJson() {
        // Reads `city.json` from the assets on an IO thread and emits its full text once. On an
        // `IOException` the stack trace is printed and nothing is emitted, so the view gets no
        // callback at all. The emitter never calls `onComplete` or `onError`.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                InputStream inputStream = mActivity.getAssets().open("city.json");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuffer stringBuffer = new StringBuffer();
                String line;

                while ((line = bufferedReader.readLine()) != null)
                {
                    // `readLine` strips line endings, so the lines are joined without separators.
                    // This is harmless for JSON because newlines there are only whitespace.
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
                        // Parsing happens on the main thread, after `observeOn`.
                        Gson gson = new Gson();
                        // The anonymous `TypeToken` subclass keeps the generic
                        // `List<LocationBean>` type that erasure would otherwise lose, so Gson
                        // builds `LocationBean` objects instead of maps.
                        List<LocationBean> locationList = gson.fromJson(s, new TypeToken<List<LocationBean>>(){}.getType());
                        // Gson returns null for empty input, so an empty asset skips the view
                        // callback.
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
