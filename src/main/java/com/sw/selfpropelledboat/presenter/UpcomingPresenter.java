/*
 * Lists, deletes and adds to-do entries by calling the model and reporting each result to the
 * view. Every call follows one pattern: it binds to the view's lifecycle via bindAutoDispose and
 * treats status 200 as success. Any other status passes the server message to onFailure, and
 * errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IUpcomingContract;
import com.sw.selfpropelledboat.model.UpcomingModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class UpcomingPresenter extends BasePresenter<IUpcomingContract.IUpcomingView>
        implements IUpcomingContract.IUpcomingPresenter {
    private UpcomingModel mModel= new UpcomingModel();

    @Override
    public void dealList(int type) {
        mModel.dealList(type)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200){
                        mView.onDealList(bean.getData());
                    }else {
                        mView.onFailure(bean.getMsg());
                    }
                },e->mView.onServerError(e));
    }

    @Override
    public void delDeal(int id) {
        mModel.delDeal(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200){
                        // Only success is signalled here, with no data or message, unlike
                        // writeDeal, which forwards the server message.
                        mView.onDealSuccess();
                    }else {
                        mView.onFailure(bean.getMsg());
                    }
                },e->mView.onServerError(e));
    }

    @Override
    public void writeDeal(String title) {
        mModel.writeDeal(title)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200){
                        // The new entry itself is not returned; only the server message reaches
                        // the view.
                        mView.onAddDealSuccess(bean.getMsg());
                    }else {
                        mView.onFailure(bean.getMsg());
                    }
                },e->mView.onServerError(e));
    }
}
