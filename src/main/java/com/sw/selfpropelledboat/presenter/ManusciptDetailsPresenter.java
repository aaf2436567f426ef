/*
 * Presenter for one manuscript's detail screen. Each public request method gets an Observable from
 * ManusciptDetailsModel and passes it through the RxScheduler.obsIoMain() transformer. It ties
 * disposal to the view through bindAutoDispose(), then turns the response into exactly one
 * callback on mView. Status 200 goes to a method-specific success callback, any other status goes
 * to onFailed with the message, and a thrown error goes to onServerError. select() is the
 * exception: for some statuses it opens a confirmation dialog or shows a toast on the held
 * Activity instead of calling the view. onHomePage() starts another Activity from that same
 * Activity.
 */
package com.sw.selfpropelledboat.presenter;

import android.app.Activity;
import android.content.Intent;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IManusciptDetailsContract;
import com.sw.selfpropelledboat.model.ManusciptDetailsModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;
import com.sw.selfpropelledboat.ui.widget.OrderDetailsDialog;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class ManusciptDetailsPresenter extends BasePresenter<IManusciptDetailsContract.IManusciptDetailsView> implements IManusciptDetailsContract.IManusciptDetailsPresenter {

    /**
     * Created along with the presenter and used by every request method except onHomePage, so all
     * network calls go through this one model instance.
     */
    ManusciptDetailsModel mModel = new ManusciptDetailsModel();
    /**
     * Needed for the confirmation dialogs, string resources, toasts and Activity launches. Calls
     * that use it must run while this Activity is still usable.
     */
    private Activity mActivity;
    /**
     * Holds the dialog most recently opened by select(), for both the 555 and the 444 branch. The
     * listeners read this field when a button is clicked so they can dismiss it.
     */
    OrderDetailsDialog mDetailsDialog;

    public ManusciptDetailsPresenter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void requestManusciptDetails(String id) {
        // mView is dereferenced synchronously here, so the view must be attached before any
        // request method is called. The other request methods in this class repeat this chain and
        // differ only in the model call and the success callback.
        mModel.requestManusciptDetails(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        // Only this method and commentList hand the view the response's data. The
                        // other success callbacks here receive just the message.
                        mView.onDetailsSuccess(bean.getData());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void requestLike(int type, int id, int status) {
        mModel.requestLike(type, id, status)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onLikeSuccess(bean.getMsg());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void requestCreationCollect(String id, String type) {
        // The interface name and the model name differ here. The id and type strings are forwarded
        // to requestCollect unchanged.
        mModel.requestCollect(id, type)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onCollectSuccess(bean.getMsg());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void requestAttention(String id) {
        mModel.requestAttention(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onAttentionSuccess(bean.getMsg());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void insertComment(int designType, String parentId, int publictype, String enclosure, String content) {
        mModel.insertComment(designType, parentId, publictype, enclosure, content)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onCommentSuccess(bean.getMsg());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void commentList(int page, int pageSize, int publictype, int parentId) {
        // Paging values come straight from the caller, so this presenter keeps no page counter and
        // never resets one.
        mModel.commentList(page, pageSize, publictype, parentId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onCommentList(bean.getData());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void loveComment(int commentId) {
        mModel.loveComment(commentId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onloveComment(bean.getMsg());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void reward(int contributeId, int personId, String money) {
        mModel.reward(contributeId, personId, money)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Writing the constant first behaves exactly like the status == 200 checks
                    // above.
                    if (200 == bean.getStatus()) {
                        mView.onRewardSuccess(bean.getMsg());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void select(int contributeId, int personId) {
        // select is the only method here that reacts to more than the 200 status. Statuses 555 and
        // 444 ask the user to confirm and then retry through selectSecond. Statuses 111 and 222
        // only show a toast. Every other status goes to onFailed.
        mModel.select(contributeId, personId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        mView.onSelectSuccess(bean.getMsg());
                    } else if (bean.getStatus() == 555) {
                        // A new dialog is built on each 555 response and replaces any earlier one
                        // in mDetailsDialog, so the listener below dismisses whatever dialog the
                        // field holds when the button is clicked.
                        mDetailsDialog = new OrderDetailsDialog(mActivity,
                                mActivity.getString(R.string.all_publicity));
                        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                            @Override
                            public void positiveClick() {
                                // The confirm request reuses the same contributeId and personId
                                // captured from select(). Its result uses the same
                                // 200-versus-onFailed split, so a confirmed retry ends in
                                // onSelectSuccess just like a direct success.
                                mModel.selectSecond(contributeId, personId)
                                        .compose(RxScheduler.obsIoMain())
                                        .as(mView.bindAutoDispose())
                                        .subscribe(bean -> {
                                            if (200 == bean.getStatus()) {
                                                mView.onSelectSuccess(bean.getMsg());
                                            } else {
                                                mView.onFailed(bean.getMsg());
                                            }
                                        }, e -> {
                                            mView.onServerError(e);
                                        });
                                // Dismissing right after subscribing does not cancel the request,
                                // because its disposal is bound to the view, not to the dialog.
                                mDetailsDialog.dismiss();
                            }

                            @Override
                            public void negativeClick() {
                                // Cancelling only closes the dialog. The view gets no callback, so
                                // any state it set up for this selection is left as it was.
                                mDetailsDialog.dismiss();
                            }
                        });
                        mDetailsDialog.show();
                    } else if (bean.getStatus() == 111) {
                        // Statuses 111 and 222 show a fixed toast text and call no view method, so
                        // the view receives neither success nor failure for them.
                        ToastUtils.getInstance(mActivity).showToast("通过稿件数已达到所需，任务进入选稿期");
                    } else if (bean.getStatus() == 222) {
                        ToastUtils.getInstance(mActivity).showToast("已完成全部投稿的状态确定，任务完成");
                    } else if (bean.getStatus() == 444) {
                        // Same confirm-then-selectSecond flow as the 555 branch. The only
                        // difference is that the dialog shows the all_jin_publicity string
                        // resource.
                        mDetailsDialog = new OrderDetailsDialog(mActivity,
                                mActivity.getString(R.string.all_jin_publicity));
                        mDetailsDialog.setDeleteDialogListener(new OrderDetailsDialog.DeleteDialogListener() {
                            @Override
                            public void positiveClick() {
                                mModel.selectSecond(contributeId, personId)
                                        .compose(RxScheduler.obsIoMain())
                                        .as(mView.bindAutoDispose())
                                        .subscribe(bean -> {
                                            if (200 == bean.getStatus()) {
                                                mView.onSelectSuccess(bean.getMsg());
                                            } else {
                                                mView.onFailed(bean.getMsg());
                                            }
                                        }, e -> {
                                            mView.onServerError(e);
                                        });
                                mDetailsDialog.dismiss();
                            }

                            @Override
                            public void negativeClick() {
                                mDetailsDialog.dismiss();
                            }
                        });
                        mDetailsDialog.show();
                    } else {
                        // Any status not handled above, such as 300, falls through to onFailed
                        // with the server's message.
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void verificationPassword(String password) {
        mModel.verificationPassword(password)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        // A status-200 password check is reported through onPaymentSuccess with
                        // the server's message. There is no separate callback for verification.
                        mView.onPaymentSuccess(bean.getMsg());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void deleteComment(int commentId) {
        mModel.deleteComment(commentId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        mView.onDeleteCommentSuccess(bean.getMsg());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void alertAnonymous(int contributeId) {
        mModel.alertAnonymous(contributeId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        // On success the server message is dropped, because this callback takes no
                        // arguments.
                        mView.onUpdateAnonymouSuccess();
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    @Override
    public void delContribute(int contributeId) {
        mModel.delContribute(contributeId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        mView.onDeleteSuccess(bean.getMsg());
                    } else {
                        mView.onFailed(bean.getMsg());
                    }
                }, e -> {
                    mView.onServerError(e);
                });
    }

    public void onHomePage(String phone) {
        Intent myHome = new Intent(mActivity, MineHomePageActivity.class);
        // Concatenating with "" always stores a String extra. A null phone becomes the text "null"
        // rather than a missing extra.
        myHome.putExtra("phone", "" + phone);
        mActivity.startActivity(myHome);
    }
}
