/*
 * Runs keyword task searches and the addToDeal action by delegating to the shared API and
 * returning its Observables untouched.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.TaskBean;
import com.sw.selfpropelledboat.contract.ITaskSearchContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class TaskSearchModel implements ITaskSearchContract.ITaskSearchModle {
    @Override
    public Observable<TaskBean> requestTask(String key, int currentPage, String labels,
                                            String sort, String thinkbotSort, String minPrice,
                                            String maxPrice, int completed, int taskLabel, String province) {
        // This resolves to the ten-argument comfortableTask overload, with minPrice and maxPrice
        // as strings, not TaskModel's eleven-argument one. The arguments keep the caller's order.
        return RetrofitClient.getInstance().getApi().comfortableTask(key, currentPage, labels,
                sort, thinkbotSort, minPrice, maxPrice, completed, taskLabel, province);
    }

    @Override
    public Observable<BaseBean> addToDeal(int targetId) {
        return RetrofitClient.getInstance().getApi().addToDeal(targetId);
    }
}
