/*
 * Presenter for the user's collection list, plus like and add-to-deal actions on its items. Every
 * request goes through MineCollectModel, applies the RxScheduler transformer, binds disposal to
 * the view, and splits the result into a success callback on status 200, onFailure for other
 * statuses, or onServerError for thrown errors. Only the list request drives the loading
 * indicator.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IMineCollectContract;
import com.sw.selfpropelledboat.model.MineCollectModel;
import com.sw.selfpropelledboat.net.RxScheduler;

public class MineCollectPresenter extends BasePresenter<IMineCollectContract.IMineCollectView> implements IMineCollectContract.IMineCollectPresenter {
    /**
     * One model per presenter, shared by all three request methods.
     */
    private MineCollectModel mModel = new MineCollectModel();

    @Override
    public void myCollection(int type, int page, int pageSize) {
        // The loading indicator is shown only for the first page, so loading later pages stays
        // silent.
        if (page == 1) {
            mView.onShowLoading();
        }
        mModel.myCollection(type, page, pageSize)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Hide is called for every page, on success and on error alike, so the view
                    // must tolerate onHideLoading when no loading was shown.
                    mView.onHideLoading();
                    if (bean.getStatus() == 200) {
                        mView.onMineListSuccess(bean.getData());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> {
                    // Hiding before reporting the error means the view never stays in a loading
                    // state after a failed request.
                    mView.onHideLoading();
                    mView.onServerError(e);
                });
    }
    @Override
    public void requestLike(int type, int id, int status) {
        // Like and add-to-deal never touch the loading indicator, so these actions give no
        // progress feedback through the presenter.
        mModel.requestLike(type, id, status)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onLikeSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void addToDeal(int publicId) {
        mModel.addToDeal(publicId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onAddDealSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }
}
