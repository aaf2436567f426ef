/*
 * Declares the view, model and presenter roles for a paged list of Upcoming items that can be
 * added as free text and deleted by an order id, with the model returning Observables.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.Upcoming;

import io.reactivex.Observable;

import java.util.List;

/**
 * 代办事宜 contract
 */
public interface IUpcomingContract {

    interface IUpcomingView extends BaseView {
        void onDealList(List<Upcoming> message);
        void onFailure(String message);
        void onAddDealSuccess(String s);
        void onDealSuccess();
    }
    interface IUpcomingModel {
        /**
         * Only the list call is typed with its payload, a list of Upcoming wrapped in BaseBean;
         * writeDeal and delDeal return a raw BaseBean.
         */
        Observable<BaseBean<List<Upcoming>>> dealList(int pageNumber);
        Observable<BaseBean> writeDeal(String things);
        Observable<BaseBean> delDeal(int orderId);
    }
    interface IUpcomingPresenter {
        void dealList(int pageNumber);
        void writeDeal(String things);
        void delDeal(int orderId);
    }
}
