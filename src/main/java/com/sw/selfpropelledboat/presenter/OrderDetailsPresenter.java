/*
 * Drives the order details screen: it loads an order, routes the two action buttons to buyer or
 * seller requests, submits a review, and puts some actions behind a payment password popup. Both
 * button handlers switch on the button's current label and store the view's order in the bean
 * field, which buyer, seller and verifyPassword later read for the order id. Most actions are
 * confirmed first, either through an OrderDetailsDialog whose positive click sends the request, or
 * through PayPasswordWindow, whose verify callback checks the password and then runs the action
 * chosen by mType.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.OrderDetailsBean;
import com.sw.selfpropelledboat.contract.OrderDetailsContract;
import com.sw.selfpropelledboat.model.OrderDetailsModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.ChatActivity;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.mine.FeedbackActivity;
import com.sw.selfpropelledboat.ui.activity.mine.OrderDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PaymentActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.IOrderDetailsView> implements OrderDetailsContract.IOrderDetailsPrestener, PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener {

    /**
     * Used as the context for dialogs, the popup, toasts and activity starts, and its window is
     * dimmed while the password popup is shown.
     */
    private OrderDetailsActivity mActivity;
    private OrderDetailsModel mModel;
    /**
     * The order last read from the view by onYesSubmit, onNoSubmit or submit; buyer and seller
     * take the order id from it, so one of those must run before either request is sent.
     */
    private OrderDetailsBean.DataBean bean;
    /**
     * Holds only the most recently created confirmation dialog; each listener dismisses through
     * this field, which at click time refers to the dialog being shown.
     */
    private OrderDetailsDialog mDetailsDialog;

    /**
     * Selects which action verifyPassword runs after a successful check; onYesSubmit sets it to 2
     * or 3 just before opening the password popup.
     */
    private int mType = 9;


    public OrderDetailsPresenter(OrderDetailsActivity activity) {
        mActivity = activity;
        mModel = new OrderDetailsModel();
    }

    @Override
    public void onYesSubmit(View view) {
        // The switch matches the exact label text, so a label that matches none of the cases does
        // nothing.
        String btnYes = mView.getBtnYes();
        bean = mView.getListBean();


        switch (btnYes) {
            case "去支付":
                // Opens the payment screen with the order total and id, both turned into strings
                // by concatenation with an empty string.
                PaymentActivity.start(mActivity, 1, "" + bean.getTotal(), bean.getId() + "");
                break;
            case "确认验收":
                // mType is set before the popup is shown, so a later correct password makes
                // verifyPassword send buyer(5).
                mType=2;
                showPayPasswordWindow(view);
                break;
            case "去评价":
                mView.onPinLun();
                break;
            case "我已完成":
                // The request is sent only from positiveClick, so cancelling the dialog leaves the
                // order unchanged on the server.
                mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.order_confirm));
                mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                    @Override
                    public void positiveClick() {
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
            case "为其退款":
                // With mType 3, a correct password makes verifyPassword send seller(3).
                mType=3;
                showPayPasswordWindow(view);
                break;

        }

    }

    @Override
    public void onNoSubmit(View view) {
        String btnNo = mView.getBtnNo();

        bean = mView.getListBean();


        switch (btnNo) {
            case "删除订单":
                // Sort 0 sends the buyer delete request; any other sort sends seller(1) at once
                // with no confirmation.
                if (bean.getSort() == 0) {
                    // Only an order with status 3 asks for confirmation first; with any other
                    // status the delete request is sent at once.
                    if (bean.getStatus() == 3) {
                        mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.order_detele));
                        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                            @Override
                            public void positiveClick() {
                                buyer(3);
                                mDetailsDialog.dismiss();
                            }

                            @Override
                            public void negativeClick() {
                                mDetailsDialog.dismiss();
                            }
                        });
                        mDetailsDialog.show();
                    } else {
                        buyer(3);
                    }

                } else {
                    seller(1);
                }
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
            case "申请退款":
                mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.order_refund));
                mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                    @Override
                    public void positiveClick() {
                        buyer(2);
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

                mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.cal_refund));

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
            case "不通过":
                // The same label sends buyer(7) when sort is 0 and seller(2) otherwise, each after
                // a dialog with its own text.
                if (bean.getSort() == 0) {
                    mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.order_notong2));
                    mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                        @Override
                        public void positiveClick() {
                            buyer(7);
                            mDetailsDialog.dismiss();
                        }

                        @Override
                        public void negativeClick() {
                            mDetailsDialog.dismiss();
                        }
                    });
                    mDetailsDialog.show();
                } else {
                    mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.order_notong));
                    mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                        @Override
                        public void positiveClick() {
                            seller(2);
                            mDetailsDialog.dismiss();
                        }

                        @Override
                        public void negativeClick() {
                            mDetailsDialog.dismiss();
                        }
                    });
                    mDetailsDialog.show();
                }
                break;
            case "联系买家":
                // Compares the order's phone with the logged-in chat user id; a match shows a
                // toast instead of opening a chat with oneself, otherwise ChatActivity starts with
                // the phone as userId and the nickname as userName.
                if (bean.getPhone().equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(mActivity, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();

                } else {
                    Intent i = new Intent(mActivity, ChatActivity.class);
                    i.putExtra("userId", bean.getPhone());
                    i.putExtra("userName", bean.getNickname());
                    mActivity.startActivity(i);

                }


                break;
        }
    }

    /**
     * 获取订单信息
     */
    @Override
    public void getOrderDetail(int id) {
        // The response's data reaches onDetails only on status 200; any other status shows the
        // server message.
        mModel.getOrderDetail(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onDetails(bean.getData());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }

                }, e -> mView.onServerError(e));
    }

    //评论
    @Override
    public void submit() {
        String content = mView.getContent();
        int grade = mView.getGrade();
        int anonymous = mView.getAnonymous();
        bean = mView.getListBean();

        // The checks run in order: empty or null content stops first, then a grade of 0, meaning
        // none was chosen, so each call shows at most one failure message.
        if (TextUtils.isEmpty(content)) {
            mView.onFailure("评论内容不能为空哦!");
            return;
        }
        if (grade == 0) {
            mView.onFailure("请选择评分哦!");
            return;
        }
        // The grade is sent as a string; inside the lambda, bean is the server response and
        // shadows the order field.
        mModel.insertComment(bean.getId(), content, 3, grade + "", anonymous)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onLunSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }

                }, e -> mView.onServerError(e));
    }

    /**
     * 反馈
     */
    @Override
    public void onFanKui(Activity activity, int id) {
        // Starts FeedbackActivity with type fixed at 3 and the given order id.
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * 买家操作
     */
    private void buyer(int type) {

        // Every call from this class passes null for both trailing arguments; the order id comes
        // from the bean field as it stands when buyer runs.
        mModel.buyer(type, bean.getId(), null, null)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.buyerSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    /**
     * 卖家操作                     0=已完成 1=删除订单 2=拒绝退货 3=同意退货
     */
    private void seller(int type) {

        // Sends the action code with the order id from the bean field; success is reported through
        // sellerSuccess, not buyerSuccess.
        mModel.seller(type, bean.getId())
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.sellerSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }


    @Override
    public void onDismiss() {
        // Undoes the dimming done in showPayPasswordWindow by restoring full alpha and clearing
        // FLAG_DIM_BEHIND on the same LayoutParams object captured there.
        mParams.alpha = 1.0f;
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(mParams);

    }

    /**
     * 校验支付密码
     */
    public void verifyPassword(String password) {

        // Reached through verify when the popup submits a password.
        mModel.verificationPassword(password)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                       // On a correct password, mType picks the action and the popup is then
                       // dismissed. A wrong password keeps the popup open and marks it as failed
                       // so the user can retry. A request error goes to onServerError and leaves
                       // the popup showing.
                       if (mType==2){
                           buyer(5);
                       }else if (mType==3){
                           seller(3);
                       }else if (mType==5){
                           buyer(0);
                       }
                        mPayPasswordWindow.dismiss();
                    } else {
                        ToastUtils.getInstance(mActivity).showToast("支付密码错误，请重新输入");
                        mPayPasswordWindow.setVerifyFailure();
                    }

                }, e -> mView.onServerError(e));
    }

    private PayPasswordWindow mPayPasswordWindow;
    private WindowManager.LayoutParams mParams;

    /**
     * 显示支付密码弹出框
     */
    private void showPayPasswordWindow(View view) {
        // The popup is created once and then reused; the dismiss listener is attached only at
        // creation, while the password listener is set again on every show.
        if (mPayPasswordWindow == null) {
            mPayPasswordWindow = new PayPasswordWindow(mActivity);
            mPayPasswordWindow.setOnDismissListener(this);
        }
        mPayPasswordWindow.setLintener(this);
        mPayPasswordWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The window attributes are read after the popup is shown, set to 0.6 alpha and written
        // back with FLAG_DIM_BEHIND; onDismiss reverses this using the stored mParams.
        mParams = mActivity.getWindow().getAttributes();
        mParams.alpha = 0.6f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(mParams);

        // update() applies the touchable change to the popup, which is already showing.
        mPayPasswordWindow.setTouchable(true);
        mPayPasswordWindow.update();
    }




    @Override
    public void verify(String password) {
        verifyPassword(password);
    }

    @Override
    public void onForgetPassWord() {
        // Opens the reset screen without closing the popup or changing mType.
        mActivity.startActivity(new Intent(mActivity, ForgetPassWordActivity.class));
    }
}
