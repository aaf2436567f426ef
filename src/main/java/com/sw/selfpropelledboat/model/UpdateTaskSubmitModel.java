/*
 * Sends an updated task to the server by passing its sixteen fields straight to the shared API's
 * updateTask call, with text as RequestBody parts and pictures as multipart parts.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IUpdateTaskSubmitContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateTaskSubmitModel implements IUpdateTaskSubmitContract.IUpdateTaskSubmitModel {
    @Override
    public Observable<BaseBean> updateTask(RequestBody title, RequestBody taskMoney, RequestBody phone,
                                           List<MultipartBody.Part> picturesList, int incomeDistributionWay,
                                           double reward, int distributionSeamanNum, int fundsLevel, int artisanNum,
                                           int craftsmanNum, int requiredDocument, int distributeLevel, int memberOnlyFlag,
                                           RequestBody modelName, int isSettlement, RequestBody modelDetailsId) {
        // The arguments keep the caller's order exactly. Many of them are adjacent ints, so a
        // reordered parameter list would still compile but send values into the wrong slots;
        // change the interface, this call and the API together.
        return RetrofitClient.getInstance().getApi().updateTask(title,taskMoney,phone,picturesList,incomeDistributionWay,reward,distributionSeamanNum,fundsLevel,artisanNum,craftsmanNum,
                requiredDocument,distributeLevel,memberOnlyFlag,modelName,isSettlement,modelDetailsId);
    }
}
