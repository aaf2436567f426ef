/*
 * Drives the "my tasks" screen by paging task lists from MineTaskModel and turning the text on
 * each item's buttons into actions. onNoSubmit and onYesSubmit match the exact label. Most labels
 * start an activity keyed by the task id, while delete and acceptance first show an
 * OrderDetailsDialog whose positive click calls onDelTask or checkTask. The class also listens for
 * popup dismissal, where it removes window dimming, and for pay-password events, which it checks
 * through verifyPassword. Status 200 counts as success, other statuses go to onFailure or a toast,
 * and stream errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.MineTaskBean;
import com.sw.selfpropelledboat.contract.IMineTaskContract;
import com.sw.selfpropelledboat.model.MineTaskModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishContributeActivity;
import com.sw.selfpropelledboat.ui.activity.home.TrusteeshipMoneyRewardActivity;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateTaskFinalActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.SupplementaryDemandActivity;
import com.sw.selfpropelledboat.ui.activity.mine.FeedbackActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.AddDelayActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class MineTaskPresenter extends BasePresenter<IMineTaskContract.IMineTaskView> implements IMineTaskContract.IMineTaskPresenter, PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener {

    /**
     * Supplies the context for dialogs and intents, and the window that onDismiss changes. It is
     * set once in the constructor.
     */
    private Activity mActivity;
    /**
     * Holds the dialog on screen so that its own listener can dismiss it. Each delete or
     * acceptance prompt replaces it.
     */
    private OrderDetailsDialog mDetailsDialog;
    private int type = 9;
    private PayPasswordWindow mPayPasswordWindow;
    /**
     * Holds the task id of the latest delete prompt. The dialog's positive click reads this field
     * at click time rather than a captured copy.
     */
    private int id;
    /**
     * Taken from the activity window when onDismiss runs, then written back with full opacity.
     */
    private WindowManager.LayoutParams mParams;
    private MineTaskModel mModel = new MineTaskModel();

    public MineTaskPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void requestTask(int type, int status, int pageNum, int orderColumn, int orderSort) {
        // All five arguments, including the sort column and sort direction, pass unchanged to the
        // model.
        mModel.requestTask(type, status, pageNum, orderColumn, orderSort)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onMyTaskSuccess(bean.getData().getList());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void onNoSubmit(String content, MineTaskBean.DataBean.ListBean item, View view) {
        // The label text selects the action, and a label with no matching case does nothing.
        switch (content) {
            case "加价延期":
                Intent addIntent = new Intent(mActivity, AddDelayActivity.class);
                addIntent.putExtra("id", item.getId());
                // The amount is carried as a Double and the currency type under "type". The model
                // and itemNumber extras are added only when the task's model is 1, so for any
                // other model the delay screen gets neither extra.
                addIntent.putExtra("price", Double.valueOf(item.getMoney()));
                addIntent.putExtra("type", item.getCurrencyType());
                if (item.getModel() == 1) {
                    addIntent.putExtra("model", item.getModel());
                    addIntent.putExtra("itemNumber", item.getItemNumber());
                }
                mActivity.startActivity(addIntent);
                break;
            case "修改":
                Intent updateIntent = new Intent(mActivity, UpdateTaskFinalActivity.class);
                // The edit screen is keyed by "taskId", the same key supplementary demand uses,
                // while the other screens here take "id".
                updateIntent.putExtra("taskId", item.getId());
                mActivity.startActivity(updateIntent);
                break;
            case "删除任务":
                // The id is stored in the field before the dialog opens, because the listener
                // below reads id when the user confirms.
                id = item.getId();
                mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.del_task));
                mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                    @Override
                    public void positiveClick() {
                        onDelTask(id);
                        mDetailsDialog.dismiss();
                    }

                    @Override
                    public void negativeClick() {
                        mDetailsDialog.dismiss();
                    }
                });
                mDetailsDialog.show();
                break;
            case "反馈":
                Intent fIntent = new Intent(mActivity, FeedbackActivity.class);
                // Type 1 is sent here, while MineServicePresenter sends type 2 with a service id
                // to the same FeedbackActivity.
                fIntent.putExtra("type", 1);
                fIntent.putExtra("id", item.getId());
                mActivity.startActivity(fIntent);
                break;
            case "补充需求":
                Intent supIntent = new Intent(mActivity, SupplementaryDemandActivity.class);
                supIntent.putExtra("taskId", item.getId());
                mActivity.startActivity(supIntent);
                break;
        }
    }

    @Override
    public void onYesSubmit(String content, MineTaskBean.DataBean.ListBean item, View view) {
        // These are the labels for the primary button. The edit and add-delay branches build the
        // same intents as in onNoSubmit, and unmatched text does nothing.
        switch (content) {
            case "托管赏金":
                Intent intent = new Intent(mActivity, TrusteeshipMoneyRewardActivity.class);
                intent.putExtra("id", item.getId());
                // Besides the task id, the trusteeship screen receives type 1 and gets the
                // currency type under "currencyType", not under "type" as the delay screen does.
                intent.putExtra("type", 1);
                intent.putExtra("currencyType", item.getCurrencyType());
                mActivity.startActivity(intent);
                break;
            case "修改":
                Intent updateIntent = new Intent(mActivity, UpdateTaskFinalActivity.class);
                updateIntent.putExtra("taskId", item.getId());
                mActivity.startActivity(updateIntent);
                break;
            case "再次投稿":
                Intent publish = new Intent(mActivity, PublishContributeActivity.class);
                // The id is sent here as a String, so 15 becomes "15", while the model stays an
                // int.
                publish.putExtra("id", item.getId() + "");
                publish.putExtra("model",item.getModel());
                mActivity.startActivity(publish);
                break;
            case "加价延期":
                Intent addIntent = new Intent(mActivity, AddDelayActivity.class);
                addIntent.putExtra("id", item.getId());
                addIntent.putExtra("price", Double.valueOf(item.getMoney()));
                addIntent.putExtra("type", item.getCurrencyType());
                if (item.getModel() == 1) {
                    addIntent.putExtra("model", item.getModel());
                    addIntent.putExtra("itemNumber", item.getItemNumber());
                }
                mActivity.startActivity(addIntent);
                break;
            case "去选稿":
                Intent selectIntent = new Intent(mActivity, TaskDetailsActivity.class);
                selectIntent.putExtra("id", item.getId());
                mActivity.startActivity(selectIntent);
                break;
            case "验收付款":
                mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.confirm_acceptance));
                // Unlike the delete prompt, this listener captures item directly, so confirming
                // checks the task that opened this dialog.
                mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                    @Override
                    public void positiveClick() {
                        checkTask(item.getId());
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

    @Override
    public void onDismiss() {
        // Reads the window attributes, sets alpha to 1.0 and clears FLAG_DIM_BEHIND, then writes
        // the attributes back. The setAttributes call is what applies the change, because editing
        // the returned object alone does not update the window.
        mParams = mActivity.getWindow().getAttributes();
        mParams.alpha = 1.0f;
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(mParams);
    }

    @Override
    public void verify(String content) {
        // A password entered in the PayPasswordWindow goes straight to the server check.
        verifyPassword(content);
    }

    @Override
    public void onForgetPassWord() {
        Intent pass = new Intent(mActivity, ForgetPassWordActivity.class);
        mActivity.startActivity(pass);

    }

    public void verifyPassword(String content) {
        mModel.verificationPassword(content)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // On status 200 the password window is dismissed only when type is 1. Any
                    // other status shows a toast asking for the password again and, when a window
                    // is present, marks its check as failed.
                    if (bean.getStatus() == 200) {
                        if (type == 1) {
                            mPayPasswordWindow.dismiss();
                        }
                    } else {
                        ToastUtils.getInstance(mActivity).showToast("支付密码错误，请重新输入");
                        if (mPayPasswordWindow != null) {
                            mPayPasswordWindow.setVerifyFailure();
                        }
                    }
                }, e -> mView.onServerError(e));
    }

    private void checkTask(int id) {
        // A 200 reply passes the server's message to onSureSuccess, and any other status goes to
        // onFailure.
        mModel.checkTask(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onSureSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    /**
     * Unlike checkTask, this method is public. A 200 reply calls onDeleteSuccess without passing
     * the message.
     */
    public void onDelTask(int id) {
        mModel.delTask(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onDeleteSuccess();
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }


}
