/*
 * Declares the MVP contract for payments. It covers balance payment after a pay-password check,
 * paying an order with or without a coupon, buying a service, redeeming an exchange code and
 * adding time to an order. The model returns Observables: pay yields a PayOrderBean, personal
 * fetches the MineBean profile, and the other requests yield BaseBean.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.bean.PayOrderBean;
import com.sw.selfpropelledboat.event.AddDelayEvent;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IPaymentContract {
    interface IPaymentView extends BaseView {

        void onSuccessPuchase(String msg);

        void onZhiFuBaoSuccess(String result);

        void onFail(String message);

        void onPaySuccess();//确认支付

        void exchangeSuccess(String message);
        void onPaymentSuccess(String message);//余额支付
        void onAddDelaySuccess(String message);//真实时间加时

    }
    interface IPaymentPresenter {
        void verificationPassword(String password);//余额支付

        /**
         * The two onPayMent overloads differ only by couponId, and the model's pay has matching
         * overloads for each.
         */
        void onPayMent(Integer orderId, int buy_type, double price, int type, int couponId);//挑战服务余额购买

        void onPayMent(Integer orderId, int buy_type, double price, int type);//服务余额购买

        void onVerifyPaySuccess();//挑战服务余额购买确定购买。

        void onServiceBuy(int id);//服务点击购买

        void exchange(String ex_code);


        /**
         * This takes the whole AddDelayEvent, so the fields of the time extension come from that
         * event object.
         */
        void onAddDelay(AddDelayEvent event);//真实时间加时
    }
    interface IPaymentModle {
        Observable<BaseBean> unifiedorder(int id);

        Observable<PayOrderBean> pay(Integer orderId, int buy_type, double price, int type, int couponId);

        Observable<PayOrderBean> pay(Integer orderId, int buy_type, double price, int type);

        /**
         * increasePrice sends the pay password together with the order id and the score in one
         * request.
         */
        Observable<BaseBean> increasePrice(int order_id, int score, String  pay_password);

        Observable<MineBean> personal();

        /**
         * buyService takes its id already wrapped as an OkHttp RequestBody, so the caller builds
         * the body before calling.
         */
        Observable<BaseBean> buyService(RequestBody buy_id);

        Observable<BaseBean> exchange(String ex_code);

        Observable<BaseBean> buyer(int freight, int buy_id, String aliPay, String wxPay);

        Observable<BaseBean> verificationPassword(String password);//余额支付
    }
}
