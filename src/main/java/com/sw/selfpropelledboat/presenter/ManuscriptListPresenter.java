/*
 * Presenter for a contribution list screen that calls ApiService directly instead of going through
 * a model class. It offers two requests, fetching a page of contributions and sending a like. Each
 * request applies the RxScheduler transformer and binds disposal to the view. Status 200 reaches
 * the matching success callback, other statuses reach onFailed, and thrown errors reach
 * onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IManusciptListContract;
import com.sw.selfpropelledboat.net.ApiService;
import com.sw.selfpropelledboat.net.RetrofitClient;
import com.sw.selfpropelledboat.net.RxScheduler;

/**
 * 投搞记录
 * 投稿箱
 */
public class ManuscriptListPresenter extends BasePresenter<IManusciptListContract.IManusciptListView> implements IManusciptListContract.IManusciptListPresenter {
    /**
     * Taken from the RetrofitClient singleton when the presenter is constructed, so every instance
     * shares whatever ApiService that client returns.
     */
    private ApiService mModel = RetrofitClient.getInstance().getApi();

    @Override
    public void requestTaskContribute(int selectStatus, int page, int type, int status) {
        // The last argument fixes the page size at 10 for every call. Callers choose only the page
        // number and the filters, for example page 2 asks for the second block of 10.
        mModel.taskContribute(selectStatus, page, type, status, 10)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onContributeSuccess(bean.getData());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void requestLike(int type, int id, int outterId) {
        // The three ints are forwarded to like in the same order they arrive.
        mModel.like(type, id, outterId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onLikeSuccess(bean.getMsg());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }
}
