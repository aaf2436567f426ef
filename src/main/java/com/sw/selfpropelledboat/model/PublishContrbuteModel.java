/*
 * Posts a contribution with image parts, an anonymous flag, a channel body, an order id and a type
 * to insertContribution, returning its Observable.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IPublishContrbuteContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishContrbuteModel implements IPublishContrbuteContract.IPublishContrbuteModel {
    /**
     * img_urls is forwarded as given; it is not checked for null or empty here.
     */
    @Override
    public Observable<BaseBean> insertContribution(List<MultipartBody.Part> img_urls, int anonymous, RequestBody channel, int orderId, int type) {
        return RetrofitClient.getInstance().getApi().insertContribution(img_urls, anonymous, channel, orderId, type);
    }


}
