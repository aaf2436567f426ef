/*
 * Declares the order details screen. The model returns Observables that fetch an OrderDetailsBean
 * by id, send buyer and seller status changes, send a comment with grade and anonymity, and check
 * a pay password. The view shows details and the buyer, seller and comment outcomes, and supplies
 * comment content, grade, anonymity and two button labels.
 */
package com.sw.selfpropelledboat.contract;

import android.app.Activity;
import android.view.View;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.OrderDetailsBean;

import io.reactivex.Observable;

public interface OrderDetailsContract {
    interface IOrderDetailsView extends BaseView {
        void onFailure(String message);
        OrderDetailsBean.DataBean getListBean();
        void buyerSuccess(String message);
        void sellerSuccess(String message);
        void onLunSuccess(String s);
        void onDetails(OrderDetailsBean.DataBean s);
        void onPinLun();
        String getBtnYes();
        String getBtnNo();
        String getContent();
        int getGrade();
        int getAnonymous();

    }

    interface IOrderDetailsPrestener {
        void getOrderDetail(int id);
        void submit();
        void onFanKui(Activity activity, int status);
        void onNoSubmit(View v);
        void onYesSubmit(View v);

    }

    interface IOrderDetailsModel {
        Observable<OrderDetailsBean> getOrderDetail(int id);
        /**
         * Only the buyer call takes a pay_password argument, while seller needs just the order id
         * and status.
         */
        Observable<BaseBean> buyer(int order_id, int status, String evaluate, String pay_password);
        Observable<BaseBean> seller(int order_id, int status);
        Observable<BaseBean> insertComment(int order_id, String content, int isAnonymous, String backup, int grade);
        Observable<BaseBean> verificationPassword(String pay_password);
    }
}
