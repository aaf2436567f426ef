/*
 * Fetches paged recommendations and sends like and add-to-deal requests for the recommend view.
 * Each request passes through RxScheduler.obsIoMain and the view's bindAutoDispose converter.
 * Status 200 then goes to a success callback, other statuses go to onFail with the server message,
 * and transport errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.RecommendContract;
import com.sw.selfpropelledboat.model.RecommendModel;
import com.sw.selfpropelledboat.net.RxScheduler;

/**
 * 推荐presenter
 */
public class RecommendPresenter extends BasePresenter<RecommendContract.IRecommendView> implements RecommendContract.IRecommendPresenter {

    private RecommendModel mModel;

    public RecommendPresenter() {
        mModel = new RecommendModel();
    }

    @Override
    public void indexRecommend(int page) {
        // Only page 1 shows the loading indicator, but onHideLoading runs after every page's reply
        // or error, so later pages call it too.
        if (page == 1) {
            mView.onShowLoading();
        }
        mModel.indexRecommend(page)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(recommendBeanBaseBean -> {
                    mView.onHideLoading();
                    if (200 == recommendBeanBaseBean.getStatus()) {
                        mView.onSuccess(recommendBeanBaseBean.getData());
                    } else {
                        mView.onFail(recommendBeanBaseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onHideLoading();
                    mView.onServerError(throwable);
                });
    }

    @Override
    public void requestLike(int id, int type, int state) {
        // id, type and state go to the model unchanged.
        mModel.requestLike(id, type, state)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(likeBeanBaseBean -> {
                    if (likeBeanBaseBean.getStatus() == 200) {
                        // The whole response object is passed on, not just its data.
                        mView.onLikeSuccess(likeBeanBaseBean);
                    } else {
                        mView.onFail(likeBeanBaseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });

    }

    @Override
    public void addToDeal(int itemId) {
        mModel.addToDeal(itemId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(listBaseBean -> {
                    if (listBaseBean.getStatus() == 200) {
                        // Success passes the server message, not data, to addToDeal.
                        mView.addToDeal(listBaseBean.getMsg());
                    }else{
                        mView.onFail(listBaseBean.getMsg());
                    }
                },throwable -> {
                    mView.onServerError(throwable);
                });
    }
}
