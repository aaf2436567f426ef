/*
 * Loads a page of creations for a channel and category and sends like requests, both through
 * CreationModel. Each call applies RxScheduler.obsIoMain, binds to the view's lifetime via
 * bindAutoDispose, and reports status 200 to a success callback, other statuses to onFail and
 * errors to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ICreationContract;
import com.sw.selfpropelledboat.model.CreationModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class CreationPresenter extends BasePresenter<ICreationContract.ICreationView> implements ICreationContract.ICreationPresenter {
    private CreationModel mModel;

    public CreationPresenter() {
        mModel = new CreationModel();
    }

    @Override
    public void requestCreation(int channelId, int sortType, int categoryId, int status, int page, int pageSize) {
        // A status of 629145 shows the loading indicator and is replaced by 1 before the request
        // is sent; any other status is sent as given and shows no indicator.
        if (status == 629145) {
            mView.onShowLoading();
            status = 1;
        }
        mModel.requestCreation(channelId, sortType, categoryId, status, page, pageSize)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    // onHideLoading runs on every response and on every error, even when the
                    // loading indicator was never shown.
                    mView.onHideLoading();
                    if (result.getStatus() == 200) {
                        mView.onCreationSuccess(result.getData());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                    mView.onHideLoading();
                });
    }

    @Override
    public void requestLike(int productId, int type, int status) {
        mModel.requestLike(productId, type, status)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onLikeSuccess(result);
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }
}
