/*
 * Validates a sponsorship amount and payment choice, then submits the amount and starts WeChat or
 * Alipay payment. getOrderString reads the amount from the view, stores it in payMoney, and
 * reports the first check that fails. onSubmit later sends that stored amount, so getOrderString
 * must run first. onPayMent requests payment data. For type 2 it builds and sends a WeChat PayReq;
 * otherwise it passes the Alipay string to the view.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.app.MyApplication;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PayOrderBean;
import com.sw.selfpropelledboat.contract.ISponsorUsContract;
import com.sw.selfpropelledboat.model.SponsorUsModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 赞助我们 presenter
 */
public class SponsorUsPresenter extends BasePresenter<ISponsorUsContract.ISponsorUsView> implements ISponsorUsContract
        .ISponsorUsPresenter {

    private Activity mActivity;
    /**
     * Set by getOrderString and read by onSubmit. It is null until getOrderString has run.
     */
    private String payMoney;
    private SponsorUsModel mModel;

    public SponsorUsPresenter(Activity activity) {
        this.mActivity = activity;
        this.mModel = new SponsorUsModel();
    }

    @Override
    public void getOrderString(boolean weChat, boolean alipay, boolean unionPay) {
        payMoney = mView.getPayMoney();
        double money;
        try {
            // Text that is not a number becomes 0. Empty text also throws here, but the isEmpty
            // check below reports it first.
            money = Double.parseDouble(payMoney);
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (TextUtils.isEmpty(payMoney)) {
            mView.onMoneyEmpty();
        } else if (money <= 1) {
            mView.onMoneyGreaterOne();
        } else if (money > 1000) {
            mView.onMoneyLessThousand();
        } else if (!weChat && !alipay && !unionPay) {
            mView.onPaymentEmpty();
        } else if (weChat) {
            mView.onShowPay();
        }
    }

    public void onSubmit() {
        mModel.support(payMoney)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        mView.onPaySuccess(baseBean.getMsg());
                    } else {
                        mView.onFailure(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    @Override
    public void onPayMent(Integer id, int model, double payMoney, int type) {
        mModel.pay(id, model, payMoney, type)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(baseBean -> {
                    if (baseBean.getStatus() == 200) {
                        // Type 2 selects WeChat. Any other type reads the Alipay string from the
                        // same data.
                        if (type == 2) {
                            //微信支付
                            setWeiXin(baseBean.getData());
                        } else {
                            //支付宝支付
                            mView.onZhiFuBaoSuccess(baseBean.getData().getAliPay());
                        }
                    } else {
                        mView.onFailure(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    /**
     * 微信支付
     */
    private void setWeiXin(PayOrderBean.DataBean data) {
        // False is stored under "WeChat" in shared preferences before the install check, so it is
        // written even when WeChat is not installed.
        SPUtils.put(mActivity, "WeChat", false);
        // The API object is the one held in MyApplication. Without WeChat installed the method
        // returns and sends no request.
        if (!MyApplication.api.isWXAppInstalled()) {
            //未安装微信
            return;
        }
        PayReq request = new PayReq();
        request.appId = data.getAppId();
        request.partnerId = data.getPartnerId();
        request.prepayId = data.getPrepayId();
        // This package value is fixed. The other fields are copied from the server's order data.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonceStr();
        request.timeStamp = data.getTimeStamp();
        request.sign = data.getPaySign();
        MyApplication.api.sendReq(request);
    }
}
