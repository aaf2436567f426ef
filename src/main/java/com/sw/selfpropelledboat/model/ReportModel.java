/*
 * Forwards a report submission from the report contract to the shared API client and returns the
 * response Observable unchanged. No threading or error handling is applied here, so the caller
 * subscribes and handles failure.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.contract.IReportContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportModel implements IReportContract.ReportModel {
    @Override
    public Observable<BaseBean> report(int type,RequestBody content, List<MultipartBody.Part> images, RequestBody reason, Integer type1, Integer targetId) {
        return RetrofitClient.getInstance().getApi().report(type,content,images,reason,type1,targetId);
    }
}
