/*
 * Runs the combined search, like requests and add-to-deal requests through SearchAllModel and
 * reports each outcome to the attached view. Each request is scheduled by RxScheduler.obsIoMain
 * and tied to the view's lifecycle through bindAutoDispose. Status 200 goes to a method-specific
 * success callback, any other status goes to onFailure with the server message, and a thrown error
 * goes to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ISearchAllContract;
import com.sw.selfpropelledboat.model.SearchAllModel;
import com.sw.selfpropelledboat.net.RxScheduler;

/**
 * 搜索全部
 */
public class SearchAllPresenter extends BasePresenter<ISearchAllContract.ISearchAllView> implements ISearchAllContract.ISearchAllPresenter {

    private SearchAllModel mModel = new SearchAllModel();

    @Override
    public void searchAll(String title, int pageSize, int page) {
        // The loading indicator is shown only for page 1, so a fresh search shows it and loading
        // page 2 onward does not.
        if (page == 1) {
            mView.onShowLoading();
        }
        mModel.searchAll(title, pageSize, page).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Hide runs on every response, including pages that never showed the
                    // indicator.
                    mView.onHideLoading();
                    if (bean.getStatus() == 200) {
                        mView.onAllSuccess(bean.getData());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, throwable -> {
                    // On a failed request the indicator is also hidden, after the error is
                    // reported, so a page-1 failure does not leave it on screen.
                    mView.onServerError(throwable);
                    mView.onHideLoading();
                });
    }

    @Override
    public void requestLike(int type, int topicId, int likeType) {
        // No loading indicator is shown for a like, and a success passes only the server message
        // to the view.
        mModel.requestLike(type, topicId, likeType).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onLikeSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void addToDeal(int goodsId) {
        // Same pattern as requestLike: goodsId is forwarded unchanged and only the message reaches
        // the view.
        mModel.addToDeal(goodsId).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onAddDealSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }
}
