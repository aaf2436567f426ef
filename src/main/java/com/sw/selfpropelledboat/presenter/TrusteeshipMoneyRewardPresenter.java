/*
 * Drives the escrow payment screen: it fetches the amount to escrow, starts a WeChat or Alipay
 * payment, and confirms escrow of the task reward. Each call composes RxScheduler.obsIoMain() and
 * is bound to the view through bindAutoDispose, so the subscription ends with the view's
 * lifecycle. Status 200 routes data to the matching success callback, any other status passes the
 * server message to onFailure, and errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.app.MyApplication;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PayOrderBean;
import com.sw.selfpropelledboat.contract.ITrusteeshipMoneyRewardContract;
import com.sw.selfpropelledboat.model.TrusteeshipMoneyRewardModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class TrusteeshipMoneyRewardPresenter extends BasePresenter<ITrusteeshipMoneyRewardContract.ITrusteeshipMoneyRewardView>
        implements ITrusteeshipMoneyRewardContract.ITrusteeshipMoneyRewardPresenter {
    private Activity mActivity;
    private TrusteeshipMoneyRewardModel mModel;
    public TrusteeshipMoneyRewardPresenter(Activity mActivity) {
        this.mActivity = mActivity;
        mModel = new TrusteeshipMoneyRewardModel();
    }

    @Override
    public void onPayMent(Integer id, int type, double tip, int payType) {
        mModel.pay(id,type,tip,payType)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        // payType 2 selects WeChat, which hands the signed order fields to the
                        // SDK; every other value is treated as Alipay and gives the view the
                        // AliPay string.
                        if (payType == 2) {
                            setWeiXin(bean.getData());
                        } else {
                            mView.onZhiFuBaoSuccess(bean.getData().getAliPay());
                        }
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                },e->mView.onServerError(e));
    }

    @Override
    public void taskRewardTrusteeship(int id) {
        mModel.taskRewardTrusteeship(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onMoneySuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                },e->mView.onServerError(e));
    }

    private void setWeiXin(PayOrderBean.DataBean data) {
        // The WeChat flag is reset to false before the install check, so it is cleared even when
        // no request is sent.
        SPUtils.put(mActivity,"WeChat",false);
        // Without WeChat installed the method returns silently and the view gets no callback.
        if(!MyApplication.api.isWXAppInstalled()){
            //判断手机是否安装微信
            return;
        }else{
            PayReq request = new PayReq();
            request.appId = data.getAppId();
            request.partnerId = data.getPartnerId();
            request.prepayId= data.getPrepayId();
            // This is the fixed package value the WeChat pay SDK expects. The other fields are
            // copied unchanged from the server-signed order, so altering any of them would break
            // the signature.
            request.packageValue = "Sign=WXPay";
            request.nonceStr= data.getNonceStr();
            request.timeStamp= data.getTimeStamp();
            request.sign= data.getPaySign();
            MyApplication.api.sendReq(request);
        }
    }

    /**
     * 托管需要支付的金额
     */
    @Override
    public void taskPrice(int taskId) {
        mModel.taskPrice(taskId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200){
                        // The untyped data is cast to Double, so the server must send a numeric
                        // amount here.
                        mView.onTaskPrice((Double) bean.getData());
                    }else {
                        mView.onFailure(bean.getMsg());
                    }
                },e->mView.onServerError(e));
    }
}
