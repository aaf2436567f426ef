/*
 * Defines the model, view and presenter roles for buying a service. The view supplies a price
 * string and a list of PurchaseBean, and the model sends one request body.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.PurchaseBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 服务购买 MVP
 */

public interface IServicePuchaseContract {

    interface ServicePuchaseModel {

        /**
         * The whole purchase goes as a single RequestBody, so the price and service list must be
         * put into it before this call.
         */
        Observable<BaseBean> buyService(RequestBody body);
    }

    interface ServicePuchaseView extends BaseView {

        String getPrice();

        void onPuchaseEmpty();

        List<PurchaseBean> getServiceList();

        void onSuccessPuchase(String msg);

        void onFailure(String failure);
    }

    interface ServicePuchasePresenter {

        void submit();
    }

}
