/*
 * Drives the task detail screen. It loads a task, favourites it, joins it, deletes, cancels or
 * accepts it with payment, and opens the delay, feedback, share and forgot-password screens. Every
 * network call follows one pattern: the model returns an observable that runs on the IO thread and
 * is observed on the main thread. That observable is bound to the view's lifecycle, and its result
 * goes to a view callback chosen by whether the status is 200. Delete, cancel and acceptance first
 * ask for confirmation in an `OrderDetailsDialog` held in a shared field, and the request is sent
 * only from the positive button.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ITaskDetailsContract;
import com.sw.selfpropelledboat.model.TaskDetailsModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.ui.activity.mine.FeedbackActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.AddDelayActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.ui.widget.PayPasswordWindow;

public class TaskDetailsPresenter extends BasePresenter<ITaskDetailsContract.ITaskDetailsView> implements ITaskDetailsContract.ITaskDetailsPresenter, PopupWindow.OnDismissListener, PayPasswordWindow.PasswordLintener {
    private Activity mActivity;
    private TaskDetailsModel mModel;
    /**
     * Reassigned by `onDelTask`, `onCalTask` and `onAcceptancePayment`. The button listeners
     * dismiss whatever dialog this field holds when they run.
     */
    private OrderDetailsDialog mDetailsDialog;
    private int type = 9;

    public TaskDetailsPresenter(Activity activity){
        this.mActivity = activity;
        mModel = new TaskDetailsModel();
    }

    @Override
    public void requestTaskDetails(String task_id) {
        // Status 200 passes the response data to `onDetailsSuccess`. Any other status passes the
        // message to `onFailed`, and network or parse errors go to `onServerError`.
        mModel.requestTaskDetails(task_id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getStatus() == 200){
                        mView.onDetailsSuccess(bean.getData());
                    }else {
                        mView.onFailed(bean.getMsg());
                    }
                },error ->{
                    mView.onServerError(error);
                });
    }

    @Override
    public void requestTaskCollect(String taskId, String type) {
        // The `type` parameter hides the field of the same name and is forwarded to the model
        // unchanged as a string.
        mModel.requestTaskCollect(taskId,type)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean ->{
                    if(bean.getStatus() == 200){
                        mView.onTaskCollectSuccess(bean.getMsg());
                    }else {
                        mView.onFailed(bean.getMsg());
                    }
                },error ->{
                    mView.onServerError(error);
                });
    }

    @Override
    public void addToDeal(int taskId) {
        // On success only the server message reaches the view through `onDealSuccess`, not any
        // task data.
        mModel.addToDeal(taskId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getStatus() == 200){
                        mView.onDealSuccess(bean.getMsg());
                    }else {
                        mView.onFailed(bean.getMsg());
                    }
                },error ->{
                    mView.onServerError(error);
                });
    }

    @Override
    public void onAddDelay(Activity activity, double price, int id, int type,int model,int itemNumber) {
        // `price`, `id` and `type` are always added. `model` and `itemNumber` are added only when
        // `model` is 1, so for example `model` 0 makes the delay screen receive just the three
        // common extras.
        Intent intent = new Intent(activity, AddDelayActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        if(model == 1){
            intent.putExtra("model",model);
            intent.putExtra("itemNumber",itemNumber);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onDelTask(int id, View v) {
        // A new dialog is created on every call with the delete prompt text, so no earlier
        // listener carries over.
        mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.del_task));
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {

                // The delete request is sent only after the user confirms, and the result comes
                // back through `onDelSuccess` or `onFailed`.
                mModel.delTask(id)
                        .compose(RxScheduler.obsIoMain())
                        .as(mView.bindAutoDispose())
                        .subscribe(bean -> {
                            if(bean.getStatus() == 200){
                                mView.onDelSuccess(bean.getMsg());
                            }else {
                                mView.onFailed(bean.getMsg());
                            }
                        },error ->{
                            mView.onServerError(error);
                        });

                // The dialog is dismissed right after subscribing and does not wait for the
                // response, which arrives later through the view callbacks.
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
    public void onCalTask(int id, View view) {
        // Same confirmation flow as delete, but it calls `cancelTask` and reports success through
        // `onCalSuccess`.
        mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.cal_task));
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {

                mModel.cancelTask(id)
                        .compose(RxScheduler.obsIoMain())
                        .as(mView.bindAutoDispose())
                        .subscribe(bean -> {
                            if(bean.getStatus() == 200){
                                mView.onCalSuccess(bean.getMsg());
                            }else {
                                mView.onFailed(bean.getMsg());
                            }
                        },error ->{
                            mView.onServerError(error);
                        });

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
    public void onAcceptancePayment(int id) {
        // Confirming calls `checkTask`, which sends the acceptance-and-payment request. Cancelling
        // only closes the dialog.
        mDetailsDialog = new OrderDetailsDialog(mActivity, mActivity.getString(R.string.confirm_acceptance));
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                //验收付款
                checkTask(id);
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
    public void onFanKui(Activity activity, int id) {
        // The extra `type` 1 and the task `id` tell the feedback screen what it is reporting on.
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    @Override
    public void reward(int taskId, int money, String userId) {

    }

    @Override
    public void verify(String password) {

    }

    /**
     * 打开分享页面
     * @param activity
     * @param id
     */
    public void onShare(Activity activity,int id){
        // The share screen receives `type` 2 together with the task id.
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * 验收付款
     * @param taskId
     */
    private void checkTask(int taskId){
        // Sends the acceptance request, and a status 200 answer goes to `onSureSuccess` with the
        // server message.
        mModel.checkTask(taskId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getStatus() == 200){
                        mView.onSureSuccess(bean.getMsg());
                    }else {
                        mView.onFailed(bean.getMsg());
                    }
                },error ->{
                    mView.onServerError(error);
                });
    }

    @Override
    public void onForgetPassWord() {
        // Uses the activity stored at construction, not one passed in as the other navigation
        // methods do.
        mActivity.startActivity(new Intent(mActivity, ForgetPassWordActivity.class));
    }
}
