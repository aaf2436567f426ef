/*
 * Runs the service search through the model and loads a region list from a bundled JSON asset,
 * handing both results to the view. searchService runs its request on an IO thread and delivers
 * the result on the main thread. That request is tied to the view's lifecycle through
 * bindAutoDispose, and every response hides the loading indicator. parseCityJson reads city.json
 * from the activity's assets on an IO thread. On the main thread, Gson then turns the text into a
 * list of LocationBean, which is passed to the view.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.contract.IServiceSearchContract;
import com.sw.selfpropelledboat.model.ServiceSearchModel;
import com.sw.selfpropelledboat.net.RxScheduler;

import io.reactivex.Observable;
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

public class ServiceSearchPresenter extends BasePresenter<IServiceSearchContract.IServiceSearchView>
        implements IServiceSearchContract.IServiceSearchPresenter {

    private ServiceSearchModel mModel = new ServiceSearchModel();
    private Activity mActivity;

    public ServiceSearchPresenter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void searchService(int pageNum, String name, String province, String city, String county, String latitude,
                              String longitude, int loadType, String orderBy) {
        // Only load type 1 shows the indicator. Other values still send the request, and they
        // still call onHideLoading when it returns or fails.
        if (loadType == 1) {
            mView.onShowLoading();
        }
        mModel.searchService(pageNum, name, province, city, county, latitude, longitude, loadType, orderBy)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    // The indicator is hidden before the status check, so the success and failure
                    // branches both leave it closed.
                    mView.onHideLoading();
                    if (baseBean.getStatus() == 200) {
                        mView.onServiceSuccess(baseBean.getData());
                    } else {
                        mView.onFail(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                    mView.onHideLoading();
                });
    }

    @Override
    public void parseCityJson() {
        Observable<String> observable = Observable.create(emitter -> {
            // 获取城市地址国家json
            try {
                // 从assets 目录下读取city.json文件
                InputStream inputStream = mActivity.getAssets().open("city.json");
                // 读取
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                String line;
                // readLine strips line endings, so the lines are joined with nothing between them.
                // This does not change the JSON, because line breaks there are only whitespace
                // between tokens.
                StringBuffer result = new StringBuffer();
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                reader.close();
                // The whole file is emitted as one string. On an IOException nothing is emitted
                // and the stack trace is printed, so the view gets no callback.
                emitter.onNext(result.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String parName) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // LocationBean items instead of generic maps.
                        List<LocationBean> list = gson.fromJson(parName, new TypeToken<List<LocationBean>>() {
                        }.getType());
                        // Gson returns null for empty input. In that case the view is not called.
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
}
