/*
 * Presenter for the user's own home screen. It loads messages, profile data and a faith-money
 * value, follows another user, and runs a confirmed quota action. Each request goes through
 * MineHomeModel, applies the RxScheduler transformer and binds disposal to the view. Status 200
 * goes to the matching success callback, every other status goes to onMessageFail, and thrown
 * errors go to onServerError. quota() differs from the rest because it shows a confirmation dialog
 * on the held Activity and sends its request only after the user confirms.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IMineHomeContract;
import com.sw.selfpropelledboat.model.MineHomeModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;

/**
 * 我的
 */
public class MineHomePresenter extends BasePresenter<IMineHomeContract.IMineHomeView> implements IMineHomeContract.IMineHomePresenter {

    private MineHomeModel mModel = new MineHomeModel();
    /**
     * Required for building the quota confirmation dialog and reading its prompt string.
     */
    private Activity mActivity;
    /**
     * Holds the dialog from the latest quota() call so the button listeners can dismiss it.
     */
    private OrderDetailsDialog mDetailsDialog;

    public MineHomePresenter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void requestMessage(String type) {
        mModel.requestMessage(type)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        // Unlike the other success callbacks, this one receives the whole response
                        // object, not just its data or message.
                        mView.onMessageSuccess(bean);
                    } else {
                        mView.onMessageFail(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void requestMyHome(String userId) {
        mModel.requestMyHome(userId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onMyHomeSuccess(bean.getData());
                    } else {
                        // The profile request reports errors through the same onMessageFail as the
                        // message request, so the view cannot tell from the callback which one
                        // failed.
                        mView.onMessageFail(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void quota(int type, String money) {
        // Calling quota() again builds a new dialog and replaces the field. The type and money
        // arguments are captured by the listener and are not sent until the positive button is
        // clicked.
        mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.tui_bao));
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                // The request starts only from the positive button, so cancelling sends nothing
                // and calls no view method.
                mModel.quota(type, money)
                        .compose(RxScheduler.obsIoMain())
                        .as(mView.bindAutoDispose())
                        .subscribe(bean -> {
                            if (bean.getStatus() == 200) {
                                mView.onSuccess(bean.getMsg());
                            } else {
                                mView.onMessageFail(bean.getMsg());
                            }
                        }, e -> {
                            mView.onServerError(e);
                        });
                // Dismissing right after subscribing leaves the request running, because its
                // disposal is tied to the view, not to the dialog.
                mDetailsDialog.dismiss();
            }

            @Override
            public void negativeClick() {
                mDetailsDialog.dismiss();
            }
        });
        mDetailsDialog.show();
    }

    @Override
    public void attention(String followId) {
        // The contract method attention maps onto the model's requestAttention, and followId is
        // passed through unchanged.
        mModel.requestAttention(followId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onAttentionSuccess(bean.getMsg());
                    } else {
                        mView.onMessageFail(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void initFaithMoney() {
        // initFaithMoney takes no arguments. On status 200 the data goes to onFathMoneySuccess,
        // and failures share onMessageFail with the other requests.
        mModel.initFaithMoney()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onFathMoneySuccess(bean.getData());
                    } else {
                        mView.onMessageFail(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }
}
