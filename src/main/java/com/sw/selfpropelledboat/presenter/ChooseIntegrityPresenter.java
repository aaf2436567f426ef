/*
 * Handles deposit-related payment requests. payFaithMoney and quota each send one request and
 * report the server message. onPayMent creates a payment order: for type 2 it launches WeChat Pay
 * with the returned signing fields, and for any other type it gives the Alipay string to the view.
 * Non-200 statuses go to onFailure and errors to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.app.MyApplication;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PayOrderBean;
import com.sw.selfpropelledboat.contract.IChooseIntegrityContract;
import com.sw.selfpropelledboat.model.ChooseIntegrityModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class ChooseIntegrityPresenter extends BasePresenter<IChooseIntegrityContract.IChooseIntegrityView> implements IChooseIntegrityContract.IChooseIntegrityPresenter {
    private ChooseIntegrityModel mModel;
    private Activity mActivity;

    public ChooseIntegrityPresenter(Activity activity) {
        this.mActivity = activity;
        this.mModel = new ChooseIntegrityModel();
    }

    @Override
    public void payFaithMoney(int status, int userId, int type, int quota, int couponId) {

        // payFaithMoney and quota report success through the same onPaySuccess callback, so the
        // view cannot tell them apart by callback.
        mModel.payFaithMoney(status, userId, type, quota, couponId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onPaySuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void quota(int status, int userId, int type, int quota, int couponId) {
        mModel.quota(status, userId, type, quota, couponId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onPaySuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void onPayMent(Integer payId, int status, double amount, int type, int userId, int quotaStatus, int couponId, int quotaType) {
        mModel.pay(payId, status, amount, type, userId, quotaStatus, couponId, quotaType)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        // The type argument of onPayMent is captured by the lambda. Only 2 takes
                        // the WeChat path, and every other value is treated as Alipay.
                        if (type == 2) { //微信
                            setWeiXin(bean.getData());
                        } else {
                            mView.onZhiFuBaoSuccess(bean.getData().getAliPay());
                        }
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    private void setWeiXin(PayOrderBean.DataBean bean) {
        // The stored "WeChat" preference is reset to false before the install check, so it is
        // reset even when payment is not launched.
        SPUtils.put(mActivity, "WeChat", false);
        boolean isPaySupported = MyApplication.api.isWXAppInstalled();
        // If WeChat is not installed, the method returns quietly and the view gets no callback.
        if (!isPaySupported) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        // WeChat Pay requires this fixed package value. The other fields are copied as returned by
        // the server.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getPaySign();
        // The request is handed to the WeChat app. The payment result does not come back through
        // this presenter.
        MyApplication.api.sendReq(req);
    }
}
