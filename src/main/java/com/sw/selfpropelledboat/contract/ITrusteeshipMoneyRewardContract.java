/*
 * Declares the view, presenter and model roles for paying to hold a task reward in trust. The
 * model returns RxJava Observables, while presenter methods return nothing, so each outcome has
 * its own view callback.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.PayOrderBean;

import io.reactivex.Observable;

/**
 * 托管金额contract
 */
public interface ITrusteeshipMoneyRewardContract {

    interface ITrusteeshipMoneyRewardView extends BaseView{
        void onMoneySuccess(String s);
        void onZhiFuBaoSuccess(String s);
        void onFailure(String message);
        void onTaskPrice(double s);
    }
    interface ITrusteeshipMoneyRewardPresenter{
        void onPayMent(Integer order_id, int pay_type, double order_money, int type);
        void taskRewardTrusteeship(int orderId);
        void taskPrice(int taskId);
    }
    interface ITrusteeshipMoneyRewardModel{
        /**
         * Only pay is typed with a payload, PayOrderBean; the other two calls return a raw
         * BaseBean with no type argument.
         */
        Observable<PayOrderBean> pay(Integer order_id, int pay_type, double order_money, int type);
        Observable<BaseBean> taskRewardTrusteeship(int orderId);
        Observable<BaseBean> taskPrice(int taskId);
    }
}
