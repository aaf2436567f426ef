/*
 * Wraps a set of social and payment actions: liking, rewarding, the following list, checking the
 * pay password, asking whether one exists, collecting and adding to a deal. Each action is a
 * single FocusModel request, observed on the main thread and disposed with the view's lifecycle
 * through bindAutoDispose. Every handler treats status 200 as success. For all actions but like,
 * other statuses send their message to onRewardFailure, so that one view callback reports failures
 * from several actions; stream errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IFocusContract;
import com.sw.selfpropelledboat.model.FocusModel;
import com.sw.selfpropelledboat.net.RxScheduler;

/**
 * Description: 关注
 */
public class FocusPresenter extends BasePresenter<IFocusContract.IFocusView> implements IFocusContract.IFocusPresenter {

    /**
     * Created at field initialisation; this presenter keeps no activity or context.
     */
    private FocusModel mModel = new FocusModel();

    /**
     * 点赞
     *
     * @param sourceId
     * @param targetId
     * @param type
     */
    @Override
    public void like(int sourceId, int targetId, int type) {
        mModel.like(sourceId, targetId, type)
            .compose(RxScheduler.obsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(bean -> {
                if (200 == bean.getStatus()) {
                    mView.onLikeSuccess();
                } else {
                    mView.onLikeFailure(bean.getMsg());
                }
            }, throwable -> mView.onServerError(throwable));
    }

    /**
     * 赠送
     * @param userId
     * @param amount
     * @param password
     */
    @Override
    public void reward(int userId, int amount, String password) {
        mModel.reward(userId, amount, password)
            .compose(RxScheduler.obsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(bean -> {
                if (200 == bean.getStatus()) {
                    mView.onRewardSuccess();
                } else {
                    mView.onRewardFailure(bean.getMsg());
                }
            }, throwable -> mView.onServerError(throwable));
    }

    /**
     * 关注列表
     *
     * @param page
     * @param pageSize
     * @param maId
     */
    @Override
    public void concernLIst(int page, int pageSize, int maId) {
        // The loading indicator is shown only for the first page, so loading later pages does not
        // cover the list. It is hidden on any response, whatever its status.
        if (page == 1) {
            mView.onShowLoading();
        }
        mModel.concernList(page, pageSize, maId)
            .compose(RxScheduler.obsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(bean -> {
                mView.onHideLoading();
                if (200 == bean.getStatus()) {
                    mView.onConcernList(bean.getData());
                } else {
                    mView.onRewardFailure(bean.getMsg());
                }
            }, throwable -> mView.onServerError(throwable));
    }

    /**
     * 验证支付密码
     *
     * @param payPassword
     */
    @Override
    public void verificationPassword(String payPassword) {
        mModel.verificationPassword(payPassword)
            .compose(RxScheduler.obsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(bean -> {
                if (200 == bean.getStatus()) {
                    // On success, the server message is passed on to the view.
                    mView.onPaymentSuccess(bean.getMsg());
                } else {
                    mView.onRewardFailure(bean.getMsg());
                }
            }, throwable -> mView.onServerError(throwable));

    }

    /**
     * 是否有支付密码
     */
    @Override
    public void requestHasPassword() {
        mModel.requestHasPassword()
            .compose(RxScheduler.obsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(bean -> {
                if (bean.getStatus() == 200) {
                    // The data is cast to Double, so the server is expected to send a JSON number.
                    // Only exactly 1.0 counts as having a password; for example, 0.0 reports
                    // false.
                    if ((Double) bean.getData() == 1.0) {
                        mView.onHasPassword(true);
                    } else {
                        mView.onHasPassword(false);
                    }

                } else {
                    mView.onRewardFailure(bean.getMsg());
                }
            }, throwable -> mView.onServerError(throwable));
    }

    /**
     * 收藏
     *
     * @param categoryCode
     * @param actionCode
     */
    @Override
    public void collect(String categoryCode, String actionCode) {
        mModel.collect(categoryCode, actionCode)
            .compose(RxScheduler.obsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(bean -> {
                if (200 == bean.getStatus()) {
                    mView.onCollectSuccess(bean.getMsg());
                } else {
                    mView.onRewardFailure(bean.getMsg());
                }
            }, throwable -> mView.onServerError(throwable));
    }

    /**
     * 添加到交易
     *
     * @param deliveryId
     */
    @Override
    public void addToDeal(int deliveryId) {
        mModel.addToDeal(deliveryId)
            .compose(RxScheduler.obsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(bean -> {
                if (200 == bean.getStatus()) {
                    mView.onDealSuccess();
                } else {
                    mView.onRewardFailure(bean.getMsg());
                }
            }, throwable -> mView.onServerError(throwable));
    }

}
