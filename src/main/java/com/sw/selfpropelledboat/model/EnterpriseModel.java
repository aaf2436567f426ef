/*
 * Submits company verification through the shared Retrofit API as a map of text fields plus three
 * file parts: the licence and the two sides of the card.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IEnterpriseContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EnterpriseModel implements IEnterpriseContract.IEnterpriseModel {

    @Override
    public Observable<BaseBean> companyAttestation(Map<String, RequestBody> map, MultipartBody.Part licence, MultipartBody.Part cardFormImg, MultipartBody.Part cardVerseImg) {
        return RetrofitClient.getInstance().getApi().companyAttestation(map, licence, cardFormImg, cardVerseImg);
    }
}
