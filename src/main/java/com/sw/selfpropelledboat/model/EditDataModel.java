/*
 * Uploads profile edits as named form parts plus one image part, and loads a user's home data for
 * the edit form, through the shared Retrofit API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.contract.IEditDataContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditDataModel implements IEditDataContract.IEditDataModel {


    @Override
    public Observable<BaseBean> updateMineData(Map<String, RequestBody> map, MultipartBody.Part imageUrl) {
        return RetrofitClient.getInstance().getApi().editData(map, imageUrl);
    }

    @Override
    public Observable<BaseBean<MyHome>> requestMyHome(String userId) {
        return RetrofitClient.getInstance().getApi().myHome(userId);
    }

}
