/*
 * Submits a new task as a multipart request, passing text fields as RequestBody, images as a list
 * of parts and the rest as ints. The call is named requestTask here but maps to the API's
 * insertTask.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IPublishTaskSubmitContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublisTaskSubmitModel implements IPublishTaskSubmitContract.IPublishTaskSubmitModel {
    /**
     * All 14 arguments are positional and forwarded in the same order; several are adjacent ints,
     * so a misordered call still compiles.
     */
    @Override
    public Observable<BaseBean> requestTask(RequestBody channel, RequestBody userId, RequestBody orderTitle,
                                            List<MultipartBody.Part> imgs, int orderAmount, int orderType,
                                            int latitude, int longitude, int payChannel, int orderId,
                                            int pushType, int pushUsers, int visible, RequestBody sendAddress) {
        return RetrofitClient.getInstance().getApi().insertTask(channel, userId, orderTitle, imgs, orderAmount, orderType,
                latitude, longitude, payChannel, orderId, pushType, pushUsers, visible, sendAddress);
    }
}
