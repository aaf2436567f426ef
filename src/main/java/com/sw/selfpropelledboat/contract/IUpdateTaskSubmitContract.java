/*
 * Declares the submission step of editing a task. The view hands over currency type, hide and
 * anonymity flags, deadline, reward and item count, plus a PublisTaskBean, and has its own
 * callback for each validation failure. The model sends the whole task in one multipart updateTask
 * call.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.PublisTaskBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IUpdateTaskSubmitContract {
    interface IUpdateTaskSubmitView extends BaseView {
        int getCurrencyType();

        int gethasAnonymous();

        int gethasHide();

        String getIncrementMoney();

        String getItemNumber();

        void onSubmitSuccess();

        void onDeadlineEmpty();

        int getDeadline();

        String getTaskMoney();

        PublisTaskBean getTaskBean();

        void onMoneyRewardEmpty();

        int getId();

        /**
         * Unlike onSubmitSuccess, this callback carries a message, a boxed Double amount and an
         * order id.
         */
        void onSuccess(String msg, Double money, int orderId);


        void onTickPayment(Double money);

        void onFailure(String message);

        boolean IsYanZheng();

        void onMoneyRewardError();

        void onPieceCountError();

        void onRewardError();
    }

    interface IUpdateTaskSubmitModel {
        /**
         * Only the text fields and taskId are wrapped as RequestBody and the pictures as
         * MultipartBody.Part; the numeric settings, including price as a double, are passed as
         * primitives.
         */
        Observable<BaseBean> updateTask(RequestBody title, RequestBody content, RequestBody backup, List<MultipartBody.Part> pics,
                                        int relation, double price, int refundRatio, int expiredMinute, int countOrder, int freezelimit,
                                        int payee, int currencyType, int hasHide, RequestBody backupPhone, int isProxy, RequestBody taskId);
    }

    interface IUpdateTaskSubmitPresenter {
        void submit();

        void preview();
    }
}
