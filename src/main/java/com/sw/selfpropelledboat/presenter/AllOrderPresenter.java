/*
 * Handles an order list and turns taps on an order's buttons, identified by their label text, into
 * server actions. requestAllOrder loads a page of orders. onYesSubmit and onNoSubmit store the
 * tapped order in the shared field bean, then open another screen, show a confirm dialog that
 * calls buyer or seller, or open the pay password window. After the password is checked,
 * verifyPassword uses both bean and the action code mType, so both must be set before the window
 * is shown. Every request goes through RxScheduler.obsIoMain and the view's bindAutoDispose.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.AllOrderBean;
import com.sw.selfpropelledboat.contract.IAllOrderContract;
import com.sw.selfpropelledboat.model.AllOrderModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.ChatActivity;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.mine.OrderDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PaymentActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class AllOrderPresenter extends BasePresenter<IAllOrderContract.IAllOrderView> implements IAllOrderContract.IAllOrderPresenter, PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener {
    private Activity mActivity;
    private AllOrderModel mModel;
    /**
     * Window attributes captured when the password window opens. onDismiss reuses them to restore
     * the alpha, so it expects showPayPasswordWindow to have run first.
     */
    private WindowManager.LayoutParams mParams;

    /**
     * The order last tapped in either submit method. buyer and seller read its id, so it must be
     * set before they run.
     */
    private AllOrderBean.DataBean.ListBean bean;
    /**
     * Created lazily on the first password prompt and reused for every later one.
     */
    private PayPasswordWindow mPayPasswordWindow;
    /**
     * Replaced on each tap that needs confirmation. The listeners dismiss whatever dialog the
     * field holds at click time.
     */
    private OrderDetailsDialog mDetailsDialog;
    // action to run once the pay password has been verified
    private int mType = 9;

    /**
     * The activity is used to build dialogs, start screens and dim the window.
     */
    public AllOrderPresenter(Activity activity) {
        this.mModel = new AllOrderModel();
        this.mActivity = activity;
    }

    @Override
    public void requestAllOrder(int status, int page, int rows, int type) {
        // Status 200 sends the data to onOrderSuccess, any other status sends the message to
        // onFail, and stream errors go to onServerError.
        mModel.requestAllOrder(status, page, rows, type)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onOrderSuccess(bean.getData());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void onYesSubmit(String text, AllOrderBean.DataBean.ListBean allOrderBean, View view) {
        // Stored so that a later dialog confirm or password check acts on this order.
        bean = allOrderBean;
        // Switches on the button label. A label with no case does nothing, apart from bean having
        // been set.
        switch (text) {
            case "去支付": //去支付
                // Opens payment with type 1, passing the total and id as strings made by
                // concatenating with "".
                PaymentActivity.start(mActivity, 1, allOrderBean.getTotal() + "", allOrderBean.getId() + "");
                break;
            case "确认验收":
                // Code 2 makes verifyPassword call buyer(5) after a correct password.
                mType = 2;
                showPayPasswordWindow(view);//输入密码
                break;
            case "我已完成":  //我已完成
                mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.order_confirm));
                mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                    @Override
                    public void positiveClick() {
                        // Calls seller(0) only after the user confirms. Cancelling makes no
                        // request.
                        seller(0);
                        mDetailsDialog.dismiss();
                    }

                    @Override
                    public void negativeClick() {
                        mDetailsDialog.dismiss();
                    }
                });
                mDetailsDialog.show();
                break;
            case "取消退款": //取消退款
                mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.order_Cancel_refund));
                mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                    @Override
                    public void positiveClick() {
                        buyer(6);
                        mDetailsDialog.dismiss();
                    }

                    @Override
                    public void negativeClick() {
                        mDetailsDialog.dismiss();
                    }
                });
                mDetailsDialog.show();
                break;
            case "为其退款": //为其退款
                // Code 3 makes verifyPassword call seller(3) after a correct password.
                mType = 3;
                showPayPasswordWindow(view);//输入密码
                break;

            case "去评价":
                // Opens the details screen in mode 1 and passes the whole order object as an
                // extra.
                Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("listbean", allOrderBean);
                mActivity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onNoSubmit(String text, AllOrderBean.DataBean.ListBean allOrderBean, View view) {
        bean = allOrderBean;
        // "取消退款" is handled here too, with the same buyer(6) action as in onYesSubmit.
        switch (text) {
            case "联系买家":  //联系买家
                Intent intent = new Intent(mActivity, ChatActivity.class);
                // Chat gets the order's phone as the user id and its nickname as the display name.
                intent.putExtra("userId", allOrderBean.getPhone());
                intent.putExtra("userName", allOrderBean.getNickname());
                mActivity.startActivity(intent);
                break;
            case "取消订单":
                mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.cal_order));
                mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                    @Override
                    public void positiveClick() {
                        buyer(1);
                        mDetailsDialog.dismiss();
                    }

                    @Override
                    public void negativeClick() {
                        mDetailsDialog.dismiss();
                    }
                });
                mDetailsDialog.show();
                break;
            case "删除订单":
                mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.del_order));
                // Whether the order is deleted as buyer (buyer(3)) or as seller (seller(1)) is
                // decided by its sort value at confirm time.
                mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                    @Override
                    public void positiveClick() {
                        //0 是买家   1是 卖家
                        if (allOrderBean.getSort() == 0)
                            buyer(3);
                        else
                            seller(1);
                        mDetailsDialog.dismiss();
                    }

                    @Override
                    public void negativeClick() {
                        mDetailsDialog.dismiss();
                    }
                });
                mDetailsDialog.show();
                break;
            case "取消退款":
                mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.order_Cancel_refund));
                mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                    @Override
                    public void positiveClick() {
                        buyer(6);
                        mDetailsDialog.dismiss();
                    }

                    @Override
                    public void negativeClick() {
                        mDetailsDialog.dismiss();
                    }
                });
                mDetailsDialog.show();
                break;
        }
    }

    //买家端
    private void buyer(int status) {
        // Sends the status with the stored order's id and two null arguments. A success message
        // goes to buyerSuccess.
        mModel.buyer(status, bean.getId(), null, null)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.buyerSuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    //卖家端
    private void seller(int status) {
        // Sends the status with the stored order's id. A success message goes to sellerSuccess.
        mModel.seller(status, bean.getId())
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.sellerSuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    //支付密码
    public void verifyPassword(String password) {
        // On status 200, mType picks the action: 2 calls buyer(5), 3 calls seller(3) and 5 calls
        // buyer(0). Any other value, including the initial 9, only closes the window. A wrong
        // password shows a toast and leaves the window open in its failure state. Server errors
        // leave it open as well.
        mModel.verificationPassword(password)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        if (mType == 2)
                            buyer(5);
                        else if (mType == 3)
                            seller(3);
                        else if (mType == 5)
                            buyer(0);
                        mPayPasswordWindow.dismiss();
                    } else {
                        ToastUtils.getInstance(mActivity).showToast("支付密码错误，请重新输入");
                        mPayPasswordWindow.setVerifyFailure();
                    }
                }, e -> mView.onServerError(e));
    }

    /**
     * The dismiss listener is attached only when the window is created, but the password listener
     * is set again on every show.
     */
    private void showPayPasswordWindow(View view) {
        if (mPayPasswordWindow == null) {
            mPayPasswordWindow = new PayPasswordWindow(mActivity);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The background is dimmed to alpha 0.6 with FLAG_DIM_BEHIND. These attributes are kept so
        // that onDismiss can undo the change.
        mParams = mActivity.getWindow().getAttributes();
        mParams.alpha = 0.6f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(mParams); //使窗体变暗
        mPayPasswordWindow.setTouchable(true);//设置窗体可点击
        mPayPasswordWindow.update();
    }


    @Override
    public void onDismiss() {
        // Restores full opacity and clears the dim flag set in showPayPasswordWindow.
        mParams.alpha = 1f;//恢复背景不透明度
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(mParams);
    }

    @Override
    public void verify(String password) {
        // Called by the password window once input is entered, and starts the server check.
        verifyPassword(password);
    }

    @Override
    public void onForgetPassWord() {
        // Sends the user to the forgot-password screen without closing the password window.
        mActivity.startActivity(new Intent(mActivity, ForgetPassWordActivity.class));
    }

}
