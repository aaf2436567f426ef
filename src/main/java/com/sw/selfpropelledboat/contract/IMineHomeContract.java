/*
 * Declares the MVP contract for a user's home page: profile messages, the activity feed,
 * following, a quota request with a price, and loading faith money. Each presenter method has a
 * model counterpart that returns an Observable. onMessageFail is the only failure callback on the
 * view.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.FaithMoneyBean;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.bean.MyHome;

import io.reactivex.Observable;

public interface IMineHomeContract {
    interface IMineHomeView extends BaseView{

        void onMessageSuccess(MineHomeBean message);

        void onMessageFail(String msg);

        void onSuccess(String message);

        void onAttentionSuccess(String message);

        void onMyHomeSuccess(MyHome myHome);

        void onFathMoneySuccess(FaithMoneyBean.DataBean data);

    }
    interface IMineHomePresenter{
        void requestMessage(String userId);

        void requestMyHome(String userId);

        void attention(String userId);

        /**
         * The quota call takes the user id as an int and the price as a String, unlike the String
         * user ids of the other calls, so callers convert the id first.
         */
        void quota(int userId, String price);

        void initFaithMoney();
    }
    interface IMineHomeModel{
        Observable<MineHomeBean> requestMessage(String userId);

        /**
         * The feed arrives wrapped as BaseBean<MyHome>, while onMyHomeSuccess takes a bare MyHome,
         * so the view is given the payload rather than the wrapper.
         */
        Observable<BaseBean<MyHome>> requestMyHome(String userId);

        Observable<BaseBean> requestAttention(String userId);

        Observable<BaseBean> quota(int userId, String price);

        Observable<FaithMoneyBean> initFaithMoney();
    }
}
