/*
 * Validates the withdrawal form read from the view and, when the account name and number are
 * present, submits it through the model. Results come back through onTiSuccess for status 200,
 * onFail for other statuses and onServerError for errors.
 */
package com.sw.selfpropelledboat.presenter;

import android.text.TextUtils;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IWithdrawContract;
import com.sw.selfpropelledboat.model.WithdrawModle;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.home.WithdrawActivity;

public class WithdrawPresenter extends BasePresenter<IWithdrawContract.IWithdrawView>implements IWithdrawContract.IWithdrawPresenter {
    private WithdrawActivity mActivity;
    private WithdrawModle mModel;
    public WithdrawPresenter(WithdrawActivity mActivity) {
        this.mActivity=mActivity;
        mModel= new WithdrawModle();
    }

    @Override
    public void requestSubmit() {
        String title = mView.getName();
        int payType = mView.getPayType();
        // All three values are read before validation; the amount and pay type are not checked
        // here and go to the model as given.
        Double amount = mView.getMoney();
        // Example: an empty account name shows the first message and returns, so no request is
        // sent and the phone is never read.
        if (TextUtils.isEmpty(title)){
            mView.onTextEmpty("账户名称不能为空哦！");
            return;
        }
        String phone = mView.getPhone();
        if (TextUtils.isEmpty(phone)){
            mView.onTextEmpty("账户号码不能为空哦！");
            return;
        }

        mModel.withDraw(payType,amount,phone,title)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200){
                        mView.onTiSuccess(bean.getMsg());
                    }else {
                        mView.onFail(bean.getMsg());
                    }
                },e->{
                    mView.onServerError(e);
                });
    }
}
