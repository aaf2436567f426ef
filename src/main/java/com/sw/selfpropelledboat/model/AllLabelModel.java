/*
 * Reaches the skill-label endpoints through the shared Retrofit API: it fetches the full label
 * list, saves the chosen skill ids, and publishes a creation made of image parts, text fields and
 * skill ids.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.contract.IAllLabelContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AllLabelModel implements IAllLabelContract.IAllLabelModel {

    @Override
    public Observable<BaseBean<List<LabelBean>>> skillList() {
        return RetrofitClient.getInstance().getApi().skillList();
    }

    @Override
    public Observable<BaseBean> addSkill(int[] skillIds) {
        return RetrofitClient.getInstance().getApi().addSkill(skillIds);
    }

    @Override
    public Observable<BaseBean> publishCreation(List<MultipartBody.Part> imgs, RequestBody title, RequestBody remark, int[] skillIds) {
        return RetrofitClient.getInstance().getApi().publishCreation(imgs, title, remark,skillIds);
    }

}
