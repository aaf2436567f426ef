/*
 * Drives the "my services" screen by paging service lists from MineServiceModel and turning button
 * labels into actions. onSubmit and onNoBtn match the exact label text. Listing changes and
 * deletion first go through confirmPopup, whose positive click calls setSxjia or delSerice, while
 * promote and edit start activities on the held Activity. Each request reports status 200 as
 * success, other statuses through onFailure with the server message, and stream errors through
 * onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IMineServiceContract;
import com.sw.selfpropelledboat.model.MineServiceModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateServiceFirstStepActivity;
import com.sw.selfpropelledboat.ui.activity.mine.FeedbackActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;

public class MineServicePresenter extends BasePresenter<IMineServiceContract.IMineTaskView> implements IMineServiceContract.IMineTaskPresenter {

    /**
     * Serves as the context for dialogs and started activities, so the presenter must be built
     * with the activity that shows this screen.
     */
    private Activity mActivity;
    private OrderDetailsDialog mDetailsDialog;
    private MineServiceModel mModel = new MineServiceModel();

    public MineServicePresenter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The type argument picks the action on confirm: 1 deletes the service, and any other value
     * calls setSxjia, which sends upperFrames. Both listing labels pass 2, so they share that
     * call. The listener captures id and type and uses them only when the user confirms.
     */
    public void confirmPopup(String content, int id, int type) {
        mDetailsDialog = new OrderDetailsDialog(mActivity, content);
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                if (type == 1) {
                    delSerice(id);
                } else {
                    setSxjia(id);
                }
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
    public void requestService(int type, int status, int pageNum) {
        // The type, status and page number pass unchanged to the model, so the caller decides
        // which page is loaded.
        mModel.requestService(type, status, pageNum)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onMyServiceSuccess(bean.getData().getList());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    @Override
    public void onSubmit(String content, int id) {
        // Labels are compared as exact strings, and text not matched here does nothing. Promotion
        // opens ShareActivity with type 3 and the service id.
        switch (content) {
            case "上架":
                confirmPopup("你确定要上架此服务吗？", id, 2);
                break;
            case "下架":
                confirmPopup("你确定要下架此服务吗？", id, 2);
                break;
            case "推广":
                Intent intent = new Intent(mActivity, ShareActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("id", id);
                mActivity.startActivity(intent);
                break;
            case "修改":
                onUpdateService(id);
                break;
        }
    }

    @Override
    public void onNoBtn(String content, int id) {
        // These are the labels for the second button. Only the delete label prompts with type 1,
        // and unmatched text has no effect.
        switch (content) {
            case "修改":
                onUpdateService(id);
                break;
            case "下架":
                confirmPopup("你确定要下架此服务吗？", id, 2);
                break;
            case "删除":
                confirmPopup("删除后将无法恢复，你确定要删除此服务吗？", id, 1);
                break;

        }
    }

    private void setSxjia(int id) {
        mModel.upperFrames(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onShangXiaSuccess(bean.getMsg());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    private void delSerice(int id) {
        mModel.delService(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onDelSuccess();
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    /**
     * Uses the activity passed in rather than the held one, and sends feedback type 2 with the
     * service id.
     */
    public void onFanKui(Activity activity, int id) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public void onUpdateService(int serviceId) {
        Intent intent = new Intent(mActivity, UpdateServiceFirstStepActivity.class);
        // The id travels as a String extra, so 42 is stored as "42" rather than as an int.
        intent.putExtra("id", serviceId + "");
        mActivity.startActivity(intent);
    }
}
