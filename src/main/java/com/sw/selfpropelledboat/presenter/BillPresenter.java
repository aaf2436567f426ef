/*
 * Fetches a page of bill entries filtered by status, month and year. On status 200 only the inner
 * list reaches the view. Other statuses go to onFail and errors to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IBillContract;
import com.sw.selfpropelledboat.model.BillModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class BillPresenter extends BasePresenter<IBillContract.IBillView> implements IBillContract.IBillPresenter {
    private BillModel mModel;

    public BillPresenter() {
        mModel = new BillModel();
    }


    @Override
    public void requestBill(int rows, int page, int status, int month, int year) {
        // Arguments pass to the model in the same order. On success, getData() is dereferenced
        // without a null check.
        mModel.requestBill(rows, page, status, month, year)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onBillSuccess(bean.getData().getList());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }
}
