/*
 * Provides a reusable transformer for compose(). Requests subscribe on the io scheduler and
 * emissions are delivered on the Android main thread, so subscribers may touch views.
 */
package com.sw.selfpropelledboat.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 线程调度
 */
public class RxScheduler {

    /**
     * 在 io 线程请求，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> obsIoMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
