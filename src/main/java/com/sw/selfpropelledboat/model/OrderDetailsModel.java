/*
 * Backs an order details screen with buyer and seller actions, loading the order, posting an order
 * comment and verifying the pay password. Each method forwards its arguments unchanged and returns
 * the API's Observable, so the caller sequences them, for example verifying the password before an
 * action.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.OrderDetailsBean;
import com.sw.selfpropelledboat.contract.OrderDetailsContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class OrderDetailsModel implements OrderDetailsContract.IOrderDetailsModel {
    /**
     * Same buyer call as PaymentModel.buyer. The two logistics strings are passed in the order
     * number then code.
     */
    @Override
    public Observable<BaseBean> buyer(int action, int orderId, String logisticsCompanyNumber, String logisticsCompanyCode) {
        return RetrofitClient.getInstance().getApi().buyer(action, orderId, logisticsCompanyNumber, logisticsCompanyCode);
    }

    @Override
    public Observable<BaseBean> seller(int action, int orderId) {
        return RetrofitClient.getInstance().getApi().seller(action, orderId);
    }

    @Override
    public Observable<OrderDetailsBean> getOrderDetail(int orderId) {
        return RetrofitClient.getInstance().getApi().getOrderDetail(orderId);
    }

    /**
     * The argument types (int, String, int, String, int) differ from those of
     * ManusciptDetailsModel.insertComment, and here orderId is sent as a String.
     */
    @Override
    public Observable<BaseBean> insertComment(int id, String importance, int star, String orderId, int type) {
        return RetrofitClient.getInstance().getApi().insertComment(id, importance, star, orderId, type);
    }

    @Override
    public Observable<BaseBean> verificationPassword(String payPassword) {
        return RetrofitClient.getInstance().getApi().verificationPassword(payPassword);
    }
}
