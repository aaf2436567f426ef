/*
 * Pages through the creation feed with filter and sort codes and sends likes, both through the
 * shared Retrofit API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.CreationBean;
import com.sw.selfpropelledboat.contract.ICreationContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class CreationModel implements ICreationContract.ICreationModle {

    @Override
    public Observable<CreationBean> requestCreation(int sellType, int status,  int sortField,int skill, int pageSize, int index) {
        return RetrofitClient.getInstance().getApi().comfortableCreation(sellType, status, sortField,skill, pageSize, index);
    }

    @Override
    public Observable<BaseBean> requestLike(int type, int targetId, int userId) {
        return RetrofitClient.getInstance().getApi().like(type, targetId, userId);
    }
}
