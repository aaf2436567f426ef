/*
 * Backs a payment flow with pay password checks, the personal balance data, buying a service,
 * raising an order's price, exchange, creating payment orders and the buyer's shipping action. All
 * of these forward to the API, but exchange first converts its string argument.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.bean.PayOrderBean;
import com.sw.selfpropelledboat.contract.IPaymentContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class PaymentModel implements IPaymentContract.IPaymentModle {
    @Override
    public Observable<BaseBean> verificationPassword(String payPassword) {
        return RetrofitClient.getInstance().getApi().verificationPassword(payPassword);
    }

    @Override
    public Observable<MineBean> personal() {
        return RetrofitClient.getInstance().getApi().personal();
    }

    @Override
    public Observable<BaseBean> buyService(RequestBody body) {
        return RetrofitClient.getInstance().getApi().buyService(body);
    }

    @Override
    public Observable<BaseBean> increasePrice(int orderId, int moneyIncrease, String payPassword) {
        return RetrofitClient.getInstance().getApi().increasePrice(orderId, moneyIncrease, payPassword);
    }

    /**
     * The number in crex is multiplied by 10 and then truncated toward zero by intValue. For
     * example, "12.34" gives 123.4 and sends 123, and "-1.25" gives -12 rather than -13. A
     * non-numeric string throws NumberFormatException and null throws NullPointerException, both
     * before any Observable exists. "NaN" sends 0, and results above Integer.MAX_VALUE are clamped
     * to it.
     */
    @Override
    public Observable<BaseBean> exchange(String crex) {
        Double cash = Double.valueOf(crex)*10;
        return RetrofitClient.getInstance().getApi().exchange(cash.intValue());
    }

    @Override
    public Observable<PayOrderBean> pay(Integer orderId, int orderChannel, double totalAmount, int orderType) {
        return RetrofitClient.getInstance().getApi().pay(orderId, orderChannel, totalAmount, orderType);
    }

    /**
     * Same as the four-argument pay but adds subChannel. orderId is a boxed Integer and is passed
     * on unchanged, null included.
     */
    @Override
    public Observable<PayOrderBean> pay(Integer orderId, int orderChannel, double totalAmount, int orderType,int subChannel) {
        return RetrofitClient.getInstance().getApi().pay(orderId, orderChannel, totalAmount, orderType, subChannel);
    }

    @Override
    public Observable<BaseBean> unifiedorder(int id) {
        return RetrofitClient.getInstance().getApi().unifiedorder(id);
    }

    /**
     * 买家寄出
     */
    @Override
    public Observable<BaseBean> buyer(int action, int orderId, String logisticsCompanyNumber, String logisticsCompanyCode) {
        return RetrofitClient.getInstance().getApi().buyer(action, orderId, logisticsCompanyNumber, logisticsCompanyCode);
    }
}
