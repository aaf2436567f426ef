/*
 * Searches crew members by nickname and sends follow requests through SearchCrewModel, reporting
 * results to the attached view. Requests are scheduled by RxScheduler.obsIoMain and bound to the
 * view's auto-dispose. A status of 200 selects the success callback, any other status goes to
 * onFailure with the server message, and thrown errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ISearchCrewContract;
import com.sw.selfpropelledboat.model.SearchCrewModel;
import com.sw.selfpropelledboat.net.RxScheduler;

/**
 * 搜索船员
 */
public class SearchCrewPresenter extends BasePresenter<ISearchCrewContract.ISearchCrewView> implements ISearchCrewContract.ISearchCrewPresenter {

    private SearchCrewModel mModel = new SearchCrewModel();

    @Override
    public void getBoatPartner(String nickName, int page) {
        // The loading indicator appears only for the first page, so later pages load without it.
        if (page == 1) {
            mView.onShowLoading();
        }
        mModel.getBoatPartner(nickName, page).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // The indicator is hidden before the status is checked, so both outcomes clear
                    // it.
                    mView.onHideLoading();
                    if (bean.getStatus() == 200) {
                        mView.onCrewSuccess(bean.getData());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, throwable -> {
                    // Errors hide the indicator too, after the error is reported.
                    mView.onServerError(throwable);
                    mView.onHideLoading();
                });
    }

    @Override
    public void concernOthers(String toUserId) {
        // The target user id is a String here, passed to the model unchanged.
        mModel.concernOthers(toUserId).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onConcrenSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }
}
