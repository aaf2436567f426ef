/*
 * Backs a service's detail page. It loads the service, home-page data and comment pages, and sends
 * collect, like, follow, comment-like, reward, password-check, shelf-toggle and delete requests
 * through ServiceDetailsModel. Each network call is scheduled by RxScheduler.obsIoMain and bound
 * to the view's auto-dispose. Status 200 goes to a specific success callback, any other status
 * goes to onFail with the server message, and thrown errors go to onServerError. confirmPopup puts
 * deletion and the shelf toggle behind an OrderDetailsDialog, and the navigation methods launch
 * feedback, share, report, edit and crew-certification screens with Intents.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IServiceDetailsContract;
import com.sw.selfpropelledboat.model.ServiceDetailsModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.ReportActivity;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateServiceFirstStepActivity;
import com.sw.selfpropelledboat.ui.activity.mine.CrewCertificationActivity;
import com.sw.selfpropelledboat.ui.activity.mine.FeedbackActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;

/**
 * 服务详情
 */
public class ServiceDetailsPresenter extends BasePresenter<IServiceDetailsContract.IServiceDetailsView> implements IServiceDetailsContract.IServiceDetailsPresenter {

    private ServiceDetailsModel mModel = new ServiceDetailsModel();
    /**
     * Hosts the confirmation dialog and the edit-service launch; the other navigation methods take
     * their own Activity.
     */
    private Activity mActivity;

    public ServiceDetailsPresenter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 再此删除弹窗
     */
    private OrderDetailsDialog mDetailsDialog;
    /**
     * A new dialog is built on each call and stored in mDetailsDialog, which the button listener
     * reads to dismiss it. The msg text is handed to the dialog as its content.
     */
    public void confirmPopup(String msg, int id, int type){
        mDetailsDialog = new OrderDetailsDialog(mActivity, msg);
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                // type and id are captured from this call. For example, confirmPopup(msg, 7, 1)
                // deletes service 7, while confirmPopup(msg, 7, 2) or any other non-1 type toggles
                // its shelf state instead.
                if (type == 1){
                    // 删除
                    delSerice(id);
                }else {
                    // 上下架
                    upperFrames(id);
                }
                // The dialog closes as soon as the request is started, not when it finishes, and
                // the outcome arrives later through the view callbacks.
                mDetailsDialog.dismiss();
            }

            @Override
            public void negativeClick() {
                // Cancelling only closes the dialog, and no request is sent.
                mDetailsDialog.dismiss();
            }
        });
        mDetailsDialog.show();
    }

    //服务详情
    @Override
    public void requestBillServiceDetails(String id) {
        // The id stays a String through to the model's requestServiceDetails call.
        mModel.requestServiceDetails(id).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200)
                        mView.onDetailsSuccess(bean.getData());
                    else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    //我家主页
    @Override
    public void requestMyHome(String id) {
        // Same flow as the details request, but the data goes to onMyHomeSuccess.
        mModel.requestMyHome(id).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200)
                        mView.onMyHomeSuccess(bean.getData());
                    else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void requestCreationCollect(String id, String type) {
        // Both id and type are Strings here and are forwarded untouched.
        mModel.requestCollect(id, type).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200)
                        mView.onCollectSuccess(bean.getMsg());
                    else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void requestLike(int type, int id, int b) {
        // A success reports only the server message, so the view has to update its own like state.
        mModel.requestLike(type,id,b).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200)
                        mView.onLikeSuccess(bean.getMsg());
                    else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void requestAttention(String id) {
        // Follow requests report only the message on success.
        mModel.requestAttention(id).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200)
                        mView.onAttentionSuccess(bean.getMsg());
                    else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void appraiseList(int id, int page) {
        // On success both the page of comments and the server's total count reach the view.
        mModel.appraiseList(id, page).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200)
                        mView.onCommentList(bean.getData(), bean.getCount());
                    else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void loveComment(int id) {
        // Takes a comment id, and the outcome arrives through onloveComment.
        mModel.loveComment(id).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200)
                        mView.onloveComment(bean.getMsg());
                    else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void reward(int serviceId, int type, String rewardMoney) {
        // rewardMoney stays a String and is not parsed or checked before it is sent.
        mModel.reward(serviceId, type, rewardMoney).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()){
                        mView.onRewardSuccess(bean.getMsg());
                    }else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void verificationPassword(String password) {
        // The password is passed to the model as given, and a 200 status is reported through
        // onPaymentSuccess.
        mModel.verificationPassword(password).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()){
                        mView.onPaymentSuccess(bean.getMsg());
                    }else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void upperFrames(int id) {
        // Public, so it can be called directly as well as through the confirmPopup dialog.
        mModel.upperFrames(id).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()){
                        mView.onShangXiaSuccess(bean.getMsg());
                    }else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    /**
     * Private and reached only from confirmPopup with type 1. Its success callback carries no
     * message.
     */
    private void delSerice(int id) {

        mModel.delService(id).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // On success onDelSuccess is called without the server message, unlike the
                    // other callbacks.
                    if (bean.getStatus() == 200)
                        mView.onDelSuccess();
                    else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void deleteComment(int id) {
        // Deletes a comment by id and reports the server message on success.
        mModel.deleteComment(id).compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()){
                        mView.onDeleteCommentSuccess(bean.getMsg());
                    }else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    /**
     * 跳转反馈
     *
     * @param id
     */
    @Override
    public void onFanKui(Activity mActivity, int id) {
        // Uses the Activity passed in, which shadows the field of the same name, with extras type
        // 2 and the item id.
        Intent intent = new Intent(mActivity, FeedbackActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("id", id);
        mActivity.startActivity(intent);
    }

    /**
     * 跳转分享
     *
     * @param id
     */
    public void onShare(Activity activity, int id) {
        // Opens the share screen with type 3 and the service id.
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * 跳转举报
     *
     * @param id
     */
    public void onReport(Activity mActivity, int id, String createUserId) {

        Intent intent = new Intent(mActivity, ReportActivity.class);
        // createUserId travels under the "phone" extra and the service under "itemId", with sort
        // set to 3.
        intent.putExtra("phone", createUserId);
        intent.putExtra("sort", 3);
        intent.putExtra("itemId", id);
        mActivity.startActivity(intent);

    }

    /**
     * 跳转修改服务
     *
     * @param id
     */
    public void onUpdateService(int id) {
        Intent intentGoShot = new Intent(mActivity, UpdateServiceFirstStepActivity.class);
        // The id is sent as a String, so 12 becomes "12", unlike the int ids the other screens
        // receive.
        intentGoShot.putExtra("id", id+"");

        mActivity.startActivity(intentGoShot);
    }

    /**
     * 当前登录用户是否是船员 1是 其它不是
     * @param id
     */
    public void onStartCrew(Activity mActivity, String id, int type) {
        // Both branches open CrewCertificationActivity with id under "phone". Only a type other
        // than 1 adds the extra "type"=1, so the two launches differ just by that extra.
        Intent intent = new Intent(mActivity, CrewCertificationActivity.class);
        //判断是否有资格apply船员
        if (type != 1) {
            //申请船员 跳转到船员认证
            intent.putExtra("type", 1);
            intent.putExtra("phone", id);

        } else {
            //船员主页 跳转到自己的船员主页
            intent.putExtra("phone", id);
        }

        mActivity.startActivity(intent);
    }
}
