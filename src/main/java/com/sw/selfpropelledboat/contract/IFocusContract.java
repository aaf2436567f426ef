/*
 * Declares the contract for a followed-content feed with likes, collecting, tipping and adding to
 * a deal list. Each presenter method maps to a model method with the same parameters returning an
 * RxJava Observable. The view has separate failure callbacks for likes and rewards, and a boolean
 * callback for whether a pay password exists.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.FocusBean;

import io.reactivex.Observable;

import java.util.List;

public interface IFocusContract {
    interface IFocusPresenter {
        /**
         * Spelled concernLIst here but concernList in the model, with the same three int
         * arguments.
         */
        void concernLIst(int creation, int users, int fans);

        /**
         * The reply is a BaseBean, and the view receives the result reduced to a boolean through
         * onHasPassword.
         */
        void requestHasPassword();

        void like(int status, int otherId, int relationType);

        /**
         * Both ids are Strings here, unlike the int ids used by like and addToDeal.
         */
        void collect(String creationId, String otherUserId);

        void addToDeal(int id);

        /**
         * Reported through onPaymentSuccess, separate from onRewardSuccess, so the check and the
         * reward can be told apart.
         */
        void verificationPassword(String payPassword);

        /**
         * Failures go to onRewardFailure rather than onLikeFailure.
         */
        void reward(int rewardAmount, int otherUserId, String content);
    }

    interface IFocusView extends BaseView {
        void onConcernList(List<FocusBean.DataBean> list);

        void onHasPassword(boolean ishas);

        void onDealSuccess();

        void onLikeSuccess();

        void onCollectSuccess(String result);

        void onPaymentSuccess(String result);

        void onRewardSuccess();

        void onLikeFailure(String result);

        void onRewardFailure(String result);

    }


    interface IFocusModel {
        Observable<FocusBean> concernList(int creation, int users, int fans);

        Observable<BaseBean> requestHasPassword();

        Observable<BaseBean> like(int status, int otherId, int relationType);

        Observable<BaseBean> collect(String creationId, String otherUserId);

        Observable<BaseBean> addToDeal(int id);

        Observable<BaseBean> verificationPassword(String payPassword);

        Observable<BaseBean> reward(int rewardAmount, int otherUserId, String content);

    }
}
