/*
 * Declares the pieces of a screen that raises the price on a task. A presenter exposes one submit
 * action. A view extends BaseView, supplies form values through getters and receives success,
 * failure, empty-input and payment callbacks. A model returns an RxJava Observable of the server's
 * BaseBean reply.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

public interface IAddDelayContract {
    interface IAddDelayPresenter {
        /**
         * Takes no arguments, so any values it sends have to come from outside the call, such as
         * the view getters below.
         */
        void submit();
    }

    interface IAddDelayView extends BaseView {
        String getPrice();

        int getDay();

        int getItemNumber();

        int getStaet();

        double getTaskPrice();

        int getTaskId();

        int getCurrencyType();

        int getModel();

        void onAddDelaySuccess(String result);

        void onFailure(String result);

        void onTickPayment(Double price);

        void onEmpty(String result);
    }

    interface IAddDelayModel {
        /**
         * The price travels as a String, matching getPrice() on the view, while the task id and
         * type are plain ints.
         */
        Observable<BaseBean> increasePrice(int taskId, int type, String price);

    }

}
