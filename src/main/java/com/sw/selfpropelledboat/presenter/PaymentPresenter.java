/*
 * Runs the payment-related server calls for a view: pay-password checks, buying a paid service,
 * buying extra days, exchanges, and creating a pay order that either goes to the WeChat SDK or
 * returns an Alipay string to the view. Each request goes through PaymentModel, is scheduled with
 * RxScheduler.obsIoMain and bound to a view's auto-dispose lifetime. Status 200 maps to a success
 * callback and any other status maps to onFail. verifyPassword, getUser and setPassWord report
 * through a PaymentLintener registered with setLintener instead of the contract view.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.app.MyApplication;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.bean.PayOrderBean;
import com.sw.selfpropelledboat.contract.IPaymentContract;
import com.sw.selfpropelledboat.event.AddDelayEvent;
import com.sw.selfpropelledboat.model.PaymentModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.PayPasswordSettingActivity;
import com.sw.selfpropelledboat.ui.widget.SettingPasswordDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class PaymentPresenter extends BasePresenter<IPaymentContract.IPaymentView> implements IPaymentContract.IPaymentPresenter {

    private PaymentModel mModel;
    /**
     * Holds the order id from the last successful pay response; both onPayMent overloads write it.
     */
    private int orderId;
    /**
     * Context for the SPUtils write in setWeiXin; only the Activity constructor sets it.
     */
    private Activity mActivity;
    /**
     * Receives results from verifyPassword, getUser and setPassWord; it is null until setLintener
     * is called.
     */
    private PaymentLintener mLintener;

    public PaymentPresenter(Activity activity) {
        this.mActivity = activity;
        mModel = new PaymentModel();
    }

    /**
     * Builds only the model, so mActivity stays null with this constructor.
     */
    public PaymentPresenter() {
        if (mModel == null) {
            mModel = new PaymentModel();
        }
    }


    /**
     * 购买服务密码验证
     */
    @Override
    public void verificationPassword(String password) {
        // Success means server status 200; in both branches the server's message is passed on to
        // the view.
        mModel.verificationPassword(password)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onPaymentSuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    /**
     * 付费服务购买
     */
    @Override
    public void onServiceBuy(int id) {
        // buyer always gets 0 and two nulls here, and only the service id varies.
        mModel.buyer(0, id, null, null)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onSuccessPuchase(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }

                }, throwable -> {
                    mView.onServerError(throwable);
                });

    }

    /**
     * 购买加时
     */
    @Override
    public void onAddDelay(AddDelayEvent event) {
        // The id, day count and price are taken unchanged from the event.
        mModel.increasePrice(event.getId(), event.getDay(), event.getPrice())
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onAddDelaySuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    /**
     * 兑换
     */
    @Override
    public void exchange(String orderId) {
        mModel.exchange(orderId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.exchangeSuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    /**
     * 支付
     *
     * @param platform 2：微信支付，其余走支付宝
     */
    @Override
    public void onPayMent(Integer serviceId, int orderId, double price, int platform) {
        // On status 200 the response's order id is saved first, and then platform picks the route.
        // A value of 2 builds and sends a WeChat request, and any other value passes the Alipay
        // order string to the view; for example, platform 1 reaches onZhiFuBaoSuccess.
        mModel.pay(serviceId, orderId, price, platform)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        this.orderId = bean.getData().getOrderId();
                        if (platform == 2) {
                            setWeiXin(bean.getData());
                        } else {
                            mView.onZhiFuBaoSuccess(bean.getData().getAliPay());

                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });


    }

    /**
     * 订单支付
     *
     * @param platform 2：微信支付，其余走支付宝
     */
    @Override
    public void onPayMent(Integer serviceId, int orderId, double price, int platform, int addressCount) {
        // Follows the same flow as the four-argument overload, with addressCount also forwarded to
        // the model.
        mModel.pay(serviceId, orderId, price, platform, addressCount)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        this.orderId = bean.getData().getOrderId();
                        if (platform == 2) {
                            setWeiXin(bean.getData());
                        } else {
                            mView.onZhiFuBaoSuccess(bean.getData().getAliPay());

                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });

    }

    @Override
    public void onVerifyPaySuccess() {

    }

    /**
     * Builds a PayReq from the fields in the server's pay response and sends it through the
     * app-wide api. The "WeChat" preference is reset to false before the install check, so it is
     * cleared even when WeChat is missing and no request is sent.
     */
    private void setWeiXin(PayOrderBean.DataBean bean) {
        SPUtils.put(mActivity, "WeChat", false);

        if (!MyApplication.api.isWXAppInstalled()) {
            return;
        }

        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        // The package value is a fixed literal, while every other field is copied unchanged from
        // the response.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getPaySign();
        // sendReq only hands the request to WeChat; this method sends no callback to the view.
        MyApplication.api.sendReq(req);

    }

    /**
     * 校验密码
     */
    public void verifyPassword(String password, BaseView baseView) {
        // Reports true to the listener on status 200 and false otherwise. The lifetime is bound to
        // the passed baseView rather than mView, but network errors still go to mView.
        mModel.verificationPassword(password)
                .compose(RxScheduler.obsIoMain())
                .as(baseView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        if (mLintener != null) {
                            mLintener.onPayMentSuccess(true);
                        }
                    } else {
                        mLintener.onPayMentSuccess(false);
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    /**
     * 获取用户信息
     */
    public void getUser(BaseView baseView) {
        // On status 200 the first element of the data list goes to the listener, so the list must
        // hold at least one entry.
        mModel.personal()
                .compose(RxScheduler.obsIoMain())
                .as(baseView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        if (mLintener != null) {
                            mLintener.onGetUserSuccess(bean.getData().get(0));
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> {
                    mView.onServerError(throwable);
                });
    }

    /**
     * 设置支付密码
     */
    public void setPassWord(Activity activity) {
        // The stored flag is read with a default of 0 and cast to Integer. Only the exact value
        // 2457 lets the user go on to enter the password; any other value, including the default,
        // shows the setup dialog.
        Integer isPassWord = (Integer) SPUtils.get(activity, "WHETHER_KEY_PASSWORD", 0);
        if (isPassWord == 2457) {
            //去输入密码
            mLintener.onGoPayment();
        } else {
            SettingPasswordDialog dialog = new SettingPasswordDialog(activity);
            // Tapping pay in the dialog opens PayPasswordSettingActivity and then closes the
            // dialog.
            dialog.setOnPayClickListener(() -> {
                activity.startActivity(new Intent(activity, PayPasswordSettingActivity.class));
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    public void setLintener(PaymentLintener lintener) {
        mLintener = lintener;
    }

    /**
     * Callbacks for the listener-based flow: the password check result, the loaded user data, and
     * the go-ahead to enter the pay password.
     */
    public interface PaymentLintener {
        void onPayMentSuccess(boolean isTrue);

        void onGetUserSuccess(MineBean.DataBean data);

        void onGoPayment();
    }
}
