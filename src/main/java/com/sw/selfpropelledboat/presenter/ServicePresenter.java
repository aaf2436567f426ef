/*
 * Loads the service discovery lists, hot services and paged recommendations, through ServiceModel
 * and hands them to the view. Both requests are scheduled by RxScheduler.obsIoMain and bound to
 * the view's auto-dispose. Status 200 delivers the data, any other status goes to onFail with the
 * server message, and thrown errors go to onServerError. No loading indicator is managed here.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IServiceContract;
import com.sw.selfpropelledboat.model.ServiceModel;
import com.sw.selfpropelledboat.net.RxScheduler;

/**
 * 服务发现
 */
public class ServicePresenter extends BasePresenter<IServiceContract.IServiceView> implements IServiceContract.IServicePresenter {

    private ServiceModel mModel = new ServiceModel();

    @Override
    public void hotService() {
        // Takes no arguments, so every call fetches the same hot list.
        mModel.hotService().compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onServiceSuccess(bean.getData());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void recommendForYou(int page) {
        // page is forwarded unchanged, and keeping track of it and appending the results is left
        // to the view.
        mModel.recommendForYou(page).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onRecommendService(bean.getData());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }
}
