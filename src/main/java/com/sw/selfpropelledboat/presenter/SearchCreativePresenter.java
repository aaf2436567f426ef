/*
 * Searches works by topic and toggles likes on them through SearchCreativeModel. Both requests are
 * scheduled by RxScheduler.obsIoMain, bound to the view's auto-dispose, and send a status other
 * than 200 to onFail with the server message and thrown errors to onServerError. Unlike the other
 * search presenters, no loading indicator is shown for any page.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ISearchCreativeContract;
import com.sw.selfpropelledboat.model.SearchCreativeModel;
import com.sw.selfpropelledboat.net.RxScheduler;

/**
 * 作品
 */
public class SearchCreativePresenter extends BasePresenter<ISearchCreativeContract.ISearchCreativeView> implements ISearchCreativeContract.ISearchCreativePresenter {

    private SearchCreativeModel mModel = new SearchCreativeModel();

    @Override
    public void searchCreateByTopic(String title, int pageSize, int page) {
        // Paging is left entirely to the caller: page and pageSize go to the model as given.
        mModel.searchCreateByTopic(title, pageSize, page).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onCreativeSuccess(bean.getData());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void requestLike(int creationId, int sortId, int status) {
        mModel.requestLike(creationId, sortId, status).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        // The whole result object goes to the view, not just its message, unlike
                        // the like callbacks elsewhere.
                        mView.onLikeSuccess(result);
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }
}
