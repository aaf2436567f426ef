/*
 * Loads one help entry by id through HelpDetailsModel and reports to the view: a status of 200
 * hands over the message and the data as text, any other status hands over only the message, and
 * stream errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IHelpDetailsContract;
import com.sw.selfpropelledboat.model.HelpDetailsModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class HelpDetailsPresenter extends BasePresenter<IHelpDetailsContract.IHelpDetailsView> implements IHelpDetailsContract.IHelpDetailsPresenter {
    private HelpDetailsModel model;

    public HelpDetailsPresenter() {
        model = new HelpDetailsModel();
    }

    @Override
    public void getHelpDetails(int id) {
        model.helpDetail(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        // The data is cast to String, so a 200 reply whose payload is not a String
                        // makes this cast throw.
                        mView.onGetHelpDetailsSuccess(baseBean.getMsg(), (String) baseBean.getData());
                    } else {
                        mView.onGetHelpDetailsFailure(baseBean.getMsg());
                    }

                }, throwable -> mView.onServerError(throwable));
    }
}
