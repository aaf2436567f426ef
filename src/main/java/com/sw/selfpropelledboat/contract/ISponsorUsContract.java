/*
 * Defines the model, view and presenter roles for the sponsor page. The view supplies the money
 * text and has one callback for each rejected amount or missing payment choice. The model creates
 * a payment order and records support.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.PayOrderBean;

import io.reactivex.Observable;

/**
 * 赞助我们页面
 */

public interface ISponsorUsContract {

    interface ISponsorUsModel {

        /**
         * orderNoType is a boxed Integer, so it can be null, while payMoney is a double.
         */
        Observable<PayOrderBean> pay(Integer orderNoType, int payType, double payMoney, int id);

        Observable<BaseBean> support(String amount);
    }

    interface ISponsorUsView extends BaseView {

        String getPayMoney();

        void onMoneyEmpty();

        void onMoneyLessThousand();

        /**
         * Has no parameters; it only signals the view to show payment.
         */
        void onShowPay();

        void onZhiFuBaoSuccess(String orderInfo);

        void onPaySuccess(String msg);

        void onFailure(String msg);

        void onMoneyGreaterOne();

        void onPaymentEmpty();
    }

    interface ISponsorUsPresenter {

        void onPayMent(Integer orderNoType, int payType, double payMoney, int id);

        /**
         * Takes three separate booleans, one per payment choice, rather than a single selected
         * value.
         */
        void getOrderString(boolean isAlipay, boolean isWechat, boolean isCard);
    }

}
