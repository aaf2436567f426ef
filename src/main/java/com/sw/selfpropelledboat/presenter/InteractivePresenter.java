/*
 * Loads the interaction list for an id and sends likes, both through InteractiveModel. In both
 * calls a status of 200 goes to that call's success callback, which gets the list data or, for a
 * like, the server message. Any other status sends the server message to onFailure, and stream
 * errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IInteractiveContract;
import com.sw.selfpropelledboat.model.InteractiveModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class InteractivePresenter extends BasePresenter<IInteractiveContract.IInteractiveView> implements IInteractiveContract.IInteractivePresenter {
    private InteractiveModel mModel;

    public InteractivePresenter() {
        mModel = new InteractiveModel();
    }

    @Override
    public void interactiveList(int id) {
        mModel.interactiveList(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(interactiveBean -> {
                    if (interactiveBean.getStatus() == 200) {
                        mView.onInteractiveList(interactiveBean.getData());
                    } else {
                        mView.onFailure(interactiveBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    @Override
    public void requestLike(int targetId, int type, int status) {
        // The three values go to the model unchanged; the list is not reloaded here, so fresh list
        // data needs another interactiveList call.
        mModel.requestLike(targetId, type, status)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        mView.onLikeSuccess(baseBean.getMsg());
                    } else {
                        mView.onFailure(baseBean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }
}
