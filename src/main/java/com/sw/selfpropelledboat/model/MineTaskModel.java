/*
 * Backs a task list with paged loading, plus delete, cancel and check by id and pay password
 * verification. Each call passes its arguments straight to the matching API method and returns its
 * Observable.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.MineTaskBean;
import com.sw.selfpropelledboat.contract.IMineTaskContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class MineTaskModel implements IMineTaskContract.IMineTaskModel {
    /**
     * Maps to mineTask; all five ints are positional, so swapping status, taskType or tabFlag
     * compiles but sends wrong values.
     */
    @Override
    public Observable<MineTaskBean> requestTask(int page, int num, int status, int taskType, int tabFlag) {
        return RetrofitClient.getInstance().getApi().mineTask(page, num, status, taskType, tabFlag);
    }

    @Override
    public Observable<BaseBean> delTask(int id) {
        return RetrofitClient.getInstance().getApi().delTask(id);
    }

    @Override
    public Observable<BaseBean> verificationPassword(String payPassword) {
        return RetrofitClient.getInstance().getApi().verificationPassword(payPassword);
    }

    @Override
    public Observable<BaseBean> cancelTask(int id) {
        return RetrofitClient.getInstance().getApi().cancelTask(id);
    }

    @Override
    public Observable<BaseBean> checkTask(int id) {
        return RetrofitClient.getInstance().getApi().checkTask(id);
    }
}
