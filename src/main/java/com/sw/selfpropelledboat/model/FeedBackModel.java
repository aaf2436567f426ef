/*
 * Sends user feedback through the shared Retrofit API: a text body, any number of image parts, a
 * feedback type code and the user id.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IFeedbackContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackModel implements IFeedbackContract.IFeedbackModel {
    @Override
    public Observable<BaseBean> feedback(RequestBody content, List<MultipartBody.Part> imgs, int feedbackType, int userId) {
        return RetrofitClient.getInstance().getApi().feedback(content, imgs, feedbackType, userId);
    }

}
