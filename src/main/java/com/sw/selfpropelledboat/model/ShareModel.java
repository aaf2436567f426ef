/*
 * Fetches the detail data behind each kind of shareable item (a service, a user's home, a creation
 * or a task) and records a share, all through the shared API client. Each method returns the API's
 * Observable unchanged, so the caller handles threads and errors. The methods hold no state and
 * can run in any order.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CreativeDetailsBean;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.contract.IShareContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class ShareModel implements IShareContract.IShareModle {
    @Override
    public Observable<ServiceDetailsBean> serviceDetails(String id) {
        return RetrofitClient.getInstance().getApi().serviceDetails(id);
    }

    @Override
    public Observable<MineHomeBean> mineMessage(String uid) {
        return RetrofitClient.getInstance().getApi().mineMessage(uid);
    }

    @Override
    public Observable<CreativeDetailsBean> creationDetails(String id) {
        return RetrofitClient.getInstance().getApi().comfortableCreationDetails(id);
    }

    @Override
    public Observable<TaskDetailsBean> taskDetails(String id) {
        // This is the same TaskDetails call that TaskDetailsModel and UpdateTaskFinalModel use, so
        // a change to that API affects all three.
        return RetrofitClient.getInstance().getApi().TaskDetails(id);
    }

    @Override
    public Observable<BaseBean> share(int type, int targetId, String plat) {
        return RetrofitClient.getInstance().getApi().share(type, targetId, plat);
    }
}
