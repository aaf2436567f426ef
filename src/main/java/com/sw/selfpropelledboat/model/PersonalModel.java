/*
 * Submits personal identity verification as a multipart request. The user id and name are sent as
 * RequestBody text parts and three images as MultipartBody.Part, positionally in the order shown.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IPersonalContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalModel implements IPersonalContract.IPersonalModel {
    @Override
    public Observable<BaseBean> personalAttestation(RequestBody userId, RequestBody username, MultipartBody.Part positiveUrl, MultipartBody.Part SideUrl, MultipartBody.Part identityPhoto) {
        return RetrofitClient.getInstance().getApi().personalAttestation(userId, username, positiveUrl, SideUrl, identityPhoto);
    }
}
