/*
 * Routes order-list paging and order actions for buyers and sellers, plus password verification,
 * to the shared Retrofit API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.AllOrderBean;
import com.sw.selfpropelledboat.contract.IAllOrderContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class AllOrderModel implements IAllOrderContract.IAllOrderModle {
    @Override
    public Observable<AllOrderBean> requestAllOrder(int status, int pageSize, int orderType, int index) {
        return RetrofitClient.getInstance().getApi().mineOrder(status, pageSize,  orderType, index);
    }

    @Override
    public Observable<BaseBean> buyer(int order, int reason, String remark, String other) {
        return RetrofitClient.getInstance().getApi().buyer(order, reason,remark,other);
    }

    /**
     * The seller endpoint takes only the order and a type code.
     */
    @Override
    public Observable<BaseBean> seller(int order, int type) {
        return RetrofitClient.getInstance().getApi().seller(order, type);
    }

    @Override
    public Observable<BaseBean> verificationPassword(String password) {
        return RetrofitClient.getInstance().getApi().verificationPassword(password);
    }
}
