/*
 * Publishes a new service and supports its final step with the user's skill list and an
 * examineStatus check. Each call is forwarded to the shared API, and its Observable is returned
 * unchanged.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IPublishServiceContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class publishServiceModel implements IPublishServiceContract.IPublishServiceFinalStepModel {
    @Override
    public Observable<BaseBean> insertService(RequestBody title, RequestBody briefIntro, RequestBody price,
                                              List<MultipartBody.Part> servicePictures, int[] skillValueArrays, RequestBody provinceName,
                                              RequestBody cityName) {
        // The parameters go through in the caller's order. Unlike UpdateServiceModel.alertService,
        // this call sends province and city names instead of the start time, period, publish type
        // and details.
        return RetrofitClient.getInstance().getApi().insertService(title,
                briefIntro, price, servicePictures, skillValueArrays,
                provinceName, cityName);
    }

    @Override
    public Observable<BaseBean<List<LabelBean.SkillSortListBean>>> mySkill() {
        return RetrofitClient.getInstance().getApi().mySkill();
    }

    @Override
    public Observable<BaseBean> examineStatus() {
        return RetrofitClient.getInstance().getApi().examineStatus();
    }
}
