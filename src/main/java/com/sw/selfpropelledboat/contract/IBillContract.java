/*
 * Declares the contract for a paged bill list. The presenter's single request passes year-month,
 * sort rule, page, page size and bill type to the model, which returns an Observable of BillBean.
 * The view receives the nested ListBean entries or a failure String.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.BillBean;

import io.reactivex.Observable;

import java.util.List;

public interface IBillContract {
    interface IBillPresenter{
        /**
         * yearMonth is an int rather than a date type, so it can be passed straight through to the
         * model's request.
         */
        void requestBill(int yearMonth,int sortRule,int page,int pageSize,int billType);
    }

    interface IBillView extends BaseView{
        void onBillSuccess(List<BillBean.DataBean.ListBean> list);
        void onFail(String s);
    }


    interface IBillModle{
        Observable<BillBean> requestBill(int yearMonth, int sortRule, int page, int pageSize, int billType);
    }
}
