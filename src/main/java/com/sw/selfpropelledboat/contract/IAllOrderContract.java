/*
 * Declares the contract for an order list that also confirms or declines individual orders. The
 * presenter pages orders and handles a yes or no action on one list item together with the Android
 * View that was tapped. The model fetches pages, checks a password and sends buyer or seller
 * requests.
 */
package com.sw.selfpropelledboat.contract;

import android.view.View;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.AllOrderBean;

import io.reactivex.Observable;

public interface IAllOrderContract {
    interface IAllOrderPresenter {
        /**
         * Page, type, status and page size go through unchanged to the model's requestAllOrder
         * with the same order of arguments.
         */
        void requestAllOrder(int page, int type, int status, int pageSize);

        /**
         * Takes a password alongside the order item, matching the model's verificationPassword
         * call, which returns a BaseBean before any buyer request.
         */
        void onYesSubmit(String password, AllOrderBean.DataBean.ListBean bean, View view);

        /**
         * Receives addressId as a String, yet the model's seller method takes an int addressId and
         * buyer takes a String one, so the value's type depends on which request it feeds.
         */
        void onNoSubmit(String addressId, AllOrderBean.DataBean.ListBean bean, View view);
    }

    interface IAllOrderView extends BaseView {
        void onOrderSuccess(AllOrderBean.DataBean data);

        void onFail(String message);

        void buyerSuccess(String result);

        void sellerSuccess(String result1);
    }


    interface IAllOrderModle {
        Observable<AllOrderBean> requestAllOrder(int page, int type, int status, int pageSize);

        Observable<BaseBean> verificationPassword(String password);

        /**
         * Price is an int here, so any fractional amount on the order item cannot pass through
         * this parameter unchanged.
         */
        Observable<BaseBean> buyer(int id, int price, String addressId, String orderNo);

        Observable<BaseBean> seller(int addressId, int page);

    }
}
