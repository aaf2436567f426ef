/*
 * Submits self-employed verification through the shared Retrofit API as a map of text fields plus
 * a list of image parts.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IIndivdualContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IndivdualModel implements IIndivdualContract.IIndivdualModel {
    @Override
    public Observable<BaseBean> selfEmployedAttestation(Map<String, RequestBody> map, List<MultipartBody.Part> imgs) {
        return RetrofitClient.getInstance().getApi().selfEmployedAttestation(map, imgs);
    }

}
