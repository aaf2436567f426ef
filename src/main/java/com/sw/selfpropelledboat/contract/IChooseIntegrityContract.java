/*
 * Declares the contract for paying for an integrity or insurance option. The presenter starts a
 * payment, sets a quota, or pays a deposit called faithMoney. Each call forwards its arguments, in
 * the same order, to a model method of matching shape. The view receives success callbacks named
 * for the payment path, or a failure String.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.PayOrderBean;

import io.reactivex.Observable;

public interface IChooseIntegrityContract {
    interface IChooseIntegrityPresenter {
        /**
         * payType is a boxed Integer and can therefore be null, unlike every other parameter,
         * while money is the only double.
         */
        void onPayMent(Integer payType, int year,
                       double money, int typeId, int balanceMoney, int totalMonth, int year1, int idNo);

        /**
         * Mirrors the model's quota method argument for argument, and the model returns a plain
         * BaseBean.
         */
        void quota(int indexList, int insuranceId, int insuranceSum, int insuranceData, int status);

        /**
         * Passes sum, faithMoney and totalMoney as separate ints, so any total derived from the
         * other two has to be worked out by the caller.
         */
        void payFaithMoney(int insuranceMainId, int sum, int faithMoney, int totalMoney, int accountStatus);
    }


    interface IChooseIntegrityView extends BaseView {
        void onPaySuccess(String result);

        void onZhiFuBaoSuccess(String result);

        void onFailure(String result);
    }


    interface IChooseIntegrityModel {
        /**
         * Returns a PayOrderBean rather than a BaseBean, so the payment reply has its own shape,
         * separate from the quota and faithMoney replies.
         */
        Observable<PayOrderBean> pay(Integer payType, int year,
                                     double money, int typeId, int balanceMoney, int totalMonth, int year1, int idNo);

        Observable<BaseBean> quota(int indexList, int insuranceId, int insuranceSum, int insuranceData, int status);

        Observable<BaseBean> payFaithMoney(int insuranceMainId, int sum, int faithMoney, int totalMoney, int accountStatus);

    }
}
