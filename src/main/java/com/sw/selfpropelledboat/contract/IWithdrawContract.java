/*
 * Declares a withdrawal form. The view supplies phone, name, amount and pay type and has callbacks
 * for empty fields, success and failure, while the presenter exposes one requestSubmit and the
 * model returns a withDraw Observable.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;

import io.reactivex.Observable;

public interface IWithdrawContract {
      interface IWithdrawView extends BaseView {
         String getPhone();
         String getName();
         Double getMoney();
         int getPayType();
         void onTextEmpty(String s);
         void onTiSuccess(String s);
         void onFail(String s);
     }

     interface IWithdrawPresenter {
        void requestSubmit();
     }

     interface IWithdrawModle{
        Observable<BaseBean> withDraw(Integer withdraw_money, Double money, String phone_no, String true_name);
     }

}
