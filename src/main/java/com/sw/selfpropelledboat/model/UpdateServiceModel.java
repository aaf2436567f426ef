/*
 * Submits an edited service and loads the user's own skill list, passing everything to the shared
 * API and returning its Observables unchanged.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IUpdateServiceContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateServiceModel implements IUpdateServiceContract.IUpdateServiceFinalStepModel {
    @Override
    public Observable<BaseBean> alertService(RequestBody name, RequestBody briefIntro, RequestBody price,
                                             List<MultipartBody.Part> coverlet, int[] skillValueArr, RequestBody startTime,
                                             RequestBody period, int publishType, RequestBody details) {
        // All nine arguments go through in the caller's order. Text fields arrive as prebuilt
        // RequestBody parts, images as MultipartBody parts and skills as a raw int array, with no
        // conversion here.
        return RetrofitClient.getInstance().getApi().alertService(name,briefIntro,price,coverlet,skillValueArr,startTime,period,publishType,details);
    }

    @Override
    public Observable<BaseBean<List<LabelBean.SkillSortListBean>>> mySkill() {
        // This is the same mySkill call that publishServiceModel makes.
        return RetrofitClient.getInstance().getApi().mySkill();
    }
}
