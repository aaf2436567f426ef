/*
 * Drives the creation detail screen. Each request method calls the matching CreationDetailsModel
 * call, applies RxScheduler.obsIoMain and ties the subscription to the view's lifetime through
 * bindAutoDispose. A status of 200 goes to a specific success callback, any other status goes to
 * onFail with the server message, and a thrown error goes to onServerError. Deleting a comment or
 * a creation first shows a confirmation OrderDetailsDialog on the Activity given to the
 * constructor, and the delete request is sent only after the positive button is pressed. Moving to
 * a user's home page is a plain Intent started from a caller-supplied Activity.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ICreationDetailsContract;
import com.sw.selfpropelledboat.model.CreationDetailsModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;

public class CreationDetailsPresenter extends BasePresenter<ICreationDetailsContract.ICreationDetailsView> implements ICreationDetailsContract.ICreationDetailsPresenter {
    private CreationDetailsModel mModel;
    /**
     * Holds the most recent confirmation dialog so that its button callbacks can dismiss it; each
     * confirmPopup call replaces it with a new one.
     */
    private OrderDetailsDialog mDetailsDialog;
    /**
     * The Activity given at construction, used only as the context for confirmation dialogs.
     */
    private Activity mActivity;

    /**
     * Every request method dereferences the inherited mView, so a view must be set before any of
     * them is called.
     */
    public CreationDetailsPresenter(Activity activity) {
        mModel = new CreationDetailsModel();
        mActivity = activity;
    }


    @Override
    public void requestCreationDetails(String id) {
        // Only the data payload of a 200 response reaches the view; the rest of the response is
        // dropped.
        mModel.requestCreationDetails(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onCreationDetailsSuccess(result.getData());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void requestCreationCollect(String id, String userId) {
        // On success only the server message is handed back, not a data payload.
        mModel.requestCreationCollect(id, userId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onCreationCollectSuccess(result.getMsg());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void requestLike(int productId, int type, int status) {
        // Unlike the other requests, the whole response object goes to onLikeSuccess rather than
        // just its message or data.
        mModel.requestLike(productId, type, status)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onLikeSuccess(result);
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void requestAttention(String userId) {
        mModel.requestAttention(userId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onAttentionSuccess(result.getMsg());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void insertComment(int type, String content, int productId, String parentId, String rootId) {
        // parentId and rootId are forwarded unchanged; on success only the server message is
        // reported.
        mModel.insertComment(type, content, productId, parentId, rootId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onCommentSuccess(result.getMsg());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void commentList(int productId, int order, int pageNo, int pageSize) {
        // order, pageNo and pageSize go straight to the model, so paging state is kept by the
        // caller, not by this presenter.
        mModel.commentList(productId, order, pageNo, pageSize)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onCommentList(result.getData());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void loveComment(int id) {
        mModel.loveComment(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        mView.onloveComment(result.getMsg());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void reward(int type, int productId, String number) {
        // number is passed on as a String without being parsed or checked here.
        mModel.reward(type, productId, number)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (200 == result.getStatus()) {
                        mView.onRewardSuccess(result.getMsg());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void verificationPassword(String password) {
        // A 200 from the password check is reported through onPaymentSuccess; this method itself
        // only sends the password check.
        mModel.verificationPassword(password)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (200 == result.getStatus()) {
                        mView.onPaymentSuccess(result.getMsg());
                    } else {
                        mView.onFail(result.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void deleteComment(int id) {
        // Type 0 selects comment deletion in confirmPopup, and nothing is sent until the user
        // confirms.
        confirmPopup("你确定要删除此评论吗？", id, 0);
    }

    @Override
    public void deleteCreate(int productId) {
        // Type 1 selects creation deletion, with productId as the id to delete.
        confirmPopup("你确定要删除此创作吗？", productId, 1);
    }

    /**
     * Any type other than 1 deletes a comment, so for example both 0 and 2 lead to deleteComment;
     * id is read as a product id or a comment id depending on type.
     */
    public void confirmPopup(String message, int id, int type) {
        mDetailsDialog = new OrderDetailsDialog(mActivity, message);
        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
            @Override
            public void positiveClick() {
                if (type == 1) {
                    mModel.deleteCreate(id)
                            .compose(RxScheduler.obsIoMain())
                            .as(mView.bindAutoDispose())
                            .subscribe(result -> {
                                if (200 == result.getStatus()) {
                                    mView.onDeleteCreateSuccess(result.getMsg());
                                } else {
                                    mView.onFail(result.getMsg());
                                }
                            }, throwable -> mView.onServerError(throwable));
                } else {
                    mModel.deleteComment(id)
                            .compose(RxScheduler.obsIoMain())
                            .as(mView.bindAutoDispose())
                            .subscribe(result -> {
                                if (200 == result.getStatus()) {
                                    mView.onDeleteCommentSuccess(result.getMsg());
                                } else {
                                    mView.onFail(result.getMsg());
                                }
                            }, throwable -> mView.onServerError(throwable));
                }
                // Dismissed right after the request is started, without waiting for its result;
                // the outcome arrives later through the view callbacks.
                mDetailsDialog.dismiss();
            }

            @Override
            public void negativeClick() {
                mDetailsDialog.dismiss();
            }
        });
        mDetailsDialog.show();
    }

    /**
     * 跳转至个人主页
     */
    public void startHomePage(Activity activity, String userId) {
        Intent intent = new Intent(activity, MineHomePageActivity.class);
        // The user id is sent under the extra key "phone", so the receiving activity has to read
        // it under that key.
        intent.putExtra("phone", userId);
        activity.startActivity(intent);
    }

}
