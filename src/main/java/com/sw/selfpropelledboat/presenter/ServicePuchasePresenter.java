/*
 * Sends the purchase list held by the view to the model as one JSON request, and reports the
 * result back to the view. submit reads the list and stops with an empty callback when there is
 * nothing to buy. Otherwise it serializes the list with Gson and posts it off the main thread.
 * Status 200 becomes a success callback that carries the returned number as text. Any other status
 * passes on the server message, and a thrown error goes to the view's error handler.
 */
package com.sw.selfpropelledboat.presenter;

import com.google.gson.Gson;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PurchaseBean;
import com.sw.selfpropelledboat.contract.IServicePuchaseContract;
import com.sw.selfpropelledboat.model.ServicePuchaseModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.ServicePurchaseActivity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 服务订单 presenter
 */
public class ServicePuchasePresenter extends BasePresenter<IServicePuchaseContract.ServicePuchaseView>
        implements IServicePuchaseContract.ServicePuchasePresenter {

    private ServicePurchaseActivity mActivity;
    private ServicePuchaseModel mModel;

    public ServicePuchasePresenter(ServicePurchaseActivity activity) {
        mActivity = activity;
        mModel = new ServicePuchaseModel();
    }

    @Override
    public void submit() {
        List<PurchaseBean> list = mView.getServiceList();
        // A null list and an empty list both end here, so a request with an empty JSON array is
        // never sent.
        if (list == null || list.size() == 0) {
            mView.onPuchaseEmpty();
            return;
        }
        String json = new Gson().toJson(list);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mModel.buyService(body)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        // The data is cast to double, so a returned value of 12 reaches the view
                        // as the text "12.0".
                        double data = (double) baseBean.getData();
                        mView.onSuccessPuchase(data + "");
                    } else {
                        mView.onFailure(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }
}
