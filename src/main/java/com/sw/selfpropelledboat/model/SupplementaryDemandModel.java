/*
 * Uploads extra requirement material for an existing item by forwarding files and text to the
 * shared API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.ISupplementaryDemandContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SupplementaryDemandModel implements ISupplementaryDemandContract.ISupplementaryModel {
    @Override
    public Observable<BaseBean> replenishNeeds(List<MultipartBody.Part> partList, RequestBody reqFile, int id) {
        // The API takes the body and the id first and the file parts last, the reverse of this
        // method's parameter order.
        return RetrofitClient.getInstance().getApi().replenishNeeds(reqFile,id,partList);
    }
}
